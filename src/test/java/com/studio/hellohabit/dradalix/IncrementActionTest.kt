/*
 * Checks IncrementAction's batching. Overlapping + taps are summed per tracker and sent as one
 * home_widget.BACKGROUND broadcast for each tracker, and an action lacking either the tracker id
 * or the amount sends nothing.
 */
package com.studio.hellohabit.dradalix

import androidx.glance.GlanceId
import androidx.glance.action.actionParametersOf
import config.WidgetActions
import dradalix.config.app
import dradalix.config.backgroundRequests
import dradalix.config.button
import dradalix.config.prefs
import dradalix.config.showWidget
import dradalix.config.store
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IncrementActionTest {
    /** The `+` button of the count widget [widgetId] showing tracker [id] with the given amount. */
    private fun plus(widgetId: Int, id: String, amount: Int): suspend () -> Unit {
        // Replaces the stored trackers on each call, but the returned click keeps the id and
        // amount it was drawn with.
        store("""[{"id":"$id","title":"Water","type":"COUNT","color":4283215696,"amount":$amount}]""")
        prefs().edit().putString("widget_$widgetId", id).commit()
        return showWidget(widgetId)!!.button("+$amount").click!!
    }

    @Test
    fun tapsWithinASecondSendOneSummedRequest() = runTest {
        val plusOne = plus(1, "w", 1)
        val plusTwo = plus(1, "w", 2)
        launch { plusOne() }
        launch { plusTwo() }
        testScheduler.advanceUntilIdle()
        // The +1 and +2 taps on w are summed, 1 + 2 = 3, and sent in one request.
        assertEquals(listOf("increment?trackerId=w&amount=3"), backgroundRequests())
    }

    @Test
    fun trackersKeepSeparateSumsAndIncompleteTapsSendNothing() = runTest {
        val water = plus(1, "w", 1)
        val steps = plus(2, "s", 5)
        launch { water() }
        launch { steps() }
        launch { water() }
        // Each of these two actions lacks one parameter, so neither changes w's sum of 2 nor sends
        // a request of its own.
        launch { IncrementAction().onAction(app(), GlanceId(1), actionParametersOf(WidgetActions.trackerIdKey() to "w")) }
        launch { IncrementAction().onAction(app(), GlanceId(1), actionParametersOf(WidgetActions.amountKey() to 1)) }
        testScheduler.advanceUntilIdle()
        assertEquals(setOf("increment?trackerId=w&amount=2", "increment?trackerId=s&amount=5"), backgroundRequests().toSet())
        // Compared as a set because the order across trackers is not fixed, then by size to rule
        // out repeats.
        assertEquals(2, backgroundRequests().size)
    }
}
