/*
 * Gives the presenter what it needs from its fragment: a child fragment manager for dialogs and an
 * analytics tracker.
 */
package app.calendar.share

import androidx.fragment.app.FragmentManager
import app.analytics.AnalyticsTracker
import app.draralio.ActivityResultRegistrar
import app.ui.base.BaseView

public interface ShareFragmentHost : BaseView, ActivityResultRegistrar {
    public fun getChildFragmentManager(): FragmentManager
    public fun getTrackingManager(): AnalyticsTracker
}
