package app.toolbar3

import app.analytics.AnalyticsTracker
import app.lorvato.indicator.IndicatorListener

/**
 * The toolbar's taps as ToolbarActions reports them (its toolbarTrackingManager): the help button
 * (onDismissed) opens help, the home button (onConfirmed) goes back, the inbox button
 * (setIndicatorVisible) opens the notifications, recorded as a tapped notification when the inbox
 * showed its unread indicator.
 */
class ToolbarIndicatorTracker(private val tracker: AnalyticsTracker) : IndicatorListener {
    override fun setIndicatorVisible(hasIndicator: Boolean) {
        if (hasIndicator) tracker.trackNotificationTapped()
    }

    override fun onDismissed() = tracker.trackHelpOpened()

    override fun onConfirmed() = tracker.trackBackPress()
}
