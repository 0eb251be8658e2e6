/*
 * Draws widget 7 from stored JSON and checks its texts, its ten-segment progress bar, the
 * increment button, the empty view and the colours. SINCE trackers count elapsed time, COUNT
 * trackers show count over goal, and the colours follow the active setting and banner contrast.
 */
package dradalix.config

import androidx.compose.runtime.Node
import androidx.compose.ui.graphics.Color
import com.studio.hellohabit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.formatDays

@RunWith(RobolectricTestRunner::class)
class TrackerWidgetTest {
    private val hour = 60 * 60 * 1000L
    private val day = 24 * hour
    /**
     * filled() counts only bar segments painted in exactly this colour.
     */
    private val green = 0xFF2E7D32

    /**
     * Always stores tracker t1 with amount 2 and points widget 7 at it, replacing any earlier
     * state.
     */
    private fun show(type: String, progress: String, color: Long = green, active: Boolean = true): Node {
        store("""[{"id":"t1","title":"Walk","type":"$type","color":$color,"amount":2}]""", """{"t1":$progress}""", active)
        prefs().edit().putString("widget_7", "t1").commit()
        return showWidget(7)!!
    }

    private fun since(millisAgo: Long) = show("SINCE", """{"start":${System.currentTimeMillis() - millisAgo}}""")

    private fun filled(widget: Node): Int {
        // The bar is taken to be the last Row with exactly ten children.
        val bar = widget.all().last { it.kind == "Row" && it.children.size == 10 }
        return bar.children.count { it.attrs["background"] == Color(green) }
    }

    private fun texts(widget: Node) = widget.all().mapNotNull { it.text }

    @Test
    fun showsSinceTrackerFromStoredStart() {
        // At 25 hours the text reads "1 day\n1 hour", formatDays(25 / 24.0) gives "1.0 days", and
        // all ten segments fill; at 3 hours one segment fills.
        val widget = since(day + hour)
        assertEquals(listOf("Walk", "It's been...", formatDays((day + hour) / day.toDouble()), "1 day\n1 hour"), texts(widget))
        assertEquals(10, filled(widget))

        val recent = since(3 * hour)
        assertEquals("3 hours", texts(recent).last())
        assertEquals(1, filled(recent))
    }

    @Test
    fun showsCountTrackerWithIncrementButton() {
        val widget = show("COUNT", """{"count":3,"goal":5}""")
        assertEquals(listOf("Walk", "3 / 5", "+2"), texts(widget))
        assertEquals(R.drawable.ic_add, widget.all().single { it.kind == "Image" }.attrs["image"])
        assertNotNull(widget.button("+2").click)
        // A count of 3 out of 5 fills 6 of the 10 segments.
        assertEquals(6, filled(widget))
    }

    @Test
    fun showsNoTrackerViewWhenNoneChosenOrUnknown() {
        // Widget 7 has no stored choice here and widget 8 names an unknown id; both must show a
        // single Box and no text.
        store("""[{"id":"t1","title":"Walk","type":"SINCE","color":$green}]""")
        prefs().edit().putString("widget_8", "gone").commit()
        for (id in listOf(7, 8)) {
            val widget = showWidget(id)!!
            assertEquals(emptyList<String>(), texts(widget))
            assertEquals("Box", widget.children.single().kind)
        }
    }

    @Test
    fun barFillsSegmentsByFraction() {
        // Each case is (count to goal) to filled segments: 1 of 100 still fills one, 10 of 10
        // fills all, and a goal of 0 fills none.
        val cases = mapOf(0 to 10 to 0, 1 to 100 to 1, 10 to 10 to 10, 3 to 0 to 0)
        for ((progress, segments) in cases) {
            val (count, goal) = progress
            assertEquals("$count / $goal", segments, filled(show("COUNT", """{"count":$count,"goal":$goal}""")))
        }
    }

    @Test
    fun sinceTextCoversWholeDaysAndMissingStart() {
        assertEquals("2 days", texts(since(2 * day)).last())

        val unstarted = show("SINCE", "{}")
        assertEquals(listOf("Walk", "It's been...", formatDays(0.0), "0 days"), texts(unstarted))
        assertEquals(0, filled(unstarted))
    }

    @Test
    fun coloursFollowSettingsAndKeepBannerReadable() {
        // The widget's single child is the outer container, whose background must differ between
        // active and inactive.
        val active = show("COUNT", "{}", active = true).children.single().attrs["background"]
        val inactive = show("COUNT", "{}", active = false).children.single().attrs["background"]
        assertNotEquals(active, inactive)

        // Green's luminance is about 0.36, below 0.5, so the title is white; 0xFFFFEB3B scores
        // about 0.87, so the title turns black.
        assertEquals(Color(0xFFFFFFFF), show("COUNT", "{}").find("Walk").attrs["color"])
        assertEquals(Color(0xFF000000), show("COUNT", "{}", color = 0xFFFFEB3B).find("Walk").attrs["color"])
    }
}
