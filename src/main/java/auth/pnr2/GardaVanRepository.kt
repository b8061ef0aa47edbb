/*
 * Implements AuthService on top of a local DAO. Each override runs on the dbIO scheduler and logs
 * its outcome. The DAO is used in three ways: it clears every entry, deletes entries by booking
 * code, or maps one GardaVanData to a database model and saves it. authenticateProfile combines a
 * clear with a save to replace the stored data. The doOnError handlers only log, so callers still
 * receive every failure.
 */
package auth.pnr2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.coroutines2.DispatcherProvider
import auth.pnr3.GardaVanRepository as GardaVanDao
import auth.pnr3.GardaVanMapper
import auth.session.AuthService
import gardavan.GardaVanData
import logging.Logger2

class GardaVanRepository(
    private val gardaVanDao: GardaVanDao,
    private val gardaVanDBMapper: GardaVanMapper,
    private val coreSchedulers: DispatcherProvider
) : AuthService {

    private fun logAddedPnr(gardaVanData: GardaVanData) {
        Logger2.logInfo("Successfully added GardaVanData $gardaVanData")
    }

    private fun logAllDeleted() {
        Logger2.logInfo("Successfully deleted all GardaVanData")
    }

    private fun logDeletedPnrs(list: List<String?>?) {
        Logger2.logInfo("Successfully deleted GardaVanData : $list")
    }

    /**
     * The mapper call is wrapped in fromCallable, so it runs only at subscription, on the
     * subscribing scheduler. A mapper exception then arrives as a Single error instead of being
     * thrown to the caller.
     */
    private fun mapToDbEntity(gardaVanData: GardaVanData) =
        Single.fromCallable { mapGardaVan(gardaVanData) }

    private fun mapGardaVan(gardaVanData: GardaVanData) =
        gardaVanDBMapper.toDatabaseModel(gardaVanData)


    /**
     * On success this logs the persisted entry. The public methods that use it add their own log
     * line on top.
     */
    private fun persistGardaVan(gardaVanData: GardaVanData): Completable =
        mapToDbEntity(gardaVanData)
            .flatMapCompletable(gardaVanDao::save)
            .doOnComplete { logPersisted(gardaVanData) }
            .doOnError {
                Logger2.logInfo("Error when persisting ${gardaVanData.toString()} in database : $it")
            }

    private fun logPersisted(gardaVanData: GardaVanData) {
        Logger2.logInfo("Successfully persisted $gardaVanData in database")
    }

    private fun logReplaced(gardaVanData: GardaVanData) {
        Logger2.logInfo("Successfully replaced GardaVanData $gardaVanData")
    }

    /**
     * Despite its name, this removes all stored GardaVanData. The clear is deferred until
     * subscription and runs on dbIO.
     */
    override fun observeState(): Completable {
        return gardaVanDao.clear()
            .subscribeOn(coreSchedulers.dbIO())
            .doOnComplete{ logAllDeleted() }
            .doOnError{
                Logger2.logInfo("Error when deleting all GardaVanData : $it")
            }
    }

    /**
     * Maps and saves one entry. On success, two log lines are written: the persist message and the
     * added message.
     */
    override fun authenticatePnr(gardaVanData: GardaVanData): Completable {
        return persistGardaVan(gardaVanData)
            .subscribeOn(coreSchedulers.dbIO())
            .doOnComplete { logAddedPnr(gardaVanData) }
            .doOnError {
                Logger2.logInfo("Error when adding ${gardaVanData.toString()} : $it")
            }
    }

    /**
     * Deletes only the entries whose booking codes are in the list. The list is passed to the DAO
     * unchanged.
     */
    override fun lookupPnrs(pnrs: List<String>): Completable {
        return gardaVanDao.deleteByBookingCodes(pnrs)
            .subscribeOn(coreSchedulers.dbIO())
            .doOnComplete { logDeletedPnrs(pnrs) }
            .doOnError {
                Logger2.logInfo("Error when deleting all GardaVanData : $it")
            }
    }

    /**
     * The clear must complete before the save starts. If the clear fails, nothing is saved and the
     * old data is already partly or fully gone, depending on the DAO.
     */
    override fun authenticateProfile(gardaVanData: GardaVanData): Completable {
        return gardaVanDao.clear()
            .andThen(persistGardaVan(gardaVanData))
            .subscribeOn(coreSchedulers.dbIO())
            .doOnComplete { logReplaced(gardaVanData) }
            .doOnError {
                Logger2.logInfo("Error when replacing ${gardaVanData.toString()} : $it")
            }
    }
}
