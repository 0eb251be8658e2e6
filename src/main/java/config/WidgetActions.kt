/*
 * Keeps the action parameter keys for a tracker id and an amount, plus one process-wide map of
 * pending amounts that every caller shares and may change.
 */
package config

import androidx.glance.action.ActionParameters

object WidgetActions {
    private val trackerId = ActionParameters.Key<String>("trackerId")
    private val amount = ActionParameters.Key<Int>("amount")
    private val pending = mutableMapOf<String, Int>()

    fun trackerIdKey() = trackerId

    fun amountKey() = amount

    /** The amounts tapped but not yet sent, by tracker id; shared by all taps. */
    fun pendingIncrements() = pending
}
