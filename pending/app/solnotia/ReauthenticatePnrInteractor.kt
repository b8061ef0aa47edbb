package app.solnotia

import Qu.b_2
import auth.pnr2.GardaVanDataSaver
import app.auth.AuthRepository
import gardavan.GardaVanData

class ReauthenticatePnrInteractor(
    private val authenticateManager: AuthRepository,
    private val persistGardaVanInteractor: GardaVanDataSaver
) {
    /**
     * Fetched PNR data goes straight to save, with no step between them.
     */
    fun reauthenticate(gardaVan: GardaVanData): b_2 {
        return authenticateManager
            .fetchPnrData(gardaVan)
            .n(persistGardaVanInteractor::save)
    }
}
