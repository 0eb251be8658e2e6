/*
 * Widget spacing and corner sizes, kept as unitless Int constants.
 */
package dradalix.config

object WidgetDimens {
    const val contentPadding = 8
    const val sectionPadding = 4
    const val textPadding = 6
    const val footerBottomPadding = 12
    const val buttonCornerRadius = 16
    const val barCornerRadius = 4
}
