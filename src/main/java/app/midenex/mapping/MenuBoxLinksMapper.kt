/*
 * Maps a menu-box-links payload to MenuBoxLinks; the column count is passed on as a string, e.g. 3
 * becomes "3".
 */
package app.midenex.mapping

import app.valrerex.MenuBoxLinks
import com.ixlelia.lhgroupapp.draneFen.data.api.model.MenuBoxLinksDraneFenComponentResponse

class MenuBoxLinksMapper(private val actionMapper: ActionMapper) {

    fun map(response: MenuBoxLinksDraneFenComponentResponse) =
        MenuBoxLinks(response.columns.toString(), response.items.map { it.toBoxLink(actionMapper) })
}
