package app.ads

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import anim.WidthAnimation
import app.util.MultiRoleWrapper
import app.core.UiThreadUtil
import app.proto.ProfileMessage

/**
 * Click listener shared by several views; [kind] selects the behaviour:
 *  kind=0, target=TextView,       data=MultiRoleWrapper  →  shows or expands the label
 *  kind=1, target=String,         data=AdViewFactory     →  handles a click on the factory's request
 *  other,  target=ProfileMessage, data=Activity          →  opens the message's package
 */
class ClickHandler3(val kind: Int, val target: Any?, val data: Any?) : View.OnClickListener {

    /**
     * Secondary constructor for the click-handling case: kind 1 with the placement id as target
     * and the factory as data.
     */
    constructor(config: AdViewFactory, placementId: String) : this(1, placementId, config)

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val token = target as TextView
                val display = data as MultiRoleWrapper
                // A hidden label is handed to the wrapper to display rather than animated, because
                // measuring and expanding a GONE view here would bypass the wrapper.
                if (token.visibility == View.GONE) {
                    display.display(token)
                } else {
                    val animation = token.animation
                    // A click during a running animation is ignored, so repeated taps do not
                    // restart the expansion midway.
                    val busy = animation != null && !animation.hasEnded()
                    if (!busy) {
                        // measure(0, 0) uses UNSPECIFIED for both dimensions, so measuredWidth is
                        // the label's full natural width, which becomes the animation's target
                        // width.
                        token.measure(0, 0)
                        val expand: Animation = WidthAnimation(token, token.measuredWidth, 1)
                        token.visibility = View.VISIBLE
                        expand.duration = 200L
                        token.startAnimation(expand)
                    }
                }
            }
            1 -> {
                val config = data as AdViewFactory
                val activity = UiThreadUtil.findActivity(config.context)
                val req = config.request
                // The request's id, click-report flag, tag and position are read once and passed
                // both to the display options and to the report below.
                val config2 = req.id
                val appIntent = req.reportClick
                val analyticsTag = req.tag
                val adData = req.position
                val viewId = target as String
                val mediator = SerializedOptions(appIntent, config2, viewId, analyticsTag, adData)
                Dimens.openScreen(activity, req.target, mediator)
                // A click is queued for reporting only when the request's reportClick flag is set.
                if (appIntent) {
                    EventQueueHolder.eventQueue.recordOfferShown(config2, viewId, analyticsTag)
                }
                // The banner's listener hears of the click once it is handled.
                config.config.performClick()
            }
            else -> {
                val message = target as ProfileMessage
                UiHelper.markClicked(message, true)
                val activity2 = data as Activity
                val packageName = message.region
                // Link types 0, 1, 3 and 4 map to states 1 to 4; type 2 and any unknown type map
                // to 0, which then falls back to 1.
                val state = when (message.mode) {
                    0 -> 1
                    1 -> 2
                    3 -> 3
                    4 -> 4
                    else -> 0
                }.takeIf { it != 0 } ?: 1
                kotlin.jvm.internal.l_2.d(activity2, packageName, state)
            }
        }
    }
}
