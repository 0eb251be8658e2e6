// Stand-in for Glance's text.
package androidx.glance.text

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.glanceNode
import androidx.glance.unit.ColorProvider

enum class FontWeight { Medium, Bold }

enum class TextAlign { Center }

data class TextStyle(val color: ColorProvider? = null, val fontWeight: FontWeight? = null, val textAlign: TextAlign? = null)

/**
 * Only the color is kept; weight, alignment and maxLines are ignored.
 */
@Composable
fun Text(text: String, modifier: GlanceModifier = GlanceModifier, style: TextStyle? = null, maxLines: Int = Int.MAX_VALUE) =
    glanceNode("Text", text, modifier, mapOf("color" to style?.color?.color))
