/*
 * Renders a home-screen widget that shows one configured tracker, using the preferences carried in
 * the home_widget Glance state. GlanceContent maps the widget's id to a tracker id and loads
 * settings, trackers and progress. It then renders either an empty view or TrackerView.
 * TrackerView stacks a coloured banner over a SINCE view (elapsed time) or a count view with an
 * increment button. Both views share ActivityContentView's header/content/footer layout and a
 * ten-segment bar. WidgetColors is switched to the settings' active mode before any view is
 * composed.
 */
package dradalix.config

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.Action
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.wrapContentWidth
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.unit.ColorProvider
import com.studio.hellohabit.MainActivity
import com.studio.hellohabit.R
import com.studio.hellohabit.dradalix.IncrementAction
import config.WidgetActions
import config.WidgetConfigStore
import es.antonborri.home_widget.HomeWidgetGlanceState
import es.antonborri.home_widget.HomeWidgetGlanceStateDefinition
import java.util.Date
import settings.AppSettings
import trackers.ProgressParser
import trackers.Tracker
import trackers.TrackerAction
import trackers.TrackerProgress
import trackers.TrackerRepository
import trackers.TrackerType
import ui.TrackerInfo
import ui.WidgetColors
import ui.WidgetTextStyles
import ui.formatDays

class TrackerWidget : GlanceAppWidget() {

  /**
   * Declaring this state definition is what lets provideGlance read HomeWidgetGlanceState through
   * currentState; its preferences feed every lookup in GlanceContent.
   */
  override val stateDefinition: HomeWidgetGlanceStateDefinition = HomeWidgetGlanceStateDefinition()

  // Progress bar configuration
  private val segmentHeight = 10.0
  private val barHeight = WidgetDimens.barCornerRadius

  override suspend fun provideGlance(
    context: Context,
    id: GlanceId
  ) {
    provideContent {
      // The widget's GlanceId is passed on so GlanceContent can resolve the platform app widget id
      // and find the tracker configured for this instance.
      GlanceContent(context, currentState<HomeWidgetGlanceState>(), id)
    }
  }

  // Any progress fills at least one segment; the bar is only full once the value reaches 1.0
  private fun segmentsFilled(frac: Double, total: Int): Int {
    // Truncates toward zero, so 0.05 of 10 segments gives 0 here before the next line raises it to
    // 1. A negative fraction gives zero or a negative count, so no segment is coloured.
    val raw = (frac * total).toInt()
    val result = if (frac > 0 && raw == 0) 1 else raw
    // With a single segment, a fraction of 0.5 is first raised to 1 and then dropped back to 0
    // here. Values of 1.0 and above are returned unclamped, and the bar then colours every
    // segment.
    return if (frac < 1.0 && result >= total) total - 1 else result
  }

  // Elapsed time in days, as a fraction: a day and a half is 1.5.
  private fun elapsedSince(progress: TrackerProgress?, since: Date?, now: Date): Double {
    if (since == null) return 0.0
    // Divides the millisecond difference by 86,400,000, so 12 hours gives 0.5. A start date in the
    // future gives a negative value.
    return (now.time - since.time) / (1000.0 * 60 * 60 * 24)
  }

  private fun startDate(progress: TrackerProgress?): Date? {
    return progress?.startDate
  }

  private fun formatElapsed(since: Date?, now: Date): String {
    // A null start yields this text, while a zero-length span through formatDuration yields "0
    // hours".
    if (since == null) return "0 days"
    return formatDuration(since, now)
  }

  private fun formatDuration(start: Date, end: Date): String {
    val millis = end.time - start.time
    // The divisor is an Int constant, but millis is a Long, so the division is done in Long and
    // only the result is narrowed. Hours are the remainder after whole days.
    val days = (millis / (1000 * 60 * 60 * 24)).toInt()
    val hours = ((millis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)).toInt()
    
    val dayText = "$days day${if (days == 1) "" else "s"}"
    val hourText = "$hours hour${if (hours == 1) "" else "s"}"
    
    return when {
      // For 26.5 hours, days is 1 and hours is 2, giving "1 day" and "2 hours" on two lines.
      // Exactly 48 hours gives just "2 days", and under a day gives only the hour text.
      days > 0 -> if (hours > 0) "$dayText\n$hourText" else dayText
      else -> hourText
    }
  }

