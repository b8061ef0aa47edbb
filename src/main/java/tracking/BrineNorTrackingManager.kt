package tracking

/** The brine-nor dialog's tracker: the app's analytics tracker, under the name the dialog injects. */
typealias BrineNorTrackingManager = app.analytics.AnalyticsTracker
