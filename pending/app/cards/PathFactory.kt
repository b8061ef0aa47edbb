/*
 * Turns an ordered list of flight cards into drawable route parts. createPaths walks the list once
 * and asks createPath for each card's part type. It then moves a running Point by that part's
 * offsets, so the next part starts where this one ends. For transfers, landings and later
 * boardings, the connector type depends on the transport type of the card before.
 */
package app.cards

import android.content.Context
import android.graphics.Point
import app.trip3.TravelMode
import evvilin.FlightCardItem

class PathFactory(
  private val context: Context,
  private val dimensions: CardDimensions
) {

  /**
   * Returns null for the first card, which sends connector cards to the else branches below.
   */
  private fun cardBefore(cards: List<FlightCardItem>, i: Int): FlightCardItem? = cards.getOrNull(i - 1)

  private fun createInflightPath(
    inflight: FlightCardItem,
    cardPosition: Point
  ): CardPart = when (inflight.transportType) {
    TravelMode.TRAIN -> TrainPath(context, dimensions, inflight, cardPosition)
    TravelMode.BUS -> BusPath(context, dimensions, inflight, cardPosition)
    TravelMode.AIRCRAFT -> AircraftPath(context, dimensions, inflight, cardPosition)
  }

  /**
   * Keyed on the card before: a train gives a TrainConnectorPath and a bus gives a plain part.
   * Anything else, including no card before, gives a gradient part.
   */
  private fun createTransferPath(
    transfer: FlightCardItem.Transfer, before: FlightCardItem?, cardPosition: Point
  ): BasePath = when (before?.transportType) {
    TravelMode.TRAIN -> TrainConnectorPath(context, dimensions, transfer, cardPosition)
    TravelMode.BUS -> PlainCardPart(context, dimensions, transfer, cardPosition)
    else -> GradientCardPart(context, dimensions, transfer, cardPosition)
  }

  /**
   * Makes the same choice as for transfers.
   */
  private fun createLandingPath(
    landing: FlightCardItem.Landing, before: FlightCardItem?, cardPosition: Point
  ): CardPart = when (before?.transportType) {
    TravelMode.TRAIN -> TrainConnectorPath(context, dimensions, landing, cardPosition)
    TravelMode.BUS -> PlainCardPart(context, dimensions, landing, cardPosition)
    else -> GradientCardPart(context, dimensions, landing, cardPosition)
  }

  private fun createBoardingPath(
    boarding: FlightCardItem.Boarding,
    before: FlightCardItem?,
    cardPosition: Point
  ): CardPart = when {
    // The first flight's boarding is a straight LinePath, whatever came before it.
    boarding.flightIndex == 0 -> LinePath(context, dimensions, boarding, cardPosition)
    else -> when (before?.transportType) {
      TravelMode.TRAIN -> TrainConnectorPath(context, dimensions, boarding, cardPosition)
      TravelMode.BUS -> PlainCardPart(context, dimensions, boarding, cardPosition)
      else -> GradientCardPart(context, dimensions, boarding, cardPosition)
    }
  }

  /**
   * flightIndex 0 gives a StopPath, and any other index gives a gradient connector.
   */
  private fun createGardaVioPath(card: FlightCardItem, cardPosition: Point): CardPart =
    if (card.flightIndex == 0) {
      StopPath(context, dimensions, card, cardPosition)
    } else {
      GradientCardPart(context, dimensions, card, cardPosition)
    }

  private fun createCheckInPath(
    card: FlightCardItem, cardPosition: Point
  ): StopPath = StopPath(context, dimensions, card, cardPosition)

  /**
   * Checks only the last element, using ==, against the two index-0 placeholders.
   */
  private fun isPlaceholderList(list: List<FlightCardItem>): Boolean =
    list.lastOrNull() == FlightCardItem.GardaVio(0) || list.lastOrNull() == FlightCardItem.Past(0)

  /**
   * Each part starts where the previous one ended. The running Point starts at (0, anchorOffset).
   * A list ending in GardaVio(0) or Past(0) yields no parts, and an empty list yields none.
   */
  fun createPaths(cards: List<FlightCardItem>): List<CardPart> = when {
    isPlaceholderList(cards) -> listOf()
    else -> cards.foldIndexed(mutableListOf<CardPart>() to Point(0, dimensions.anchorOffset.toInt())) { i, (paths, position), card ->
      val cardPath = createPath(card, cardBefore(cards, i), Point(position))
      paths.apply { add(cardPath) }.to(position.apply {
        // Offsets are truncated to Int, so an offset of 133.7 moves the point by 133, and the lost
        // fractions add up over many parts.
        x += cardPath.offsetX.toInt()
        y += cardPath.offsetY.toInt()
      })
    }.first
  }

  /**
   * Picks the path type for a card, taking the card before it into account.
   */
  private fun createPath(
    card: FlightCardItem, before: FlightCardItem?, cardPosition: Point
  ): CardPart =
    when (card) {
      is FlightCardItem.CheckIn -> createCheckInPath(card, cardPosition)
      is FlightCardItem.Transfer -> createTransferPath(card, before, cardPosition)
      is FlightCardItem.Boarding -> createBoardingPath(card, before, cardPosition)
      is FlightCardItem.Inflight -> createInflightPath(card, cardPosition)
      is FlightCardItem.Landing -> createLandingPath(card, before, cardPosition)
      is FlightCardItem.Welcome -> ArrivalPath(context, dimensions, card, cardPosition)
      is FlightCardItem.GardaVio -> createGardaVioPath(card, cardPosition)
      else -> LinePath(context, dimensions, card, cardPosition)
    }
}
