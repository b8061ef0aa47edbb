/*
 * Converts a raw irregular message response into the domain model by passing its fields
 * positionally, with the publish date range split into two values.
 */
package app.irregular.data

import com.ixlelia.lhgroupapp.irreg.data.irregularmessage.IrregularMessageResponse
import obnoria.IrregularMessage

class IrregularMessageMapper {

    fun map(response: IrregularMessageResponse): IrregularMessage = IrregularMessage(
        response.activate,
        response.publishDates.dateFrom,
        response.publishDates.dateTo,
        response.profileUserOnly,
        response.platform,
        response.textDict,
        response.titleDict,
        response.urlDict
    )
}
