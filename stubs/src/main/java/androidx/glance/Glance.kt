// Stand-in for Jetpack Glance's core: ids, modifiers, images and the composition locals, drawn
// into the Compose stand-in's Node tree instead of RemoteViews.
package androidx.glance

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Node
import androidx.compose.runtime.emit
import androidx.compose.ui.graphics.Color
import androidx.glance.action.Action
import androidx.glance.unit.ColorProvider

data class GlanceId(val appWidgetId: Int)

/** The modifiers that matter here (background, click) by name; the others change nothing. */
open class GlanceModifier internal constructor(val attrs: Map<String, Any?>) {
    fun then(name: String, value: Any?) = GlanceModifier(attrs + (name to value))

    companion object : GlanceModifier(emptyMap())
}

fun GlanceModifier.background(color: Color) = then("background", color)

class ImageProvider(val resId: Int)

class ColorFilter(val tint: ColorProvider) {
    companion object {
        fun tint(colorProvider: ColorProvider) = ColorFilter(colorProvider)
    }
}

object LocalContext {
    lateinit var current: Context
}

object LocalGlanceId {
    lateinit var current: GlanceId
}

object LocalState {
    var current: Any? = null
}

@Suppress("UNCHECKED_CAST")
fun <T> currentState(): T = LocalState.current as T

/** Adds a Glance node; its click runs the modifier's action for the widget being drawn. */
fun glanceNode(kind: String, text: String?, modifier: GlanceModifier, extra: Map<String, Any?> = emptyMap(), content: () -> Unit = {}) {
    val action = modifier.attrs["click"] as Action?
    val context = LocalContext.current
    val id = LocalGlanceId.current
    val attrs = (modifier.attrs - "click" + extra).filterValues { it != null }
    // Tapping runs the action directly in this process, not through the PendingIntent a Glance
    // widget click sends.
    emit(Node(kind, text, attrs, action?.let { { it.run(context, id) } }), content)
}

@Composable
fun Image(provider: ImageProvider, contentDescription: String?, modifier: GlanceModifier = GlanceModifier, colorFilter: ColorFilter? = null) =
    glanceNode("Image", contentDescription, modifier, mapOf("image" to provider.resId, "tint" to colorFilter?.tint?.color))
