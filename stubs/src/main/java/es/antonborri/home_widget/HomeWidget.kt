// Stand-in for the home_widget plugin: its Glance state is the preferences file that the Dart side
// writes through the plugin, and its background intent a broadcast that hands the uri to the app's
// Dart background callback. No Dart side runs here: the broadcast is only sent.
package es.antonborri.home_widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.glance.state.GlanceStateDefinition

class HomeWidgetGlanceState(val preferences: SharedPreferences)

class HomeWidgetGlanceStateDefinition : GlanceStateDefinition<HomeWidgetGlanceState> {
    override fun getState(context: Context) =
        HomeWidgetGlanceState(context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE))
}

object HomeWidgetBackgroundIntent {
    fun getBroadcast(context: Context, uri: Uri): PendingIntent = PendingIntent.getBroadcast(
        context,
        0,
        Intent("home_widget.BACKGROUND").setPackage(context.packageName).setData(uri),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}
