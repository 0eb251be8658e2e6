// Stand-in for Compose's Column and Row.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Node
import androidx.compose.runtime.emit

/**
 * Only emits a named node and measures or places nothing, unlike Compose, which lays out children.
 */
@Composable
fun Column(content: @Composable () -> Unit) = emit(Node("Column"), content)

@Composable
fun Row(content: @Composable () -> Unit) = emit(Node("Row"), content)
