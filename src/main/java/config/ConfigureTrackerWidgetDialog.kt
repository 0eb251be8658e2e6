/*
 * Shows a Material alert dialog with one radio row per tracker, in list order. The choice starts
 * at currentTrackerId and lives in remembered state, so tapping a radio recomposes the dialog with
 * that row checked. Save passes the latest choice to onSave, while Cancel and a dismissal both
 * call onDismiss.
 */
package config

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** Lists the trackers by name; Save passes the selected id, or null when none is selected. */
@Composable
fun ConfigureTrackerWidgetDialog(
    currentTrackerId: String?,
    habits: List<MapEntry>,
    onSave: (String?) -> Unit,
    onDismiss: () -> Unit
) {
    // Remembered so that recomposition keeps the user's pick; an id that matches no tracker leaves
    // every radio unchecked.
    var selected by remember { mutableStateOf(currentTrackerId) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Choose a tracker") },
        text = {
            Column {
                habits.forEach { habit ->
                    Row {
                        RadioButton(selected = habit.id == selected, onClick = { selected = habit.id })
                        Text(habit.name)
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = { onSave(selected) }) { Text("Save") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }
    )
}
