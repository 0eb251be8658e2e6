// Stand-in for Glance's state definition: what currentState() gives while a widget is drawn.
package androidx.glance.state

import android.content.Context

/**
 * Glance's interface supplies a DataStore instead.
 */
interface GlanceStateDefinition<T> {
    fun getState(context: Context): T
}
