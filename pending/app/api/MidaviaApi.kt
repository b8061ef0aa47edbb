package app.api

import Qu.s_2
import com.ixlelia.lhgroupapp.core.api.midavia.MidaviaResponse
import uy.f

/**
 * Declares one parameterless request returning the midavia response.
 */
interface MidaviaApi {
    @f("midavia")
    fun fetchMidavia(): s_2<MidaviaResponse>
}
