/*
 * A process-wide mutable flag, false until something sets it; @JvmStatic gives Java callers static
 * accessors.
 */
package setup

/**
 * Whether Joda-Time's zone provider and time-zone receiver are set up in this process
 * (the flag that net.danlew.android.joda.JodaTimeAndroid keeps to itself).
 */
object JodaTimeState {
    @JvmStatic
    var initialized: Boolean = false
}
