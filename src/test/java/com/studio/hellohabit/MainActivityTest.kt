package com.studio.hellohabit

import android.content.Intent
import dradalix.config.app
import dradalix.config.prefs
import dradalix.config.showWidget
import dradalix.config.store
import dradalix.config.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun sent(activity: MainActivity) = activity.flutterEngine!!.dartExecutor.binaryMessenger.sent

    @Test
    fun sendsDeepLinkForTrackerOnStartAndNewIntent() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("trackerId", "abc")).setup()
        assertEquals(listOf(Triple("deeplink", "onDeepLink", "hellohabit://habit/abc")), sent(controller.get()))

        controller.newIntent(Intent().putExtra("trackerId", "xyz"))
        assertEquals("hellohabit://habit/xyz", sent(controller.get()).last().third)
        // The new intent adds a second message rather than replacing the first.
        assertEquals(2, sent(controller.get()).size)

        val plain = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        assertEquals(emptyList<Any>(), sent(plain))
    }

    @Test
    fun widgetTapOpensActivityWithItsTracker() {
        store("""[{"id":"t1","title":"Walk","type":"SINCE","color":4283215696}]""")
        // Writes the widget's choice directly instead of going through the configure dialog.
        prefs().edit().putString("widget_5", "t1").commit()
        showWidget(5)!!.children.single().tap()

        // Robolectric records the started intent without creating the activity, so the activity is
        // built from that intent next.
        val started = shadowOf(app()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        assertEquals("hellohabit://habit/t1", sent(activity).single().third)
    }
}
