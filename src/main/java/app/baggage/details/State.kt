/*
 * Screen state whose defaults are the EMPTY model with loading off.
 */
package app.baggage.details

data class BaggageState(
    val data: BelveLioUiModel = BelveLioUiModel.EMPTY,
    val loading: Boolean = false,
)
