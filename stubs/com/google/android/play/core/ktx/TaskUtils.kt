// Stand-in for part of Play Core KTX (com.google.android.play:core-ktx, not served on Maven Central):
// the channel offer helper the flows call, and the suspending wait on a Play Core Task that the
// request facades use.
package com.google.android.play.core.ktx

import com.google.android.play.core.tasks.Task
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Offers the element without suspending; a closed or full channel drops it and gives false. */
fun <E> SendChannel<E>.tryOffer(element: E): Boolean =
    try {
        trySend(element).isSuccess
    } catch (e: Exception) {
        false
    }

/** The task's result, suspending until it completes; a failed task throws its exception. */
suspend fun <T> runTask(task: Task<T>): T {
    if (task.isComplete) {
        val exception = task.exception
        if (exception != null) throw exception
        return task.result
    }
    return suspendCancellableCoroutine { cont ->
        task.addOnSuccessListener { cont.resume(it) }
        task.addOnFailureListener { cont.resumeWithException(it) }
    }
}
