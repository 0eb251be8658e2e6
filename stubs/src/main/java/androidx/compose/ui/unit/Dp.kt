// Stand-in for Compose's Dp unit.
package androidx.compose.ui.unit

data class Dp(val value: Float)

val Int.dp get() = Dp(toFloat())
val Double.dp get() = Dp(toFloat())
