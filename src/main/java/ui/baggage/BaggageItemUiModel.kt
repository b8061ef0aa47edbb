/*
 * Display row for one passenger with their name, both indices, mapped baggage and total passenger
 * count.
 */
package ui.baggage

data class BaggageItemUiModel(
    val passengerWithBaggageIndex: Int,
    val passengerIndex: Int,
    val firstName: String,
    val lastName: String,
    val baggage: List<BaggageUiModel>,
    val numberOfPassengers: Int
)