  @Composable
  private fun ActivityButtonView(text: String, symbol: Int? = null, action: Action? = null, active: Boolean) {
    val background = GlanceModifier.fillMaxSize()
      .background(WidgetColors.buttonBackground)
      .cornerRadius(WidgetDimens.buttonCornerRadius.dp)
    // The click action is attached only when one is given, so the SINCE view's button is
    // display-only.
    Box(
      modifier = if (action != null) background.clickable(action) else background,
      contentAlignment = Alignment.Center
    ) {
      Row(
        modifier = GlanceModifier.padding(WidgetDimens.contentPadding.dp).fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Text(
          text = text,
          style = WidgetTextStyles.button.copy(fontWeight = FontWeight.Medium, textAlign = TextAlign.Center),
          modifier = GlanceModifier.padding(end = WidgetDimens.textPadding.dp).wrapContentWidth(),
          maxLines = 2
        )
        if (symbol != null) {
          Image(
            provider = ImageProvider(symbol),
            contentDescription = null,
            modifier = GlanceModifier.size(WidgetTextStyles.iconSize),
            colorFilter = ColorFilter.tint(ColorProvider(WidgetColors.iconTint))
          )
        }
      }
    }
  }

  @Composable
  private fun ActivityContentView(
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    active: Boolean
  ) {
      Column(
        verticalAlignment = Alignment.CenterVertically,
        modifier = GlanceModifier.fillMaxSize()
          .padding(horizontal = WidgetDimens.contentPadding.dp),
      ) {
        Box(
          modifier = GlanceModifier.fillMaxWidth().padding(
            start = WidgetDimens.sectionPadding.dp,
            end = WidgetDimens.sectionPadding.dp,
            top = WidgetDimens.sectionPadding.dp,
            bottom = WidgetDimens.sectionPadding.dp
          )
        ) {
          header()
        }
        // defaultWeight makes the content box take whatever height is left between the padded
        // header and footer.
        Box(modifier = GlanceModifier.fillMaxWidth().defaultWeight()) {
          content()
        }
        Box(
          modifier = GlanceModifier.fillMaxWidth().padding(
            start = WidgetDimens.sectionPadding.dp,
            end = WidgetDimens.sectionPadding.dp,
            top = WidgetDimens.contentPadding.dp,
            bottom = WidgetDimens.footerBottomPadding.dp
          )
        ) {
          footer()
        }
      }
  }

  @Composable
  private fun BannerView(text: String, accentColor: Color, active: Boolean) {
    Box(
      modifier = GlanceModifier.fillMaxWidth()
        .height(50.dp)
        .background(accentColor)
        .padding(horizontal = WidgetDimens.textPadding.dp),
      contentAlignment = Alignment.Center
    ) {
      Text(
        text = text,
        style = WidgetTextStyles.banner.copy(
          textAlign = TextAlign.Center,
          fontWeight = FontWeight.Bold,
          color = ColorProvider(WidgetColors.textOn(accentColor))
        )
      )
    }
  }

  @Composable
  fun ContinuousProgressBar(fraction: Double, color: Color, active: Boolean) {
    val segmentCount = 10
    // For example, 0.375 times 10 truncates to 3, so the first three boxes take the tracker colour
    // and the other seven the empty colour.
    val filled = segmentsFilled(fraction, segmentCount)
    Row(modifier = GlanceModifier.fillMaxWidth().cornerRadius(WidgetDimens.barCornerRadius.dp)) {
      for (index in 0 until segmentCount) {
        // Equal defaultWeight on each box splits the row width evenly among the ten segments.
        Box(
          modifier = GlanceModifier.defaultWeight()
            .height(segmentHeight.dp)
            .background(if (index < filled) color else WidgetColors.emptySegment)
        ) {
        }
      }
    }
  }

  @Composable
  private fun CountTrackerView(
    repository: TrackerRepository,
    info: TrackerInfo,
    title: String,
    type: TrackerType,
    action: TrackerAction,
    progress: TrackerProgress?,
    color: Color,
    active: Boolean
  ) {
    Box(
      modifier = GlanceModifier.fillMaxSize().padding(horizontal = WidgetDimens.textPadding.dp),
      contentAlignment = Alignment.Center
    ) {
      // Missing progress shows as 0 / 0 with an empty bar.
      val count = progress?.count ?: 0
      val goal = progress?.goal ?: 0
      ActivityContentView(
        header = {
          Text(
            text = "$count / $goal",
            style = WidgetTextStyles.header.copy(color = ColorProvider(WidgetColors.headerText))
          )
        },
        content = {
          ActivityButtonView(
            text = "+${action.amount}",
            symbol = R.drawable.ic_add,
            action = actionRunCallback<IncrementAction>(
              actionParametersOf(
                WidgetActions.trackerIdKey() to action.trackerId,
                WidgetActions.amountKey() to action.amount
              )
            ),
            active = active
          )
        },
        footer = { ContinuousProgressBar(if (goal > 0) count.toDouble() / goal else 0.0, color, active) },
        active = active
      )
    }
  }

