/*
 * Helpers shared by the tests and Launcher. They write the preferences the app reads, send the
 * widget update broadcast and read back the Node tree the widget drew. They also find, tap and
 * list nodes and background broadcasts.
 */
package dradalix.config

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.Node
import androidx.glance.appwidget.GlanceAppWidget
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// What Android, the launcher and the Dart side do around the app, for the tests and the launcher.

fun app() = RuntimeEnvironment.getApplication()

fun prefs() = app().getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE)

/** Stores what the Dart side writes: trackers as {id, title, type, color, amount}, progress by id. */
fun store(trackers: String, progress: String = "{}", active: Boolean = true) {
    prefs().edit().putString("trackers", trackers).putString("progress", progress).putBoolean("active", active).commit()
}

/** The launcher's update broadcast for widget [id]; returns what the widget then shows. */
fun showWidget(id: Int): Node? {
    // Clears the last drawing first, so a null result means this broadcast drew nothing for id.
    GlanceAppWidget.shown.remove(id)
    app().sendBroadcast(
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setClassName(app(), TrackerWidgetReceiver::class.java.name)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
    )
    // Drains the main looper so the broadcast's work is done before the result is read.
    shadowOf(Looper.getMainLooper()).idle()
    return GlanceAppWidget.shown[id]
}

fun Node.find(text: String) = all().first { it.text == text }

/** The innermost node that holds [text] and answers a tap. */
fun Node.button(text: String) = all().last { node -> node.click != null && node.all().any { it.text == text } }

/**
 * Blocks until the suspend click finishes; a node without a click throws.
 */
fun Node.tap() = runBlocking { click!!() }

fun backgroundRequests() =
    shadowOf(app()).broadcastIntents.filter { it.action == "home_widget.BACKGROUND" }.map { it.dataString }
