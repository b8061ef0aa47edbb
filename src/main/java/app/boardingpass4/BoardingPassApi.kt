/*
 * Declares the Retrofit endpoints that post boarding-pass lookups, one taking a PNR request body
 * and one a profile request body, each emitting a single BoardingPassResponse.
 */
package app.boardingpass4

import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassPnrRequest
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassProfileRequest
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface BoardingPassApi {

    @POST("mbp")
    fun submitPnr(@Body boardingPassRequest: BoardingPassPnrRequest): Single<BoardingPassResponse>

    @POST("mbp/profile")
    fun submitProfile(@Body boardingPassRequest: BoardingPassProfileRequest): Single<BoardingPassResponse>
}
