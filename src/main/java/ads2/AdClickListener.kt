/*
 * Handles a click in a native ad dialog, with the action fixed by the constructor used: (host,
 * dialogRef) sets mode 1 and (dialogRef, host) sets mode 0. Both modes dismiss the AlertDialog
 * held in dialogRef if it is showing.
 */
package ads2

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.fenranex.ads.sdk.libs.AdsHelper
import com.fenranex.ads.sdk.track.TrackAdRequest

import kotlin.jvm.internal.Ref

class AdClickListener private constructor(
    val mode: Int,
    val host: NativeAdHolder,
    val dialogRef: Ref.ObjectRef<*>
) : View.OnClickListener {

    constructor(host: NativeAdHolder, dialogRef: Ref.ObjectRef<*>) : this(1, host, dialogRef)

    constructor(dialogRef: Ref.ObjectRef<*>, host: NativeAdHolder) : this(0, host, dialogRef)

    override fun onClick(v: View?) {
        when (mode) {
            // Records the click, launches the installer with the default UTM, then dismisses the
            // host. nativeAd must be non-null here, or !! throws.
            0 -> {
                val dialog = dialogRef.element
                if (dialog != null && (dialog as AlertDialog).isShowing) {
                    (dialogRef.element as AlertDialog).dismiss()
                }
                TrackAdRequest.clicked(host.nativeAd!!)
                val defaultUTM = AdsHelper.INSTANCE.getDefaultUTM(host.nativeAd!!)
                AdsHelper.INSTANCE.launchInstaller(host.activity, host.nativeAd!!, defaultUTM)
                host.dismiss()
            }
            else -> {
                // Finishes the host activity first and then dismisses the dialog.
                host.activity.finish()
                val dialog = dialogRef.element
                if (dialog != null && (dialog as AlertDialog).isShowing) {
                    (dialogRef.element as AlertDialog).dismiss()
                }
            }
        }
    }
}
