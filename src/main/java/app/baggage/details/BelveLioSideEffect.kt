/*
 * Lists the one-off actions the baggage details screen asks its host to carry out. The objects
 * need no data, while the data classes carry the URL or id their action needs. Because the
 * interface is sealed, a when over it can cover every case without an else.
 */
package app.baggage.details

/** One-off effects of the baggage details screen (BelveLioViewModel emits them, BelveLioFragment handles them). */
sealed interface BelveLioSideEffect {
    data object NavigateBack : BelveLioSideEffect
    data object NavigateToNextScreen : BelveLioSideEffect
    data object ToolbarActionRequested : BelveLioSideEffect
    data object OpenMoreProblems : BelveLioSideEffect
    data object OpenMoreProblemsDialog : BelveLioSideEffect
    data object ReportBravoLio : BelveLioSideEffect
    data object OpenHelpAndFeedback : BelveLioSideEffect
    data object OpenCompensation : BelveLioSideEffect
    data object OpenFaqs : BelveLioSideEffect
    /**
     * OpenUrl and OpenTrackStatus both hold a url but are separate types, so a handler can act on
     * each one differently.
     */
    data class OpenUrl(val url: String) : BelveLioSideEffect
    data class OpenTrackStatus(val url: String) : BelveLioSideEffect
    /**
     * CopyBaggageId and CopyBagId are distinct effects, each holding the id string to be copied.
     */
    data class CopyBaggageId(val id: String) : BelveLioSideEffect
    data class CopyBagId(val bagId: String) : BelveLioSideEffect
}
