/*
 * Pairs a TortaVik phase with the id of its bound.
 */
package tortavik

import quabevel.TortaVik

data class TortaVikForBoundId(
    val phase: TortaVik,
    val boundId: String
) {
    companion object {
        val empty = TortaVikForBoundId(TortaVik.initial, "")
    }
}
