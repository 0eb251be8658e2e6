/*
 * Plain value types for a tracker: its kind, the increment its widget button sends, its colour,
 * and its stored progress.
 */
package trackers

import androidx.compose.ui.graphics.Color
import java.util.Date

enum class TrackerType { SINCE, COUNT }

/** What the widget's `+` button adds to a tracker. */
data class TrackerAction(val trackerId: String, val amount: Int)

data class Tracker(
    val id: String,
    val title: String,
    val type: TrackerType,
    val action: TrackerAction,
    val color: Color
)

data class TrackerProgress(val startDate: Date?, val count: Int, val goal: Int)
