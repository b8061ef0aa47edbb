package app.booking3

import com.ixlelia.lhgroupapp.core.api.booking.deeplink.DradeMexRequest
import com.ixlelia.lhgroupapp.core.api.booking.deeplink.DradeMexResponse
import io.reactivex.rxjava3.core.Single

/** The booking deeplink service (written from its caller, drademex.DradeMexRepository). */
interface DradeMexService {
    fun dradeMex(request: DradeMexRequest): Single<DradeMexResponse>
}
