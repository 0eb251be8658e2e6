/*
 * Turns one stored progress object into TrackerProgress: a missing count or goal becomes 0, and a
 * missing start gives a null date.
 */
package trackers

import org.json.JSONObject
import java.util.Date

object ProgressParser {
    /** One stored progress entry {start (epoch ms), count, goal}, or null when none is stored. */
    fun parse(entry: JSONObject?): TrackerProgress? = entry?.let {
        TrackerProgress(
            startDate = if (it.has("start")) Date(it.getLong("start")) else null,
            count = it.optInt("count"),
            goal = it.optInt("goal")
        )
    }
}
