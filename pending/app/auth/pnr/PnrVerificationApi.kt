package app.auth.pnr

import Qu.s_2
import app.network.error.ErrorBodyType
import com.ixlelia.lhgroupapp.core.api.auth.pnr.verification.BookingVerificationResponse
import com.ixlelia.lhgroupapp.core.api.auth.pnr.verification.BookingVerificationServiceError
import com.ixlelia.lhgroupapp.core.api.booking.PnrCredentials
import uy.a_2
import uy.o_2

interface PnrVerificationApi {

    /**
     * Failed responses are read as BookingVerificationServiceError, as declared by ErrorBodyType.
     */
    @ErrorBodyType(type = BookingVerificationServiceError::class)
    @o_2("booking/pnr/verification")
    fun verifyPnr(@a_2 credentials: PnrCredentials): s_2<BookingVerificationResponse>

}
