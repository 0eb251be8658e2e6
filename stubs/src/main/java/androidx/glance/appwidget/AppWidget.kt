// Stand-in for Glance's app widget: update() draws the widget into a Node tree that stands for
// what the launcher shows, kept by widget id in GlanceAppWidget.shown.
package androidx.glance.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Node
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.LocalState
import androidx.glance.state.GlanceStateDefinition
import kotlinx.coroutines.runBlocking

abstract class GlanceAppWidget {
    open val stateDefinition: GlanceStateDefinition<*>? = null

    abstract suspend fun provideGlance(context: Context, id: GlanceId)

    suspend fun update(context: Context, id: GlanceId) {
        LocalContext.current = context
        LocalGlanceId.current = id
        provideGlance(context, id)
    }

    companion object {
        val shown = mutableMapOf<Int, Node>()
    }
}

suspend fun GlanceAppWidget.provideContent(content: @Composable () -> Unit) {
    LocalState.current = stateDefinition?.getState(LocalContext.current)
    // Glance's provideContent never returns; this one draws once and returns.
    GlanceAppWidget.shown[LocalGlanceId.current.appWidgetId] = Composition(content).root
}

class GlanceAppWidgetManager(context: Context) {
    fun getAppWidgetId(glanceId: GlanceId) = glanceId.appWidgetId

    fun getGlanceIdBy(appWidgetId: Int) = GlanceId(appWidgetId)
}

abstract class GlanceAppWidgetReceiver : AppWidgetProvider() {
    abstract val glanceAppWidget: GlanceAppWidget

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        runBlocking { appWidgetIds.forEach { glanceAppWidget.update(context, GlanceId(it)) } }
    }
}

/**
 * The radius is ignored, unlike Glance, which rounds corners on Android 12 and up.
 */
fun GlanceModifier.cornerRadius(radius: Dp) = this
