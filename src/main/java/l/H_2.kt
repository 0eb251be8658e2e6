package l

import org.json.JSONObject
import trackers.TrackerProgress
import java.util.Date

object H_2 {
    /** One stored progress entry {start (epoch ms), count, goal}, or null when none is stored. */
    fun a(entry: JSONObject?): TrackerProgress? = entry?.let {
        TrackerProgress(
            startDate = if (it.has("start")) Date(it.getLong("start")) else null,
            count = it.optInt("count"),
            goal = it.optInt("goal")
        )
    }
}
