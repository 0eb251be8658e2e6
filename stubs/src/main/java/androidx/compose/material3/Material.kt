// Stand-in for the Material 3 composables that the configure dialog uses. Tapping the dialog
// node itself is a tap outside it, which dismisses it.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Node
import androidx.compose.runtime.emit

@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    dismissButton: @Composable () -> Unit = {},
    title: @Composable () -> Unit = {},
    text: @Composable () -> Unit = {}
) = emit(Node("AlertDialog", click = { onDismissRequest() })) {
    title()
    text()
    confirmButton()
    dismissButton()
}

@Composable
fun Text(text: String) = emit(Node("Text", text))

@Composable
fun TextButton(onClick: () -> Unit, content: @Composable () -> Unit) =
    emit(Node("TextButton", click = { onClick() }), content)

@Composable
fun RadioButton(selected: Boolean, onClick: () -> Unit) =
    emit(Node("RadioButton", attrs = mapOf("selected" to selected), click = { onClick() }))
