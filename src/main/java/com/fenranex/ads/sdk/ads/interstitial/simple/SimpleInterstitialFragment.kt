/*
 * Renders one NewInterstitialAd, passed in the fragment arguments, as a full-screen interstitial:
 * a scaled preview image, a logo, title and description texts, and a call-to-action button. Build
 * it with newInstance so the arguments hold the ad. Filling the views is posted from onViewCreated
 * so the preview view already has its measured width. The info button opens the policies dialog.
 * The call-to-action launches the installer, records a click and notifies the listener, and
 * onDestroy reports onClosed.
 */
package com.fenranex.ads.sdk.ads.interstitial.simple

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.fenranex.ads.sdk.R
import com.fenranex.ads.sdk.ads.interstitial.InterstitialAdListener
import com.fenranex.ads.sdk.base.AdException
import com.fenranex.ads.sdk.databinding.ViewAdInterstitialFragmentSimpleBinding
import com.fenranex.ads.sdk.items.request.NewInterstitialAd
import com.fenranex.ads.sdk.libs.AdsHelper
import com.fenranex.ads.sdk.libs.AdsPoliciesDialog
import com.fenranex.ads.sdk.track.TrackAdRequest
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

internal class SimpleInterstitialFragment : Fragment() {

    var listener: InterstitialAdListener? = null

    private lateinit var binding: ViewAdInterstitialFragmentSimpleBinding

    /**
     * Read lazily from the arguments set by newInstance. If they are missing it is null, and the
     * `!!` uses in load then throw, which loadOnViewCreated reports as onError.
     */
    private val ad: NewInterstitialAd? by lazy { arguments?.getParcelable(adParam) }


    companion object {

        private const val adParam = "ad"


        internal fun newInstance(
            ad: NewInterstitialAd
        ): SimpleInterstitialFragment =
            SimpleInterstitialFragment()
                .also {
                    it.arguments = Bundle().apply {
                        putParcelable(adParam, ad)
                    }
                }

        /**
         * The installer gets the default UTM map built from the ad. The click is tracked and
         * reported only if the launch returns normally; any exception, including a missing ad,
         * goes to onError instead.
         */
        fun onInstallClick(
            fragment: SimpleInterstitialFragment,
            context: Context,
            it: View
        ) {
            try {
                AdsHelper.INSTANCE.launchInstaller(
                    context,
                    fragment.ad!!,
                    AdsHelper.INSTANCE.getDefaultUTM(fragment.ad!!)
                )
                TrackAdRequest.clicked(fragment.ad!!)
                fragment.listener?.onClick()
            } catch (exception: Exception) {
                Log.e("ERr", exception.message.toString())
                fragment.listener?.onError(AdException(exception))
            }
        }

        fun loadOnViewCreated(fragment: SimpleInterstitialFragment) {
            try {
                // If the fragment is already detached, context is null and nothing is loaded or
                // reported.
                fragment.context?.let { context ->
                    fragment.load(context = context)
                }
            } catch (exception: Exception) {
                fragment.listener?.onError(AdException(exception))
            }
        }

        fun onPoliciesClick(
            fragment: SimpleInterstitialFragment,
            context: Context,
            it: View
        ) {
            // Only shown while the fragment is attached, so a late click after removal does
            // nothing.
            if (fragment.isAdded) {
                AdsPoliciesDialog(context).show()
            }
        }

    }

    /**
     * Divides by screen density, e.g. 300 px at density 2.0 gives 150.
     */
    private fun pxToDp(px: Int): Int =
        (px / Resources.getSystem().displayMetrics.density).toInt()



    private fun populate(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.view_ad_interstitial_fragment_simple, container, false)


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        populate(LayoutInflater.from(activity), view as ViewGroup)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        binding = ViewAdInterstitialFragmentSimpleBinding.inflate(inflater,container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Closing is reported when the fragment is destroyed, whatever removed it.
        listener?.onClosed()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers load until after layout, so the preview image view width used for scaling
        // is measured rather than zero.
        view.post { loadOnViewCreated(this) }
    }

    private fun load(context: Context) {
        // The preview height is scaled by the same factor as its width to keep its aspect ratio.
        // For example, a 1080 px wide view and a previewWith of 540 give 2.0, so a previewHeight
        // of 300 sets the container to 600 px.
        val widthScale = binding.interstitialAdPreviewImageView.width.toFloat() /
                ad!!.previewWith
        Glide
            .with(context)
            .load(ad?.previewFile)
            .into(binding.interstitialAdPreviewImageView)
        val layoutParams = binding.interstitialAdPreviewContainer.layoutParams
        layoutParams.height = (ad!!.previewHeight * widthScale).toInt()
        binding.interstitialAdPreviewContainer.layoutParams = layoutParams

        Glide
            .with(context)
            .load(ad?.logoFile)
            .into(binding.interstitialAdLogoImageView)
        // Decodes the call-to-action image off the main thread
        binding.doAsync {
            // With no call-to-action file nothing is decoded and the button keeps its default
            // image. Exceptions from decoding are swallowed, so they never reach the listener.
            ad?.ctaFile?.absolutePath?.let { file ->
                try {
                    val bitmap = BitmapFactory.decodeFile(file)
                    // The view is only touched back on the main thread.
                    uiThread { it
                        .interstitialAdCallToActionFloatingActionButton
                        .setImageBitmap(bitmap) }
                } catch (ignore: Exception) { }
            }
        }



        val color = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                R.color.adsColorInterstitialAdDarkGreen
            )
        )


        // Tints the call-to-action button dark green whatever image it shows.
        binding.interstitialAdCallToActionFloatingActionButton.backgroundTintList = color


        binding.interstitialAdTitleTextView.text = ad?.title
        binding.interstitialAdDescriptionTextView.text = ad?.description
        // Falls back to the install string when the ad has no call-to-action title.
        binding.interstitialAdCallToActionTextView.text = ad?.ctaTitle ?: getString(R.string.ads_install)
        // Keeps the call-to-action above the preview container where the two overlap.
        binding.interstitialAdCallToActionContainer.bringToFront()
        binding.interstitialAdInfo.setOnClickListener {onPoliciesClick(this, context, it)}
        // An impression is recorded each time load runs, before any click.
        TrackAdRequest.shown(ad?.adId)
        binding.interstitialAdCallToActionFloatingActionButton
            .setOnClickListener{onInstallClick(this, context , it)}
    }
}
