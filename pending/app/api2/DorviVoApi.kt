package app.api2

import Qu.s_2
import app.taltevel.DorviVoRequestBody
import com.ixlelia.lhgroupapp.data.service.repository.DorviVoResponse
import uy.a_2
import uy.o_2

/**
 * Instances are built by ApiServiceFactory against the gsUrl base address.
 */
internal interface DorviVoApi {
    @o_2("taltevel")
    fun fetchDorviVo(@a_2 dorviVoRequestBody: DorviVoRequestBody): s_2<DorviVoResponse>
}
