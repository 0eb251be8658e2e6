// Stand-in for Glance's layouts. Sizes, paddings and alignments are not drawn here.
package androidx.glance.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.glanceNode

enum class Alignment { TopStart, Center, Top, CenterVertically, Start, CenterHorizontally }

interface RowScope {
    fun GlanceModifier.defaultWeight() = this
}

interface ColumnScope {
    fun GlanceModifier.defaultWeight() = this
}

/**
 * contentAlignment is ignored here, unlike Glance, which places children by it.
 */
@Composable
fun Box(modifier: GlanceModifier = GlanceModifier, contentAlignment: Alignment = Alignment.TopStart, content: @Composable () -> Unit = {}) =
    glanceNode("Box", null, modifier, content = content)

@Composable
fun Row(
    modifier: GlanceModifier = GlanceModifier,
    horizontalAlignment: Alignment = Alignment.Start,
    verticalAlignment: Alignment = Alignment.Top,
    content: @Composable RowScope.() -> Unit
) = glanceNode("Row", null, modifier) { object : RowScope {}.content() }

@Composable
fun Column(
    modifier: GlanceModifier = GlanceModifier,
    verticalAlignment: Alignment = Alignment.Top,
    horizontalAlignment: Alignment = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) = glanceNode("Column", null, modifier) { object : ColumnScope {}.content() }

@Composable
fun Spacer(modifier: GlanceModifier = GlanceModifier) = glanceNode("Spacer", null, modifier)

/**
 * These return the modifier unchanged and ignore their arguments, where Glance adds size and
 * padding.
 */
fun GlanceModifier.fillMaxSize() = this
fun GlanceModifier.fillMaxWidth() = this
fun GlanceModifier.wrapContentWidth() = this
fun GlanceModifier.height(height: Dp) = this
fun GlanceModifier.size(size: Dp) = this
fun GlanceModifier.padding(all: Dp) = this
fun GlanceModifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)) = this
fun GlanceModifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)) = this
