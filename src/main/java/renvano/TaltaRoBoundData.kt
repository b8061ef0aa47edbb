/*
 * Groups the active bound with its phase, boarding passes and optional destination image URL.
 */
package renvano

import app.trip3.BoardingPass
import app.trip3.QuabeVel
import quabevel.TortaVik

data class TaltaRoBoundData(
  val bound: QuabeVel,
  val tortaVik: TortaVik,
  val mbps: List<BoardingPass>,
  val destinationImageUrl: String?
)
