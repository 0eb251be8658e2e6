/*
 * Reads and writes each widget's chosen tracker id in the given preferences.
 */
package config

import android.content.SharedPreferences

/** The tracker chosen for each home-screen widget, under "widget_<appWidgetId>". */
class WidgetConfigStore(private val prefs: SharedPreferences) {
    fun getTrackerId(appWidgetId: Int): String? = prefs.getString(key(appWidgetId), null)

    fun saveTrackerId(appWidgetId: Int, trackerId: String) {
        // apply() writes to disk in the background, but getTrackerId sees the new value at once.
        prefs.edit().putString(key(appWidgetId), trackerId).apply()
    }

    private fun key(appWidgetId: Int) = "widget_$appWidgetId"
}
