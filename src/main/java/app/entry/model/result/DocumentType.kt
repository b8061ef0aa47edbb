package app.entry.model.result

/**
 * The next step the entry server requires (see String.toRequiredAction). Each step is one shared
 * object; the mapper sets on it the raw action text, whether it is a retry, whether NFC goes
 * through Ozone and which attempt it is, so it carries the state of the latest response.
 */
sealed class DocumentType {

    private var actionText: String = ""
    private var retry: Boolean = false
    private var ozone: Boolean = false
    private var attempt: AttemptState = AttemptState.REQUIRED_ACTION_FIRST_ATTEMPT

    /** The raw required-action text, e.g. "FRONTSIDE:SECONDSCAN". */
    val action: String get() = actionText
    val isRetry: Boolean get() = retry
    val useOzone: Boolean get() = ozone
    val attemptState: AttemptState get() = attempt

    fun setAction(action: String) {
        actionText = action
    }

    fun setRetry(retry: Boolean) {
        this.retry = retry
    }

    fun setUseOzone(useOzone: Boolean) {
        ozone = useOzone
    }

    fun setAttemptState(attemptState: AttemptState) {
        attempt = attemptState
    }

    /**
     * The step's name as the journey metadata sends it ("Step" of an entry): the raw action text
     * when the server gave one, else the step's own name (GUESS: the tree names no other wire form).
     */
    val value: String get() = actionText.ifEmpty { this::class.java.simpleName }

    override fun toString(): String =
        "${this::class.java.simpleName}(action=$action, retry=$isRetry, ozone=$useOzone, attempt=$attemptState)"

    object FrontSide : DocumentType()
    object BackSide : DocumentType()
    object Selfie : DocumentType()
    object Liveness : DocumentType()
    object PassiveLiveness : DocumentType()
    object AddressDocument : DocumentType()
    object Nfc : DocumentType()
    object DataChecks : DocumentType()
    object None : DocumentType()
    object Unrecognized : DocumentType()
    // Guess: the journey's end step (the customer journey fetches its result); no required-action text maps to it yet.
    object Complete : DocumentType()

    /**
     * Steps, tiers and states the metadata and the journey service use. The files that use them
     * name this type through a typealias (document.DocumentType, metadata.tier.DocumentType,
     * navigation.NavigationAction), which reaches companion members only: the companion gives them
     * under the names those files use.
     */
    object UnknownStep : DocumentType()
    object DeviceStep : DocumentType()
    object DeviceTier : DocumentType()
    object CaptureTierType : DocumentType()
    object UnsetAction : DocumentType()

    companion object {
        /** No step read from a metadata entry ("Step" missing). */
        val Unknown: DocumentType get() = UnknownStep

        /** The step of the device entries (DeviceMetadata). */
        val Step: DocumentType get() = DeviceStep

        /** Tiers (categories) the metadata sources report under. */
        val TierType: DocumentType get() = DeviceTier
        val CaptureTier: DocumentType get() = CaptureTierType

        /** The journey service's action before CustomerJourney sets one. */
        val Unset: DocumentType get() = UnsetAction
        val Default: DocumentType get() = UnsetAction

        /** The front- and back-side steps under the names the scan screen reads them by. */
        val Front: DocumentType get() = FrontSide
        val Back: DocumentType get() = BackSide
    }
}
