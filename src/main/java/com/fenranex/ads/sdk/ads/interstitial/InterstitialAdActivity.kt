/*
 * Shows a full-screen interstitial for a NewInterstitialAd passed in the launching Intent. launch
 * stores the ad under the adParam extra, and onCreate reads it back and hosts a
 * SimpleInterstitialFragment in interstitialAdFrameLayout. The fragment gets a listener that
 * finishes the activity on close or error. A missing ad, the close button, onClosed and onError
 * all end in closeIt.
 */
package com.fenranex.ads.sdk.ads.interstitial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.fenranex.ads.sdk.R
import com.fenranex.ads.sdk.ads.interstitial.simple.SimpleInterstitialFragment
import com.fenranex.ads.sdk.base.AdException
import com.fenranex.ads.sdk.databinding.ViewAdInterstitialBinding
import com.fenranex.ads.sdk.items.request.InterstitialAd
import com.fenranex.ads.sdk.items.request.NewInterstitialAd

class InterstitialAdActivity : AppCompatActivity() {
    private lateinit var binding: ViewAdInterstitialBinding
    private var fragment: SimpleInterstitialFragment? = null

    /**
     * The isFinishing guard means that when several close paths fire in turn, such as onError and
     * then a button tap, finish is called only once.
     */
    private fun closeIt() {
        if (!isFinishing) this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this has to come ahead of
        // the inflate below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = ViewAdInterstitialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeButton.setOnClickListener {
            closeIt()
        }

        // Reads the same adParam key that launch writes, and is null when the activity starts
        // without that extra.
        val newInterstitialAd: NewInterstitialAd? =
            intent?.extras?.getParcelable(adParam)

        val listener: InterstitialAdListener? = object : InterstitialAdListener {
            override fun onLoaded(ad: InterstitialAd) {
            }

            override fun onClosed() {
                closeIt()
            }

            override fun onClick() {
            }

            override fun onError(e: AdException) {
                closeIt()
            }
        }
        if (newInterstitialAd == null) {
            closeIt()
        } else {
            // commitAllowingStateLoss does not throw if state was already saved. The transaction
            // runs later on the main thread, so the listener assigned below is set before the
            // fragment is attached.
            val fragment =
                SimpleInterstitialFragment.newInstance(newInterstitialAd).also { ft ->
                    supportFragmentManager
                        .beginTransaction().replace(
                            R.id.interstitialAdFrameLayout,
                            ft
                        ).addToBackStack(null)
                        .commitAllowingStateLoss()
                }

            fragment.listener = listener
        }
    }

    override fun onDestroy() {
        this.fragment = null
        super.onDestroy()
    }


    companion object {
        private const val previewFile = "previewFile"
        private const val previewLogo = "previewLogo"
        private const val adParam = "adParam"
        /**
         * Takes an Activity rather than any Context, so startActivity needs no new-task flag.
         */
        fun launch(context: Activity, ad: NewInterstitialAd) {
            val intent = Intent(context, InterstitialAdActivity::class.java)
            intent.putExtra(adParam, ad)
            context.startActivity(intent)
        }
    }
}
