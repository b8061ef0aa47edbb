package app.analytics

/**
 * A user interaction sent to analytics: trackingEventName is the event name (title), category,
 * action and label go out as the ga_event fields, value only when it is set. Action and label can
 * be changed on a shared event object before it is tracked; the tracker reads them when it sends.
 */
abstract class AnalyticsEvent(
    trackingEventName: String,
    val category: String,
    action: String,
    label: String = "",
    val value: String? = null,
) {
    val title: String = trackingEventName

    var action: String = action
        @JvmName("assignAction") set

    var label: String = label
        @JvmName("assignLabel") set

    fun setAction(action: String) {
        this.action = action
    }

    fun setLabel(label: String) {
        this.label = label
    }
}
