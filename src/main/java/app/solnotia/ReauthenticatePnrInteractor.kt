/*
 * Fetches fresh PNR data for one GardaVanData through AuthRepository and passes each result to
 * GardaVanDataSaver; a fetch error ends the Completable before any save.
 */
package app.solnotia

import auth.pnr2.GardaVanDataSaver
import app.auth.AuthRepository
import gardavan.GardaVanData
import io.reactivex.rxjava3.core.Completable

class ReauthenticatePnrInteractor(
    private val authenticateManager: AuthRepository,
    private val persistGardaVanInteractor: GardaVanDataSaver
) {
    fun reauthenticate(gardaVan: GardaVanData): Completable {
        return authenticateManager
            .fetchPnrData(gardaVan)
            .flatMapCompletable(persistGardaVanInteractor::save)
    }
}
