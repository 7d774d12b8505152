/*
 * Builds and drives the default banner view for one ad. The constructor inflates the banner layout
 * into the given layout, binds its views, wires the click targets and starts loading. load fetches
 * the logo bitmap, then sets the layout height, notifies the listener, fills the text through show
 * and starts the text-block rotation. A click on the container launches the ad, records the click,
 * collapses and pauses the banner, and asks the same BannerAdRequest for the next ad.
 */
package com.fenranex.ads.sdk.ads.banner.simple

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenranex.ads.sdk.R
import com.fenranex.ads.sdk.ads.banner.BannerAdListener
import com.fenranex.ads.sdk.ads.banner.BannerAdRequest
import com.fenranex.ads.sdk.base.AdException
import com.fenranex.ads.sdk.items.request.BannerAd
import com.fenranex.ads.sdk.libs.AdsHelper
import com.fenranex.ads.sdk.libs.AdsPoliciesDialog
import com.fenranex.ads.sdk.libs.MultiImageLoader
import com.fenranex.ads.sdk.track.TrackAdRequest
import java.util.HashMap

class BannerAdSimpleView(
    private val context: Activity,
    private val bannerRequest: BannerAdRequest,
    private val ad: BannerAd,
    private val layout: ViewGroup,
    private var listener: BannerAdListener?
) : View.OnClickListener {

    private val logoImageView: ImageView
    private val titleTextView: TextView
    private val descriptionTextView: TextView
    private val containerRelativeLayout: RelativeLayout
    private val ctaTextView: TextView
    private val textBlockContainerRelativeLayout: RelativeLayout
    private val textBlock1LinearLayout: LinearLayout
    private val textBlock2LinearLayout: LinearLayout
    private val textBlock3LinearLayout: LinearLayout
    private val titleTextBlock2TextView: TextView
    private val line1TextBlock3TextView: TextView
    private val line2TextBlock3TextView: TextView
    private val adsInfoRelativeLayout: RelativeLayout
    /**
     * Set only after the logo loads; until then onClick passes null to launchInstaller.
     */
    private var referrerItems: HashMap<String, String>? = null
    /**
     * Receives the three text-block layouts; it is started after loading and paused on click.
     */
    private val bannerAdSimpleRotation: BannerAdSimpleRotation

    init {
        // Inflated with a null parent, so the XML root's layout_ attributes are not applied before
        // addView.
        layout.addView(LayoutInflater.from(layout.context).inflate(R.layout.view_ad_banner_default, null))

        // Lookups go through layout, so they resolve views inside the subtree that was just
        // inflated.
        logoImageView = layout.findViewById<View>(R.id.bannerAdSimpleLogoImageView) as ImageView
        titleTextView = layout.findViewById<TextView>(R.id.bannerAdSimpleBlock1TitleTextView)!!
        descriptionTextView = layout.findViewById<TextView>(R.id.bannerAdSimpleBlock1DescriptionTextView)!!
        containerRelativeLayout = layout.findViewById<RelativeLayout>(R.id.bannerAdSimpleContainerRelativeLayout)!!
        ctaTextView = layout.findViewById<TextView>(R.id.bannerAdSimpleCTATextView)!!
        // Only the container is wired to onClick, which checks for this id; the info area opens
        // the policies dialog instead.
        containerRelativeLayout.setOnClickListener(getInstance())
        textBlockContainerRelativeLayout = layout.findViewById<RelativeLayout>(R.id.bannerAdSimpleTextBlockContainerRelativeLayout)!!
        textBlock1LinearLayout = layout.findViewById<LinearLayout>(R.id.bannerAdSimpleTextBlock1LinearLayout)!!
        textBlock2LinearLayout = layout.findViewById<LinearLayout>(R.id.bannerAdSimpleTextBlock2LinearLayout)!!
        textBlock3LinearLayout = layout.findViewById<LinearLayout>(R.id.bannerAdSimpleTextBlock3LinearLayout)!!
        titleTextBlock2TextView = layout.findViewById<TextView>(R.id.bannerAdSimpleBlock2TitleTextView)!!
        line1TextBlock3TextView = layout.findViewById<TextView>(R.id.bannerAdSimpleBlock3Line1TextView)!!
        line2TextBlock3TextView = layout.findViewById<TextView>(R.id.bannerAdSimpleBlock3Line2TextView)!!
        adsInfoRelativeLayout = layout.findViewById<RelativeLayout>(R.id.ads_info_relative_layout)!!
        adsInfoRelativeLayout.setOnClickListener {
            AdsPoliciesDialog(context).show()
        }

        bannerAdSimpleRotation = BannerAdSimpleRotation(
            textBlock1LinearLayout,
            textBlock2LinearLayout,
            textBlock3LinearLayout
        )
        load()
    }

    private fun load() {
        val images = HashMap<String, String?>()
        // Single-entry map keyed "logo", the same key used to read the bitmap back in done; a null
        // imageUrl throws here.
        images["logo"] = ad.imageUrl!!
        MultiImageLoader(images, object : MultiImageLoader.MultiImageLoaderListener {
            override fun done(
                result: MultiImageLoader.MultiImageLoaderResult?,
                error: AdException?
            ) {
                // On error the banner stays at zero height and only the listener is told.
                if (error != null) {
                    if (listener != null) {
                        listener!!.onError(error)
                    }
                } else {
                    referrerItems = AdsHelper.INSTANCE.getDefaultUTM(ad)
                    // getDimension returns pixels and toInt truncates them; for example, 56dp at
                    // density 2.5 gives 140.
                    val height = context.resources.getDimension(R.dimen.bannerAdSimpleLogoSize).toInt()
                    layout.layoutParams.height = height
                    if (listener != null) {
                        listener!!.onLoaded()
                    }
                    // A missing logo bitmap throws here, after onLoaded has already been called.
                    show(result?.get("logo")!!)
                    bannerAdSimpleRotation.startBannerRotation(ad.isApp)
                }
            }
        })
    }

    private fun show(bitmap: Bitmap) {
        // Each optional text is applied only when it is non-null, non-empty and not the literal
        // string "null"; otherwise the view keeps its inflated text.
        var title: String?
        ad.ctaTitle?.let {
            title = it
            if (!title!!.equals("") && !title!!.equals("null")) {
                ctaTextView.text = title
            }
        }

        ad.description?.let {
            title = it
            if (!title!!.equals("") && !title!!.equals("null")) {
                descriptionTextView.text = title
            }
        }

        ad.bannerDetailLine1?.let {
            title = it
            if (!title!!.equals("") && !title!!.equals("null")) {
                line1TextBlock3TextView.text = title
            }
        }

        ad.bannerDetailLine2?.let {
            title = it
            if (!title!!.equals("") && !title!!.equals("null")) {
                line2TextBlock3TextView.text = title
            }
        }

        // All four logo paddings read the same dimension.
        val logoPaddingLeft =
            context.resources.getDimension(R.dimen.bannerAdSimpleLogoPadding).toInt()
        val logoPaddingTop = context.resources.getDimension(R.dimen.bannerAdSimpleLogoPadding).toInt()
        val logoPaddingRight =
            context.resources.getDimension(R.dimen.bannerAdSimpleLogoPadding).toInt()
        val logoPaddingBottom =
            context.resources.getDimension(R.dimen.bannerAdSimpleLogoPadding).toInt()
        val textContainerPadding =
            context.resources.getDimension(R.dimen.bannerAdSimpleTextContainerHorizontalPadding).toInt()
        // Without alpha the logo fills its space and the text block is inset by the logo padding
        // plus its own padding; with alpha that padding moves onto the logo. For example, padding
        // 8 and text padding 12 give a text inset of 20 in the first case and 12 in the second.
        if (!ad.logoHasAlpha) {
            logoImageView.setPadding(0, 0, 0, 0)
            textBlockContainerRelativeLayout.setPadding(logoPaddingLeft + textContainerPadding, 0, 0, 0)
        } else {
            logoImageView.setPadding(
                logoPaddingLeft,
                logoPaddingTop,
                logoPaddingRight,
                logoPaddingBottom
            )
            textBlockContainerRelativeLayout.setPadding(textContainerPadding, 0, 0, 0)
        }
        titleTextView.text = ad.title
        titleTextBlock2TextView.text = ad.title
        logoImageView.setImageBitmap(bitmap)
        // Recorded as shown only after the text and bitmap are set.
        TrackAdRequest.shown(ad.adId)
    }

    /**
     * request reuses the same BannerAdRequest, so this layout is emptied and a new
     * BannerAdSimpleView is built into it when the next ad arrives; the height reset and pause
     * happen before that.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.bannerAdSimpleContainerRelativeLayout) {
            listener?.onClick()
            AdsHelper.INSTANCE.launchInstaller(context, ad, referrerItems)
            ad.let { TrackAdRequest.clicked(it) }
            layout.layoutParams.height = 0
            bannerAdSimpleRotation.pauseBannerRotation()
            bannerRequest.request()
        }
    }

    /**
     * Returns this; the constructor uses it to register the view as the container's click
     * listener.
     */
    private fun getInstance(): BannerAdSimpleView{
        return this
    }
}
