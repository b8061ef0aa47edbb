/*
 * clearGardaVan returns AuthService.observeState unchanged as its Completable.
 */
package auth.pnr2

import auth.session.AuthService
import io.reactivex.rxjava3.core.Completable

class GardaVanClearer(
        private val gardaVanPersister: AuthService
) {
  fun clearGardaVan(): Completable = gardaVanPersister.observeState()
}
