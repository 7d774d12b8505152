/*
 * Builds one native image ad inside a container the caller supplies. The constructor does all the
 * work: `init` inflates the layout for the requested size, looks up the child views, attaches
 * click handlers and then calls `show()`. `show()` sets the container height, fills in the ad's
 * texts and bitmaps, notifies the listener and records the impression with `TrackAdRequest`. A
 * click on the ad container notifies the listener, launches the installer through `AdsHelper` and
 * records the click. A click on the info area opens `AdsPoliciesDialog`.
 */
package com.fenranex.ads.sdk.ads.natives.image

import android.app.Activity
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.fenranex.ads.sdk.R
import com.fenranex.ads.sdk.ads.natives.NativeAdListener
import com.fenranex.ads.sdk.ads.natives.NativeAdRequest
import com.fenranex.ads.sdk.ads.natives.NativeAdRequest.Size.SIZE_132
import com.fenranex.ads.sdk.ads.natives.NativeAdRequest.Size.SIZE_320
import com.fenranex.ads.sdk.items.request.NativeAd
import com.fenranex.ads.sdk.libs.AdPreviewImageFitResizer
import com.fenranex.ads.sdk.libs.AdsHelper
import com.fenranex.ads.sdk.libs.AdsPoliciesDialog
import com.fenranex.ads.sdk.track.TrackAdRequest

class NativeAdImageView(context: Activity, ad: NativeAd, size: NativeAdRequest.Size, layout: ViewGroup, listener: NativeAdListener?) : View.OnClickListener {

    private val context: Activity
    private val layout: ViewGroup
    private val ad: NativeAd
    private val size: NativeAdRequest.Size
    /**
     * Nullable, so every callback is null-checked before it is invoked.
     */
    private var listener: NativeAdListener? = null
    private val bodyContainerLinearLayout: LinearLayout
    private val logoImageView: ImageView
    private val titleTextView: TextView
    private val descriptionTextView: TextView
    private var containerRelativeLayout: RelativeLayout
    private val ctaTextView: TextView
    private val nativeAdDescriptionContainerRelativeLayout: RelativeLayout
    private val adsInfoRelativeLayout: RelativeLayout
    /**
     * Set only in the `SIZE_320` branch of `init`, so other sizes stay null and `show()` skips the
     * preview.
     */
    private var previewImageView: ImageView? = null
    private var referrerItems: HashMap<String?, String?>? = null
    /**
     * Divides by the system density and truncates toward zero; for example, 600 px at density 3.0
     * gives 200. The density comes from `Resources.getSystem()`, not from the activity.
     */
    private fun pxToDp(px: Int): Int {
        return (px / Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * Overwrites the height on the layout's existing `LayoutParams`, so the caller's layout must
     * already have them; a view without `LayoutParams` would throw here.
     */
    private fun setLayoutSize() {
        when (size) {
            // Each height matches the layout variant inflated in `init`; any size other than 132
            // or 320 falls back to the 100h dimension.
            SIZE_132 -> layout.layoutParams.height = context.resources.getDimension(R.dimen.nativeAd132hHeight).toInt()
            SIZE_320 -> layout.layoutParams.height = context.resources.getDimension(R.dimen.nativeAd320hHeight).toInt()
            else -> layout.layoutParams.height = context.resources.getDimension(R.dimen.nativeAd100hHeight).toInt()
        }
    }

    private fun show() {
        setLayoutSize()
        val ctaTitle = ad.ctaTitle
        if (ctaTitle != null) {
            // An empty string or the literal text "null" counts as absent, which leaves the
            // `TextView`'s current text untouched.
            if (!ctaTitle.equals("", ignoreCase = false) && !ctaTitle.equals("null", ignoreCase = false)) {
                ctaTextView.text = ctaTitle
            }
        }
        val description = ad.description
        if (description != null) {
            if (!description.equals("", ignoreCase = false) && !description.equals("null", ignoreCase = false)) {
                descriptionTextView.text = description
            }
        }
        val title = ad.title
        // Unlike the CTA and description, the title is assigned without checks, so a null title
        // clears the view.
        titleTextView.text = title
        logoImageView.setImageBitmap(ad.logoBitmap)
        if (ad.previewBitmap != null && previewImageView != null) {
            // Deferred with `post`, so the resize runs on the UI thread only after the current
            // `init` work has finished.
            previewImageView!!.post {
                // The configured maximum is converted from pixels to dp before the resizer
                // receives it, while `w` and `h` are passed exactly as the ad reports them.
                val maxHeight = pxToDp(context.resources.getDimensionPixelSize(R.dimen.nativeAd320PreviewMaxHeight))
                val w = ad.previewWith
                val h = ad.previewHeight
                AdPreviewImageFitResizer(previewImageView!!, maxHeight, w, h).resize()
                previewImageView?.setImageBitmap(ad.previewBitmap)
            }
        }
        // The listener hears `onShow` before the impression is sent to `TrackAdRequest`.
        if (listener != null) {
            listener!!.onShow()
        }
        TrackAdRequest.shown(ad.adId)
    }

    override fun onClick(v: View) {
        // Only the ad container reacts. The listener is called first, then the installer is
        // launched, then the click is tracked.
        if (v.id == R.id.nativeAdContainerRelativeLayout) {
            if (listener != null) {
                listener!!.onClick()
            }
            AdsHelper.INSTANCE.launchInstaller(context, ad, referrerItems)
            TrackAdRequest.clicked(ad)
        }
    }

    init {
        this.context = context
        this.listener = listener
        this.ad = ad
        this.size = size
        this.layout = layout
        val inflater = LayoutInflater.from(layout.context)
        when (size) {
            // Inflating with a null root drops the inflated root's own layout attributes, so
            // `addView` gives it default layout params.
            SIZE_132 -> layout.addView(inflater.inflate(R.layout.view_ad_native_image_132h, null))
            SIZE_320 -> {
                layout.addView(inflater.inflate(R.layout.view_ad_native_image_320h, null))
                previewImageView = layout.findViewById<ImageView>(R.id.nativeAdPreviewImageView)
            }
            else -> layout.addView(inflater.inflate(R.layout.view_ad_native_image_100h, null))
        }
        // `findViewById` searches the whole container, so every id below must exist in all three
        // layout variants; `!!` throws for any that is missing.
        bodyContainerLinearLayout = layout.findViewById<LinearLayout>(R.id.nativeAdBodyBodyContainerLinearLayout)!!
        logoImageView = layout.findViewById<ImageView>(R.id.nativeAdLogoImageView)!!
        titleTextView = layout.findViewById<TextView>(R.id.nativeAdTitleTextView)!!
        descriptionTextView = layout.findViewById<TextView>(R.id.nativeAdDescriptionTextView)!!
        containerRelativeLayout = layout.findViewById<RelativeLayout>(R.id.nativeAdContainerRelativeLayout)!!
        ctaTextView = layout.findViewById<TextView>(R.id.nativeAdCtaTextView)!!
        // `instance` is just `this`, so container clicks arrive in `onClick` above.
        containerRelativeLayout.setOnClickListener(instance)
        nativeAdDescriptionContainerRelativeLayout = layout.findViewById<RelativeLayout>(R.id.nativeAdDescriptionContainerRelativeLayout)!!
        adsInfoRelativeLayout = layout.findViewById<RelativeLayout>(R.id.adsInfoRelativeLayout)!!
        adsInfoRelativeLayout.setOnClickListener {
            val dialog = AdsPoliciesDialog(context)
            dialog.show()
        }
        // Runs last, because `show()` reads the view fields assigned above.
        show()
    }

    private val instance: NativeAdImageView
        private get() = this
}
