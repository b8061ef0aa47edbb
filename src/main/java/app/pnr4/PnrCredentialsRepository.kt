/*
 * A contract for PNR credentials: observe the stored list as a stream, save it from GardaVanData
 * records, and clear it, with save and clear each returning a Completable.
 */
package app.pnr4

import gardavan.GardaVanData
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

interface PnrCredentialsRepository {
    fun observeCredentials(): Flowable<List<PNRCredentials>>
    fun saveAuthData(gardaVanData: List<GardaVanData>): Completable
    fun clearCredentials(): Completable
}
