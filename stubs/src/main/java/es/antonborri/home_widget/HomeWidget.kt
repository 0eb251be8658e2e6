// Stand-in for the home_widget plugin's Glance state: the preferences file that the Dart side
// writes through the plugin.
package es.antonborri.home_widget

import android.content.Context
import android.content.SharedPreferences
import androidx.glance.state.GlanceStateDefinition

class HomeWidgetGlanceState(val preferences: SharedPreferences)

class HomeWidgetGlanceStateDefinition : GlanceStateDefinition<HomeWidgetGlanceState> {
    override fun getState(context: Context) =
        HomeWidgetGlanceState(context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE))
}
