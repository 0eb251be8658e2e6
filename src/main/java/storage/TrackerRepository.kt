/*
 * Maps each stored tracker to an id-and-title MapEntry keyed by id, parsing the stored JSON again
 * on every call.
 */
package storage

import android.content.SharedPreferences
import config.MapEntry

/** The stored trackers by id, each with its name, in their stored order. */
class TrackerRepository(private val prefs: SharedPreferences) {
    fun loadTrackers(): Map<String, MapEntry> =
        trackers.TrackerRepository(prefs).trackers.mapValues { (id, tracker) -> MapEntry(id, tracker.title) }
}
