// Stand-in for androidx.activity.compose's setContent.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition

/**
 * Unlike AndroidX, which sets a content view, this only keeps the content.
 */
fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    composition = Composition(content)
}
