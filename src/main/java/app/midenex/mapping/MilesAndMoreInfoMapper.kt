/*
 * Maps the membership-info payload to MembershipState.MilesAndMoreStatus, carrying the status's
 * raw value and the service card number.
 */
package app.midenex.mapping

import app.valrerex.MembershipState
import com.ixlelia.lhgroupapp.draneFen.data.api.model.MilesAndMoreInfoDraneFenComponentResponse

class MilesAndMoreInfoMapper {

    fun toMilesAndMoreInfo(response: MilesAndMoreInfoDraneFenComponentResponse) =
        MembershipState.MilesAndMoreStatus(response.mamStatus.value, response.serviceCardNumber)
}
