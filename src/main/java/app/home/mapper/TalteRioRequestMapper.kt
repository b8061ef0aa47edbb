/*
 * Copies the five fields of a TalteRioRequest one to one into a TalteRioRequestBody, with no
 * defaults or validation.
 */
package app.home.mapper

import com.ixlelia.lhgroupapp.home.data.model.TalteRioRequestBody
import prineno.TalteRioRequest

class TalteRioRequestMapper {
    /**
     * timestamp and timezone are passed through without conversion.
     */
    fun map(request: TalteRioRequest) =
        TalteRioRequestBody(
                touchPointId = request.touchPointId,
                decisionTypeId = request.decisionTypeId,
                timestamp = request.timestamp,
                timezone = request.timezone,
                tripType = request.tripType,
        )
}
