package uimodel

/** What the advertising page shows beyond its fixed texts: the gift notice. */
data class AdvertisingState(
    val showGift: Boolean = false,
)
