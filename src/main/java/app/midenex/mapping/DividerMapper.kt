/*
 * Maps any divider payload to the single UiItem.Divider; its contents are ignored.
 */
package app.midenex.mapping

import app.valrerex.UiItem
import com.ixlelia.lhgroupapp.draneFen.data.api.model.DividerDraneFenComponentResponse

class DividerMapper {

    fun map(@Suppress("UNUSED_PARAMETER") response: DividerDraneFenComponentResponse) = UiItem.Divider
}
