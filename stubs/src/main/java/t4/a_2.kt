// Stand-in for the home_widget plugin's background intent: a broadcast that hands the uri to the
// app's Dart background callback. No Dart side runs here: the broadcast is only sent.
package t4

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

object a_2 {
    fun a(context: Context, uri: Uri): PendingIntent = PendingIntent.getBroadcast(
        context,
        0,
        Intent("home_widget.BACKGROUND").setPackage(context.packageName).setData(uri),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}
