/*
 * Inflates fragment_recommended and binds its container, message text and progress bar. Once the
 * view exists, it starts observing the view model's state, posts state 2 and requests a 320-size
 * native ad whose listener reports back to that same view model. onCreateView must run before
 * onViewCreated, since binding is set only there.
 */
package app.recommended

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.category.callbacks.FunctionObserver
import app.category.callbacks.KoinDependencyProvider
import app.database.LayoutBinding
import base.BaseActivity
import base.BaseFragment
import app.nativeads.NativeAdListener
import app.state.LoadState as RecommendedState
import viewmodel.ProfileViewModel as RecommendedViewModel
import app.playcore.ImageLoadCallback
import com.fenranex.ads.sdk.ads.natives.NativeAdRequest
import com.fenranex.birthdaypicturequotes.R

class RecommendedFragment : BaseFragment() {
  
  public var binding: LayoutBinding? = null
  /**
   * Resolved through KoinDependencyProvider only on first access to value, then reused.
   */
  val viewModel = lazy(KoinDependencyProvider(this, 5))
  
  public override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
    var view: View = inflater.inflate(R.layout.fragment_recommended, group, false)
    // Id of the first child view that could not be found.
    var missingId: Int = R.id.container
    // Lookups are nested so that missingId always names the first view that was not found.
    val container: RelativeLayout? = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container)
    if (container != null) {
      missingId = R.id.messageTextView
      val messageTextView: TextView? = ViewBindings.findChildViewById<TextView>(view, R.id.messageTextView)
      if (messageTextView != null) {
        missingId = R.id.progressBar
        val progressBar: ProgressBar? = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
        if (progressBar != null) {
          binding = LayoutBinding(view as RelativeLayout, container, messageTextView, progressBar, 6)
          return binding!!.getRoot()
        }
      }
    }
    // Reached when any lookup returned null; for example, a missing container reports the
    // container's resource name.
    val resourceName: String = view.getResources().getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
  
  public override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    (viewModel.value as RecommendedViewModel).state.observe(getViewLifecycleOwner(), FunctionObserver(ImageLoadCallback(this, 7), 4))
    val recommendedViewModel = viewModel.value as RecommendedViewModel
    val baseActivity = activity as BaseActivity
    recommendedViewModel.state.postValue(RecommendedState(2))
    val request = NativeAdRequest(baseActivity, NativeAdRequest.Size.SIZE_320)
    // The listener is attached before request() so that callbacks from this request reach the view
    // model.
    request.listener = NativeAdListener(recommendedViewModel, request)
    request.request()
  }
}
