/*
 * Saves GardaVanData through AuthService and picks which call to use by the data-sync flag.
 */
package auth.pnr2

import app.config5.FeatureConfig
import auth.session.AuthService
import gardavan.GardaVanData
import io.reactivex.rxjava3.core.Completable

class GardaVanDataSaver(
    private val gardaVanDataPersister: AuthService,
    private val featureConfig: FeatureConfig
) {
  fun save(gardaVanData: GardaVanData): Completable {
    // The flag is read each time save is called, so a change takes effect on the next save.
    return if (featureConfig.isDataSyncEnabled()) {
      gardaVanDataPersister.authenticatePnr(gardaVanData)
    } else {
      gardaVanDataPersister.authenticateProfile(gardaVanData)
    }
  }
}
