package com.studio.hellohabit.dradalix

import T0.l_2
import U0.d_2
import W0.a_2
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import config.WidgetActions
import kotlinx.coroutines.delay

class IncrementAction : a_2 {

    @Throws(PendingIntent.CanceledException::class)
    override suspend fun a(context: Context, glanceId: l_2, parameters: d_2) {
        val trackerId = parameters.b(WidgetActions.trackerIdKey()) as String? ?: return
        val delta = parameters.b(WidgetActions.amountKey()) as Int? ?: return

        // Amounts add up per tracker until one call sends them.
        val total = (WidgetActions.pendingIncrements()[trackerId] ?: 0) + delta
        WidgetActions.pendingIncrements()[trackerId] = total

        awaitDelay(1000)

        val latest = WidgetActions.pendingIncrements()[trackerId] ?: 0
        // If another tap changed the pending total during the delay, this call sends nothing and
        // leaves the combined amount to that later tap. Example: taps of +1 and +2 inside one
        // second send one amount=3.
        if (total != latest) return

        // reset and send
        WidgetActions.pendingIncrements()[trackerId] = 0

        val uri = Uri.parse("increment?trackerId=$trackerId&amount=$latest")
        t4.a_2.a(context, uri).send()
    }

    suspend fun awaitDelay(time: Long) {
        try {
            delay(time)
        } catch (e: Exception) {
            // Exceptions such as cancellation are ignored
        }
    }
}
