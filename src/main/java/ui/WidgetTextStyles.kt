/*
 * Widget text styles and icon size, plus a day formatter pinned to Locale.US so the decimal mark
 * ignores the device locale.
 */
package ui

import androidx.compose.ui.unit.dp
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import java.util.Locale

object WidgetTextStyles {
    val banner = TextStyle(fontWeight = FontWeight.Bold)
    val header = TextStyle(fontWeight = FontWeight.Medium)
    /**
     * A getter, so it follows the current active flag.
     */
    val button get() = TextStyle(color = ColorProvider(WidgetColors.buttonText))
    val iconSize = 20.dp
}

/** Days as a number with one decimal, such as "1.5 days". */
fun formatDays(days: Double) = String.format(Locale.US, "%.1f days", days)
