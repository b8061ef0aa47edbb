/*
 * Maps each text link to a UiItem.TextLink; a link whose action type is unknown keeps its text but
 * gets no action.
 */
package app.midenex.mapping

import app.valrerex.UiItem
import com.ixlelia.lhgroupapp.draneFen.data.api.model.MenuTextLinksDraneFenComponentResponse

class MenuTextLinksMapper(private val actionMapper: ActionMapper) {

    fun toMenuTextLinks(response: MenuTextLinksDraneFenComponentResponse) = UiItem.MenuTextLinks(
        response.items.map { UiItem.TextLink(it.text, actionMapper.map(it.action)) }
    )
}