  @Composable
  private fun GlanceContent(
    context: Context,
    state: HomeWidgetGlanceState,
    id: GlanceId
  ) {
    val prefs = state.preferences
    val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
    // The stored mapping from app widget id to tracker id is what ties this widget instance to one
    // tracker.
    val key = WidgetConfigStore(prefs).getTrackerId(appWidgetId)
    val settings = AppSettings(prefs)
    // Settings are loaded before isActive is read below, so the mode reflects the current
    // preferences.
    settings.load()
    val repository = TrackerRepository(prefs)
    val trackers = repository.trackers
    val progress = repository.progress

    val tracker = trackers[key]
    val value = ProgressParser.parse(progress[key])

    val active = settings.isActive()
    // WidgetColors is shared state; setting it here, before any child view is composed, makes
    // every colour lookup below use this mode.
    WidgetColors.setActive(active)

    // An unconfigured widget, or a tracker id no longer present in the repository, falls through
    // to the empty background view.
    if (tracker != null) {
      TrackerView(repository, tracker.color, TrackerInfo(), tracker, value, active)
    } else {
      NoTrackerView(active)
    }
  }

  @Composable
  private fun NoTrackerView(active: Boolean) {
    Box(
      modifier = GlanceModifier.fillMaxSize().background(WidgetColors.background),
      contentAlignment = Alignment.Center
    ) {
    }
  }

  @Composable
  private fun SinceActivityView(
    date: Date?,
    nowDate: Date,
    active: Boolean
  ) {
    ActivityButtonView(
      text = formatElapsed(date, nowDate),
      active = active
    )
  }

  @Composable
  private fun SinceHeaderView(days: Double, active: Boolean) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
      modifier = GlanceModifier.fillMaxWidth()
    ) {
      Text(
        text = "It's been...",
        style = WidgetTextStyles.header.copy(color = ColorProvider(WidgetColors.headerText))
      )
      // The weighted spacer pushes the day count to the right edge of the header row.
      Spacer(modifier = GlanceModifier.defaultWeight())
      Text(
        text = formatDays(days),
        style = WidgetTextStyles.header.copy(color = ColorProvider(WidgetColors.headerText))
      )
    }
  }

  @Composable
  private fun SinceTrackerView(
    title: String,
    progress: TrackerProgress?,
    color: Color,
    active: Boolean
  ) {
    // One timestamp is shared by the header, the button text and the bar, so all three describe
    // the same moment.
    val now = Date()
    val since = startDate(progress)
    val days = elapsedSince(progress, since, now)

    ActivityContentView(
      header = { SinceHeaderView(days, active) },
      content = { SinceActivityView(since, now, active) },
      footer = { ContinuousProgressBar(days, color, active) },
      active = active
    )
  }

  @Composable
  private fun TrackerView(
    repository: TrackerRepository,
    color: Color,
    info: TrackerInfo,
    tracker: Tracker,
    progress: TrackerProgress?,
    active: Boolean
  ) {
    // Background with a tap action that opens the app
    val background = GlanceModifier.fillMaxSize().background(WidgetColors.background)
    val intent = Intent(LocalContext.current, MainActivity::class.java)
    // MainActivity receives the tracker id under the "trackerId" extra when the widget background
    // is tapped.
    intent.putExtra("trackerId", tracker.id)

    Column(
      modifier = background.clickable(actionStartActivity(intent))
    ) {
      BannerView(tracker.title, color, active)
      // Only SINCE trackers get the elapsed-time view; every other type is rendered as a count
      // with a goal.
      if (tracker.type == TrackerType.SINCE) {
        SinceTrackerView(tracker.id, progress, color, active)
      } else {
        CountTrackerView(repository, info, tracker.title, tracker.type, tracker.action, progress, color, active)
      }
    }
  }
}
