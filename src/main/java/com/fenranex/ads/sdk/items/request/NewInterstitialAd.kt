/*
 * Holds an interstitial ad request: preview dimensions and three locally held image files on top
 * of the fields inherited from NormalAd, and show opens InterstitialAdActivity with the ad itself.
 * writeToParcel and the Parcel constructor must keep the same order: seven strings, two ints, then
 * three Files. CREATOR rebuilds instances through that constructor.
 */
package com.fenranex.ads.sdk.items.request

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import com.fenranex.ads.sdk.ads.interstitial.InterstitialAdActivity
import java.io.File

class NewInterstitialAd() : NormalAd(), Parcelable {

    var previewWith: Int = 1024;
    var previewHeight: Int = 500;

    // Downloaded here, not read from the answer (transient, like InterstitialAd's bitmaps).
    @Transient var logoFile: File? = null
    @Transient var previewFile: File? = null
    @Transient var ctaFile: File? = null

    fun show(context: Activity) {
        InterstitialAdActivity.launch(context, this)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adId)
        parcel.writeString(utmSource)
        parcel.writeString(marketUrl)
        parcel.writeString(directUrl)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(ctaTitle)
        parcel.writeInt(previewWith)
        parcel.writeInt(previewHeight)
        // @Transient does not keep these out of the parcel, because each File is written
        // explicitly as a Serializable, null included.
        parcel.writeSerializable(logoFile)
        parcel.writeSerializable(previewFile)
        parcel.writeSerializable(ctaFile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewInterstitialAd> {
        override fun createFromParcel(parcel: Parcel): NewInterstitialAd {
            return NewInterstitialAd(parcel)
        }

        override fun newArray(size: Int): Array<NewInterstitialAd?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The reads must match writeToParcel's order exactly, because one shifted read misaligns every
     * later field.
     */
    constructor(parcel: Parcel) : this() {
        adId = parcel.readString()
        // A null from the parcel becomes an empty string, so utmSource stays non-null.
        utmSource = parcel.readString() ?: ""
        marketUrl = parcel.readString()
        directUrl = parcel.readString()
        title = parcel.readString()
        description = parcel.readString()
        ctaTitle = parcel.readString()
        previewWith = parcel.readInt()
        previewHeight = parcel.readInt()
        logoFile = parcel.readSerializable() as File?
        previewFile = parcel.readSerializable() as File?
        ctaFile = parcel.readSerializable() as File?
    }

}
