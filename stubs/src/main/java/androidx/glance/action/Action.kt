// Stand-in for Glance's actions: an action runs in the app's process when its node is tapped.
package androidx.glance.action

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier

/**
 * Glance's Action has no members; here the action runs itself.
 */
fun interface Action {
    suspend fun run(context: Context, glanceId: GlanceId)
}

fun GlanceModifier.clickable(onClick: Action) = then("click", onClick)

class ActionParameters internal constructor(private val values: Map<Key<*>, Any>) {
    data class Key<T : Any>(val name: String)

    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(key: Key<T>): T? = values[key] as T?
}

fun actionParametersOf(vararg pairs: Pair<ActionParameters.Key<*>, Any>) = ActionParameters(mapOf(*pairs))
