/*
 * Runs one scripted session under Robolectric and prints what each step shows, asserting nothing.
 * It stores two trackers, opens MainActivity for walk, and picks Water for widget 1 in the
 * configure dialog. It then draws the widget through the update broadcast, taps its +1 button
 * twice and prints the background requests.
 */
package com.studio.hellohabit

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import com.studio.hellohabit.dradalix.ConfigureTrackerWidgetActivity
import dradalix.config.backgroundRequests
import dradalix.config.button
import dradalix.config.showWidget
import dradalix.config.store
import dradalix.config.tap
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.runTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: does what Android, the launcher and the Dart side do, and prints what each step shows. */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    @Test
    fun start() = runTest {
        val started = System.currentTimeMillis() - 26 * 60 * 60 * 1000L
        store(
            """[{"id":"walk","title":"Walk","type":"SINCE","color":4283215696},
               {"id":"water","title":"Water","type":"COUNT","color":4280391411,"amount":1}]""",
            """{"walk":{"start":$started},"water":{"count":3,"goal":8}}"""
        )

        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("trackerId", "walk")).setup().get()
        println("== MainActivity with trackerId=walk sends to the Dart side:\n" + main.flutterEngine!!.dartExecutor.binaryMessenger.sent)

        val configure = Robolectric.buildActivity(
            ConfigureTrackerWidgetActivity::class.java,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1)
        ).setup().get()
        println("== Configure dialog for widget 1:\n" + configure.composition!!.root)
        // Each row holds the radio and then the label, so this taps Water's radio. That tap
        // recomposes the dialog, which is why the root is read again to find Save.
        configure.composition!!.root.all().filter { it.kind == "Row" }.first { it.children[1].text == "Water" }.children[0].tap()
        configure.composition!!.root.button("Save").tap()
        // Drains the main looper so that work posted by Save has run before the result code is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        println("== After picking Water and Save: result " + shadowOf(configure).resultCode)

        val widget = showWidget(1)!!
        println("== Widget 1 after the launcher's update:\n$widget")

        val plus = widget.button("+1").click!!
        // Both taps are queued before the scheduler runs, so they overlap; IncrementActionTest
        // expects such taps to be summed into one request.
        launch { plus() }
        launch { plus() }
        testScheduler.advanceUntilIdle()
        println("== Background requests after tapping +1 twice:\n" + backgroundRequests())
    }
}
