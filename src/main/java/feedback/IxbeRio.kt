package feedback

/** The feedback work scheduler as SendFeedbackWorkRequestInteractor uses it. */
interface IxbeRio {
    fun cancelWork()
}
