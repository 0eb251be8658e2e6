/*
 * Debounces widget increment taps per tracker: each tap adds its amount to a shared pending total
 * and waits a second. Only the tap whose total is still current then resets the total and sends
 * the sum as a background broadcast.
 */
package com.studio.hellohabit.dradalix

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import config.WidgetActions
import es.antonborri.home_widget.HomeWidgetBackgroundIntent
import kotlinx.coroutines.delay

class IncrementAction : ActionCallback {

    @Throws(PendingIntent.CanceledException::class)
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        val trackerId = parameters[WidgetActions.trackerIdKey()] ?: return
        val delta = parameters[WidgetActions.amountKey()] ?: return

        // Example: two taps of 1 within a second set the total to 1, then 2; the first sees 2 ≠ 1
        // and returns, and the second sends amount=2.
        val total = (WidgetActions.pendingIncrements()[trackerId] ?: 0) + delta
        WidgetActions.pendingIncrements()[trackerId] = total

        awaitDelay(1000)

        val latest = WidgetActions.pendingIncrements()[trackerId] ?: 0
        if (total != latest) return

        // reset and send
        WidgetActions.pendingIncrements()[trackerId] = 0

        val uri = Uri.parse("increment?trackerId=$trackerId&amount=$latest")
        HomeWidgetBackgroundIntent.getBroadcast(context, uri).send()
    }

    /**
     * Swallowing every exception, cancellation included, means the total check still runs after an
     * interrupted wait.
     */
    suspend fun awaitDelay(time: Long) {
        try {
            delay(time)
        } catch (e: Exception) {
            // Exceptions such as cancellation are ignored
        }
    }
}
