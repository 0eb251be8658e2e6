/*
 * Every colour getter reads one global active flag on each access. So setActive must run before
 * drawing, and its value holds for every widget drawn afterwards in the process.
 */
package ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** The widget's colours: full colour while the app's settings are active, muted grey otherwise. */
object WidgetColors {
    private var active = false

    fun setActive(active: Boolean) {
        this.active = active
    }

    val background get() = if (active) Color(0xFFFFFFFF) else Color(0xFFECECEC)
    val buttonBackground get() = if (active) Color(0xFFE3F2FD) else Color(0xFFD6D6D6)
    val buttonText get() = if (active) Color(0xFF0D47A1) else Color(0xFF424242)
    /**
     * Shares buttonText, so the icon and the label always match.
     */
    val iconTint get() = buttonText
    val headerText get() = if (active) Color(0xFF212121) else Color(0xFF616161)
    val emptySegment get() = if (active) Color(0xFFE0E0E0) else Color(0xFFBDBDBD)

    /** Black or white, whichever reads better on [color]. */
    fun textOn(color: Color) = if (color.luminance() > 0.5f) Color(0xFF000000) else Color(0xFFFFFFFF)
}
