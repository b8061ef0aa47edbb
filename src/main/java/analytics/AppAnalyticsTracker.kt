package analytics

/** The app's analytics tracker (screens and events) under the name app.tracking10 forwards to it by. */
typealias AppAnalyticsTracker = app.analytics.AnalyticsTracker
