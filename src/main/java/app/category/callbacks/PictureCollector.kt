@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // ScopeCoroutine and parentHandle are internal to kotlinx-coroutines
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package app.category.callbacks

import app.database.Picture
import base.BaseActivity
import com.fenranex.birthdaypicturequotes.ui.category.CategoryActivity
import flow.ContextHolder
import fragment.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

class PictureCollector(private val owner: Any, private val index: Int) : Lambda<Any>(2),
    Function2<Any?, Any?, Any> {
    /**
     * Indexes 0 and 1 open a picture from the list; any other index folds over coroutine context
     * elements with p1 as the running count.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        if (index == 0 || index == 1) {
            val pictures = p1 as ArrayList<Picture>
            val model = p2 as Picture
            openPicture(pictures, model)
            return Unit
        }
        // Counts context elements matching the collector's context; a mismatch yields Int.MIN_VALUE
        var i = p1 as Int
        val element = p2 as CoroutineContext.Element
        val key = element.key
        val ref = (owner as ContextHolder).elements[key]
        if (key != Job.Key) {
            // Once the count is Int.MIN_VALUE, later matches add to it, so the result stays far
            // below zero.
            i = if (element !== ref) Int.MIN_VALUE else i + 1
        } else {
            val job = ref as Job?
            var value: Job? = element as Job?
            // Walk up through scope coroutines to the job that emitted
            while (true) {
                if (value == null) {
                    value = null
                    break
                }
                // The walk stops at the expected job or at the first element that is not a ScopeCoroutine;
                // anything else climbs to its parent.
                if (value === job || value !is ScopeCoroutine<*>) {
                    break
                }
                value = (value as ScopeCoroutine<*>).parentHandle?.parent
            }
            // Reaching null or an unrelated job means the emission came from another coroutine,
            // and this throws IllegalStateException.
            check(value === job) { "Flow invariant is violated:\n" + "\t\tEmission from another coroutine is detected.\n" + "\t\tChild of $value, expected child of $job.\n" + "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" + "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'" }
            if (job != null) {
                i++
            }
        }
        return i
    }

    private fun openPicture(pictures: ArrayList<Picture>, model: Picture) {
        if (index == 0) {
            val activity = owner as CategoryActivity
            // The fifth opened picture is shown after an interstitial
            if (activity.openCount == 4) {
                activity.interstitialController.onFinished = {
                    app.common.Companions.f(
                        activity,
                        pictures,
                        model.id,
                        false
                    )
                }
                activity.interstitialController.showInterstitial(activity)
            } else {
                app.common.Companions.f(
                    activity,
                    pictures,
                    model.id,
                    false
                )
            }
            // This increments on both paths, including when opening waits for the interstitial.
            activity.openCount++
        } else {
            val activity = (owner as BaseFragment).activity as BaseActivity
            app.common.Companions.f(
                activity,
                pictures,
                model.id,
                false
            )
        }
    }
}
