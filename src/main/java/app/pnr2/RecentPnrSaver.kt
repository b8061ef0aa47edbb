/*
 * Contract for saving a list of PNRs, with completion or failure signalled asynchronously.
 */
package app.pnr2

import io.reactivex.rxjava3.core.Completable

interface RecentPnrSaver {

  fun saveRecentPnrs(pnrs: List<String>): Completable
}
