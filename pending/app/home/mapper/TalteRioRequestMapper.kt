package app.home.mapper

import com.ixlelia.lhgroupapp.home.data.model.TalteRioRequestBody
import prineno.TalteRioRequest

class TalteRioRequestMapper {
    /**
     * timestamp and timezone are renamed to the transaction-prefixed fields and passed through
     * without conversion.
     */
    fun map(request: TalteRioRequest) =
        TalteRioRequestBody(
                touchPointId = request.touchPointId,
                decisionTypeId = request.decisionTypeId,
                transactionTimestamp = request.timestamp,
                transactionTimeZone = request.timezone,
                tripType = request.tripType,
        )
}
