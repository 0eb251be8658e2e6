/*
 * Parses both stored JSON values once, at construction, into read-only maps, so later writes to
 * the preferences show up only in a new instance.
 */
package trackers

import android.content.SharedPreferences
import androidx.compose.ui.graphics.Color
import org.json.JSONArray
import org.json.JSONObject

/**
 * The trackers and their progress as the Dart side stores them: "trackers" is a JSON array of
 * {id, title, type, color, amount}, "progress" a JSON object of stored progress by tracker id.
 */
class TrackerRepository(prefs: SharedPreferences) {
    /**
     * A missing "trackers" string reads as an empty list. A repeated id keeps the later entry, and
     * a missing field or an unknown type name throws.
     */
    val trackers: Map<String, Tracker> = JSONArray(prefs.getString("trackers", null) ?: "[]").let { array ->
        (0 until array.length()).map { array.getJSONObject(it) }.associate { json ->
            val id = json.getString("id")
            id to Tracker(
                id = id,
                title = json.getString("title"),
                type = TrackerType.valueOf(json.getString("type")),
                action = TrackerAction(id, json.optInt("amount", 1)),
                color = Color(json.getLong("color"))
            )
        }
    }

    /**
     * A missing "progress" string gives an empty map.
     */
    val progress: Map<String, JSONObject> = JSONObject(prefs.getString("progress", null) ?: "{}").let { json ->
        json.keys().asSequence().associateWith { json.getJSONObject(it) }
    }
}
