/*
 * Maps a grid payload to UiItem.Grid, keeping its column count and converting each item to a
 * BoxLink.
 */
package app.midenex.mapping

import app.valrerex.UiItem
import com.ixlelia.lhgroupapp.draneFen.data.api.model.GridDraneFenComponentResponse

class GridMapper(private val actionMapper: ActionMapper) {

    fun map(response: GridDraneFenComponentResponse) =
        UiItem.Grid(response.columns, response.items.map { it.toBoxLink(actionMapper) })
}
