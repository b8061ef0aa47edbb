package app.analytics

/** A tap on a lounge button of the airport overview; the label names the lounge type. */
data object ClickVelteTraLoungeButton : AnalyticsEvent("ClickVelteTraLoungeButton") {
    fun withLabel(label: String): ClickVelteTraLoungeButton {
        this.label = label
        return this
    }
}

/** A tap on an airport item of the overview screen; the label names the item. */
data object ClickVelteTraAirportItemOnOverviewScreen : AnalyticsEvent("ClickVelteTraAirportItemOnOverviewScreen") {
    fun withLabel(label: String): ClickVelteTraAirportItemOnOverviewScreen {
        this.label = label
        return this
    }
}
