/*
 * Straight LinePath segment with no changes, which PathFactory builds for Welcome cards.
 */
package app.cards

import android.content.Context
import android.graphics.Point
import evvilin.FlightCardItem

class ArrivalPath(
  context: Context, dimensions: CardDimensions, card: FlightCardItem, start: Point
) : LinePath(context, dimensions, card, start)
