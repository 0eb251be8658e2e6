/*
 * Gives Glance one TrackerWidget, created with the receiver, to render for every update this
 * receiver handles.
 */
package dradalix.config

import androidx.glance.appwidget.GlanceAppWidgetReceiver

/** The receiver that the launcher calls to update each placed tracker widget. */
class TrackerWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget = TrackerWidget()
}
