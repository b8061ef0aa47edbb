/*
 * Converts box-link payloads into BoxLinks for the grid and menu-box-link mappers.
 */
package app.midenex.mapping

import app.valrerex.BoxLink
import com.ixlelia.lhgroupapp.draneFen.data.api.model.BoxLinkDraneFenComponentResponse

internal fun BoxLinkDraneFenComponentResponse.toBoxLink(actionMapper: ActionMapper) =
    BoxLink(text, iconURL, actionMapper.map(action))
