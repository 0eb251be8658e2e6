/*
 * Configuration screen for a tracker widget: it reads the widget id from the launching intent,
 * loads trackers from "HomeWidgetPreferences" and shows a Compose dialog to pick one. On save the
 * chosen tracker is stored against that widget id, the Glance widget is refreshed and RESULT_OK
 * carrying the widget id is returned, while dismissal finishes without setting a result.
 */
package com.studio.hellohabit.dradalix

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.glance.appwidget.GlanceAppWidgetManager
import config.ConfigureTrackerWidgetDialog
import config.MapEntry
import dradalix.config.TrackerWidget
import config.WidgetConfigStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.TrackerRepository

class ConfigureTrackerWidgetActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null extras give null and a missing key gives INVALID_APPWIDGET_ID, and the check below
        // rejects both.
        val appWidgetId = intent.extras
            ?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)

        if (appWidgetId == null || appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        // The config store and the tracker repository both read this one preferences file.
        val sharedPreferences = getSharedPreferences("HomeWidgetPreferences", MODE_PRIVATE)
        val configStore = WidgetConfigStore(sharedPreferences)
        val habitsMap = TrackerRepository(sharedPreferences).loadTrackers()

        // Convert to MapEntry
        val habitsList =
            habitsMap.map { (id, entry) -> MapEntry(id, entry.name) }

        // Preselects the tracker already bound to this widget when it is reconfigured.
        val currentTrackerId = configStore.getTrackerId(appWidgetId)

        setContent {
            ConfigureTrackerWidgetDialog(
                currentTrackerId = currentTrackerId,
                habits = habitsList,
                onSave = { trackerId ->
                    if (trackerId != null) {
                        // A null selection keeps any earlier binding but still refreshes and
                        // returns RESULT_OK.
                        configStore.saveTrackerId(appWidgetId, trackerId)
                    }

                    // ✅ Update widget and close
                    updateWidget(this@ConfigureTrackerWidgetActivity, appWidgetId)

                    val resultIntent = Intent().apply {
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    }
                    setResult(RESULT_OK, resultIntent)
                    finish()
                },
                onDismiss = {
                    finish()
                }
            )
        }
    }

    companion object {
        /**
         * Call this to refresh a widget instance
         */
        fun updateWidget(context: Context, appWidgetId: Int) {
            // The coroutine is not awaited, so finish() can run before the refresh completes.
            CoroutineScope(Dispatchers.Main).launch {
                // Maps the platform widget id to the GlanceId that update needs.
                val glanceId = GlanceAppWidgetManager(context)
                    .getGlanceIdBy(appWidgetId)
                TrackerWidget().update(context, glanceId)
            }
        }
    }
}
