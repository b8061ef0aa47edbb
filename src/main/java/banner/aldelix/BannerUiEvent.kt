package banner.aldelix

/** What a screen tells the internal beta banner. */
sealed class BannerUiEvent {
    /** The screen (re)opened: the banner is worked out again from the current activation state. */
    data object OnRefresh : BannerUiEvent()
}
