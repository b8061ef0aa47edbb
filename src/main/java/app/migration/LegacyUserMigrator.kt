/*
 * Runs the one-off migration of legacy user data behind clearRecentPnrData. Old migration data is
 * cleared first. Each extracted LegacyMigrationData item is then migrated, either as a profile
 * login or as a list of PNRs that are validated and saved one by one. Items that fail are logged
 * and handed to the migration listener. Extracted data is deleted when the stream ends, and the
 * done flag in LegacyUserStore is set only after success.
 */
package app.migration

import app.coroutines2.DispatcherProvider
import app.legacy.LegacyMigrationData
import app.legacy.LegacyMigrationListener
import app.legacy.MigrationSource
import app.logging3.AppLogger
import app.pnr6.PnrValidator
import app.pnr6.ValidationResult
import auth.pnr2.GardaVanPersisterPort
import auth.token2.LoginCredentials
import com.ixlelia.lhgroupapp.domain.legacy.LegacyUserInvalidBookingCode
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import credentials.RecentPnrStore
import identity.ProfileAuthenticator
import legacyuser.LegacyUserStore
import io.reactivex.rxjava3.core.Completable

class LegacyUserMigrator(private val authenticateByProfileInteractor: ProfileAuthenticator,
                         private val pnrAuthenticator: GardaVanPersisterPort,
                         private val extractor: MigrationSource,
                         private val pnrCredentialsValidator: PnrValidator,
                         private val coreSchedulers: DispatcherProvider,
                         private val legacyMigrationPreferences: LegacyUserStore,
                         private val dataMigrationCache: LegacyMigrationListener
) : RecentPnrStore {
    /**
     * clearMigrationData completes before observeMigrationData is subscribed. If any item fails,
     * flatMapCompletable errors the whole chain, so setLegacyMigrated is skipped and
     * isMigrationDone keeps its previous value. doFinally deletes the data on completion, error or
     * disposal.
     */
    override fun clearRecentPnrData(): Completable =
        extractor.clearMigrationData()
            .andThen(extractor.observeMigrationData())
            .subscribeOn(coreSchedulers.dbIO())
            .flatMapCompletable { data: LegacyMigrationData ->
                // On failure the extracted data is handed to the migration cache
                migrateData(data).doOnError { error -> storeData(data); AppLogger.logInfo("LegacyUserMigration error: ${error.localizedMessage}") }
            }.doFinally { extractor.deleteMigrationData().blockingAwait() }.andThen(setLegacyMigrated())
             .subscribeOn(coreSchedulers.dbIO())

    /**
     * Called from doOnError, so the failed item reaches the listener before the error propagates.
     */
    private fun storeData(data: LegacyMigrationData) =
        dataMigrationCache.handle(data)


    /**
     * Covers both LegacyMigrationData subtypes, so each item takes exactly one migration path.
     */
    private fun migrateData(data: LegacyMigrationData) : Completable =
            when (data) {
                is LegacyMigrationData.Profile -> migrateLegacyProfile(data.profileCredentials)
                is LegacyMigrationData.Pnr -> migratePnrs(data.pnrs)
            }

    /**
     * Any validation result other than Success fails with LegacyUserInvalidBookingCode. Only
     * validated gardaVanData reaches saveOne.
     */
    private fun migratePnr(data: PNRCredentials): Completable =
        when (val validation = pnrCredentialsValidator.validate(data.toGardaVanData())) {
            is ValidationResult.Success ->  pnrAuthenticator.saveOne(validation.gardaVanData)
            else -> Completable.error(LegacyUserInvalidBookingCode())
        }

    /**
     * A failure is logged and passed on unchanged.
     */
    private fun migrateLegacyProfile(data: LoginCredentials): Completable =
            authenticateByProfileInteractor.authenticate(data)
                    .doOnError { error -> AppLogger.logInfo("Could not migrate legacy profile ${error.message}") }

    /**
     * mergeDelayError lets every PNR finish before any error is reported, so one invalid booking
     * code does not stop the others. An empty list completes at once.
     */
    private fun migratePnrs(pnrs: List<PNRCredentials>): Completable =
            Completable.mergeDelayError(pnrs.map {
                migratePnr(it).doOnError { error -> AppLogger.logInfo("Could not migrate legacy PNR ${error.message}") }
            })

    /**
     * fromAction defers the write until subscription, which andThen delays until migration
     * succeeds.
     */
    private fun setLegacyMigrated(): Completable = Completable.fromAction {
        legacyMigrationPreferences.setMigrationDone(true)
    }

}
