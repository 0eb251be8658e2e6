/*
 * Caches the stored "active" flag, which defaults to false; isActive stays false until load has
 * been called.
 */
package settings

import android.content.SharedPreferences

class AppSettings(private val prefs: SharedPreferences) {
    private var active = false

    fun load() {
        active = prefs.getBoolean("active", false)
    }

    fun isActive() = active
}
