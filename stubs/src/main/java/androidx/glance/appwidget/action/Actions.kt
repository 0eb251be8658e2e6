// Stand-in for Glance's app-widget actions.
package androidx.glance.appwidget.action

import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.action.Action
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf

interface ActionCallback {
    suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters)
}

fun actionStartActivity(intent: Intent) = Action { context, _ ->
    context.startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Glance runs the callback through its own receiver; here it runs directly.
 */
inline fun <reified T : ActionCallback> actionRunCallback(parameters: ActionParameters = actionParametersOf()) =
    Action { context, glanceId ->
        T::class.java.getDeclaredConstructor().newInstance().onAction(context, glanceId, parameters)
    }
