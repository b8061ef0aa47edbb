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
}
