/*
 * Turns the ad SDK's native ad callbacks into LoadState values posted to viewModel.state: status 1
 * with the request and ad on load, and status 3 with nothing else on error. Show and click are
 * ignored.
 */
package app.nativeads

import app.state.LoadState
import com.fenranex.ads.sdk.ads.natives.NativeAdRequest
import com.fenranex.ads.sdk.base.AdException
import com.fenranex.ads.sdk.items.request.NativeAd
import viewmodel.ProfileViewModel

/** Posts the native ad's outcome to the recommended tab's model. */
class NativeAdListener(
    private val viewModel: ProfileViewModel,
    private val request: NativeAdRequest
) : com.fenranex.ads.sdk.ads.natives.NativeAdListener {

    override fun onLoaded(nativeAd: NativeAd) {
        viewModel.state.postValue(LoadState(1, request, nativeAd))
    }

    override fun onError(adException: AdException) {
        viewModel.state.postValue(LoadState(3))
    }

    override fun onShow() {}

    override fun onClick() {}
}
