/*
 * Loads one bitmap interstitial ad and shows it as a full-screen dialog fragment. Callers run
 * load(), wait for onLoaded() on the listener, then call showAd(); before that, isReady() is false
 * and showAd() does nothing. The ad and referrer map that load stores are later handed to
 * InterstitialDialogBuilder, which fills the binding inflated in onCreateDialog. Its click
 * callback reaches the listener, and its close callback dismisses the fragment, which fires
 * onClosed(). The host activity is held in portrait while the fragment is resumed and set back to
 * full-sensor rotation on pause.
 */
package com.fenranex.ads.sdk.ads.interstitial.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.fenranex.ads.sdk.R
import com.fenranex.ads.sdk.ads.interstitial.NewInterstitialAdBitmapRequest
import com.fenranex.ads.sdk.base.AdException
import com.fenranex.ads.sdk.databinding.ViewAdInterstitialDialogSimpleBinding
import com.fenranex.ads.sdk.libs.AdsHelper
import java.util.HashMap

internal class InterstitialDialogAd : DialogFragment() {

    var listener: InterstitialAdListener? = null

    /**
     * Set only by the load callback; it stays null until a request succeeds.
     */
    private var ad: NewInterstitialBitmapAd? = null

    /**
     * Computed from the ad with getDefaultUTM; isReady() needs both this and the ad to be
     * non-null.
     */
    private  var referrerItems: HashMap<String, String>? = null

    private lateinit var binding: ViewAdInterstitialDialogSimpleBinding


    companion object {

        private const val TAG = "InterstitialDialogAd"

        fun create(): InterstitialDialogAd =
            InterstitialDialogAd()

        /**
         * If no ad is held, the dialog is closed at once. Any exception while building or showing
         * it also closes the dialog, so a broken ad never stays on screen.
         */
        private fun runViewCreatedAction(fragment: InterstitialDialogAd) {
            try {
                if (fragment.ad != null) {
                    val builder = InterstitialDialogBuilder(
                        fragment.ad!!,
                        fragment.referrerItems!!
                    )
                    builder.setOnClick {
                        fragment.listener?.onClick()

                    }
                    builder.setOnClose {
                        fragment.hide()
                    }
                    // Uses the binding inflated in onCreateDialog, which has already run by the
                    // time the view exists.
                    builder.show(fragment.requireContext(), fragment.binding)
                } else {
                    fragment.hide()
                }

            } catch (exception: Exception) {
                Log.e("=====>", "")
                fragment.hide()
            }
        }
    }

    /**
     * The dialog is null before it is created, and requireDialog() would then throw, so it is
     * checked first. Dismissing only while showing makes repeated calls harmless.
     */
    internal fun hide() {
        if (dialog != null && requireDialog().isShowing) {
            dismiss()
        }
    }


    fun isReady(): Boolean =
        ad != null && referrerItems != null


    /**
     * On success the ad is stored first and then the referrer map is derived. If getDefaultUTM
     * throws, the listener gets onError instead of onLoaded.
     */
    fun load() {
        val request = NewInterstitialAdBitmapRequest()
        request.listener = { ad: NewInterstitialBitmapAd?, adException: AdException? ->
            if (adException == null) {
                this@InterstitialDialogAd.ad = ad
                try {
                    referrerItems = AdsHelper.INSTANCE.getDefaultUTM(this@InterstitialDialogAd.ad!!)
                    listener?.onLoaded()
                } catch (exception: Exception) {
                        listener?.onError(AdException(exception))
                }

            } else {
                listener?.onError(AdException(adException))
            }
        }
        request.request()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is created here because onCreateView returns this same root, and
        // DialogFragment builds the dialog before it asks for the view.
        binding = ViewAdInterstitialDialogSimpleBinding.inflate(
            LayoutInflater.from(context)
        )
        val builder = AlertDialog.Builder(requireContext())

        builder.setView(binding.root)

        setStyle(STYLE_NORMAL, R.style.AdsFullScreenDialogStyle)
        return builder.create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, including the close and error paths that go through hide().
        listener?.onClosed()
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onResume() {
        super.onResume()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        // Done in onStart because the dialog window only exists by then; it makes the ad fill the
        // whole screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialog != null)  {
            view.setPadding(0,0,0, 0)
            view.requestLayout()
        }

        // Posting waits until the view is attached before the builder fills it.
        view.post { runViewCreatedAction(this) }
    }


    fun showAd(context: AppCompatActivity) {
        // The isAdded check stops a second show transaction while the fragment is already on
        // screen.
        if (isReady() && !isAdded) {
            show(
                context.supportFragmentManager.beginTransaction(),
                TAG
            )
        }
    }




    interface InterstitialAdListener {
        fun onLoaded()

        fun onError(exception: AdException)

        fun onClick()

        fun onClosed()
    }
}
