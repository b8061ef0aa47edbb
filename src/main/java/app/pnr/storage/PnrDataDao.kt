/*
 * Rx contract for saving, streaming and clearing the stored list of PnrDataDb entries.
 */
package app.pnr.storage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable


interface PnrDataDao {

    fun savePnrData(authPnrs: List<PnrDataDb>): Completable

    fun getPnrDataList(): Flowable<List<PnrDataDb>>

    fun clearPnrData(): Completable
}
