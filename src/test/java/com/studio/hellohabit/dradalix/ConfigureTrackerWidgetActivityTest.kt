/*
 * Checks the widget configure screen. It preselects the stored tracker, saves a new pick for the
 * widget and redraws it, and returns RESULT_OK without writing when nothing is picked. It gives no
 * OK result on Cancel, and it finishes without composing when the widget id is missing or invalid.
 */
package com.studio.hellohabit.dradalix

import android.app.Activity.RESULT_OK
import android.appwidget.AppWidgetManager.ACTION_APPWIDGET_CONFIGURE
import android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID
import android.appwidget.AppWidgetManager.INVALID_APPWIDGET_ID
import android.content.Intent
import android.os.Looper
import androidx.glance.appwidget.GlanceAppWidget
import dradalix.config.button
import dradalix.config.prefs
import dradalix.config.store
import dradalix.config.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfigureTrackerWidgetActivityTest {
    /**
     * Defaults to a configure intent for widget 4, whose choice the tests read back as widget_4.
     */
    private fun launch(intent: Intent = Intent(ACTION_APPWIDGET_CONFIGURE).putExtra(EXTRA_APPWIDGET_ID, 4)) =
        Robolectric.buildActivity(ConfigureTrackerWidgetActivity::class.java, intent).setup().get()

    private fun ConfigureTrackerWidgetActivity.dialog() = composition!!.root

    @Before
    fun storeTrackers() {
        store("""[{"id":"a","title":"Walk","type":"SINCE","color":4283215696},{"id":"b","title":"Read","type":"COUNT","color":4283215696}]""")
    }

    @Test
    fun savesChosenTrackerAndRefreshesWidget() {
        prefs().edit().putString("widget_4", "a").commit()
        val activity = launch()
        val rows = activity.dialog().all().filter { it.kind == "Row" }
        // Each row holds the radio and then the label; only Walk, the stored choice a, starts
        // selected.
        assertEquals(listOf("Walk" to true, "Read" to false), rows.map { it.children[1].text to it.children[0].attrs["selected"] })

        // Tapping the radio recomposes the dialog and replaces the root, so dialog() is called
        // again rather than reusing rows.
        rows[1].children[0].tap()
        activity.dialog().button("Save").tap()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(4, shadowOf(activity).resultIntent.getIntExtra(EXTRA_APPWIDGET_ID, 0))
        assertEquals("b", prefs().getString("widget_4", null))
        // The first node with text in widget 4 is its title, which now reads Read.
        assertEquals("Read", GlanceAppWidget.shown[4]!!.all().first { it.text != null }.text)
    }

    @Test
    fun saveWithoutSelectionKeepsStoredTrackerAndCancelGivesNoResult() {
        val saved = launch()
        saved.dialog().button("Save").tap()
        // Nothing is stored for widget 4, so the selection starts as null and Save passes null.
        // Nothing is written, yet the result is still OK.
        assertEquals(RESULT_OK, shadowOf(saved).resultCode)
        assertNull(prefs().getString("widget_4", null))

        val cancelled = launch()
        cancelled.dialog().button("Cancel").tap()
        assertTrue(cancelled.isFinishing)
        assertNotEquals(RESULT_OK, shadowOf(cancelled).resultCode)
    }

    @Test
    fun missingOrInvalidWidgetIdFinishesAtOnce() {
        // Both a missing id extra and INVALID_APPWIDGET_ID must end the activity before the dialog
        // is ever composed.
        for (intent in listOf(Intent(), Intent().putExtra(EXTRA_APPWIDGET_ID, INVALID_APPWIDGET_ID))) {
            val activity = launch(intent)
            assertTrue(activity.isFinishing)
            assertNull(activity.composition)
        }
    }
}
