package advertisement

/** What the advertising page asks its fragment to do. */
sealed class AdvertisingEffect {
    data class OpenUrl(val url: String) : AdvertisingEffect()
    data object NavigateBack : AdvertisingEffect()
}
