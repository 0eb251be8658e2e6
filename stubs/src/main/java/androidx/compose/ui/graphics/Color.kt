// Stand-in for Compose's Color: an ARGB value, and its luminance.
package androidx.compose.ui.graphics

data class Color(val value: Long) {
    override fun toString() = "#%08X".format(value)
}

/** Relative brightness from 0 (black) to 1 (white). */
fun Color.luminance(): Float =
    (0.299f * (value shr 16 and 0xFF) + 0.587f * (value shr 8 and 0xFF) + 0.114f * (value and 0xFF)) / 255f
