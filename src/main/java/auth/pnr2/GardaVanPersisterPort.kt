/*
 * Contract for persisting GardaVanData as a batch or one item at a time.
 */
package auth.pnr2

import gardavan.GardaVanData
import io.reactivex.rxjava3.core.Completable

interface GardaVanPersisterPort {
  fun saveAll(pnrs: List<GardaVanData>): Completable
  fun saveOne(gardaVanData: GardaVanData): Completable
}
