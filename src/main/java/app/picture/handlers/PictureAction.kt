/*
 * Runs one picture-screen action, chosen by an integer type, when it is invoked as a callback.
 * Types 0 and 2 launch a load or like coroutine for the picture on the view model's scope on the
 * IO dispatcher, then reset the interstitial controller's index to 0 and call loadNext. The other
 * types set a new PictureAction as the controller's onFinished callback and show the interstitial,
 * so the work runs only once the ad flow calls back.
 */
package app.picture.handlers

import androidx.lifecycle.viewModelScope
import com.fenranex.birthdaypicturequotes.ui.picture.PictureActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodel.LikePictureCoroutine
import viewmodel.LoadPictureCoroutine

// Types 1 and 3 show an interstitial first and then run types 0 and 2 respectively.
class PictureAction(
    private val activity: PictureActivity,
    private val pictureId: String,
    private val type: Int
) : () -> Unit {
    /**
     * Every branch calls perform, which checks type again itself, so any value other than 0, 1 or
     * 2 takes perform's else path.
     */
    override fun invoke() = when (type) {
        0 -> perform()
        1 -> perform()
        2 -> perform()
        else -> perform()
    }

    private fun perform() {
        when (type) {
            0 -> {
                val viewModel = activity.pictureViewModel()
                // The block gets the view model, the picture id and null; launching on
                // viewModelScope ties the coroutine's lifetime to the view model.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = LoadPictureCoroutine(
                        viewModel,
                        pictureId,
                        null
                    )
                )
                // After the work starts, the controller's index is reset and loadNext is
                // requested, the same steps that type 2 runs after a like.
                activity.interstitialController().apply {
                    index = 0
                    loadNext()
                }
            }
            1 -> {
                activity.interstitialController().apply {
                    // The follow-up action keeps the same activity and picture id, so the deferred
                    // load also runs type 0's own reset and loadNext.
                    onFinished = PictureAction(
                        activity = activity,
                        pictureId = pictureId,
                        type = 0
                    )
                    showInterstitial(activity)
                }
            }
            2 -> {
                val viewModel = activity.pictureViewModel()
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = LikePictureCoroutine(
                        viewModel,
                        pictureId,
                        null
                    )
                )
                activity.interstitialController().apply {
                    index = 0
                    loadNext()
                }
            }
            else -> {
                activity.interstitialController().apply {
                    onFinished = PictureAction(
                        activity = activity,
                        pictureId = pictureId,
                        type = 2
                    )
                    showInterstitial(activity)
                }
            }
        }
    }
}
