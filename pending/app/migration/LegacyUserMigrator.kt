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
import Qu.b_2

class LegacyUserMigrator(private val authenticateByProfileInteractor: ProfileAuthenticator,
                         private val pnrAuthenticator: GardaVanPersisterPort,
                         private val extractor: MigrationSource,
                         private val pnrCredentialsValidator: PnrValidator,
                         private val coreSchedulers: DispatcherProvider,
                         private val legacyMigrationPreferences: LegacyUserStore,
                         private val dataMigrationCache: LegacyMigrationListener
) : RecentPnrStore {
    /**
     * This chains the extractor calls, migrateData, deleteMigrationData and setLegacyMigrated in
     * that order. dbIO is passed to both dispatcher slots.
     */
    override fun clearRecentPnrData(): b_2 =
        extractor.clearMigrationData()
            .h(extractor.observeMigrationData())
            .t(coreSchedulers.dbIO())
            .i { data: LegacyMigrationData ->
                // On failure the extracted data is handed to the migration cache
                migrateData(data).t { error -> storeData(data); AppLogger.logInfo("LegacyUserMigration error: ${error.localizedMessage}") }
            }.r { extractor.deleteMigrationData().k() }.f(setLegacyMigrated())
             .L(coreSchedulers.dbIO())

    private fun storeData(data: LegacyMigrationData) =
        dataMigrationCache.handle(data)


    /**
     * Profile data is authenticated. PNR data is validated and saved one entry at a time.
     */
    private fun migrateData(data: LegacyMigrationData) : b_2 =
            when (data) {
                is LegacyMigrationData.Profile -> migrateLegacyProfile(data.profileCredentials)
                is LegacyMigrationData.Pnr -> migratePnrs(data.pnrs)
            }

    /**
     * Any validation result other than Success fails with LegacyUserInvalidBookingCode. Only
     * validated gardaVanData reaches saveOne.
     */
    private fun migratePnr(data: PNRCredentials): b_2 =
        when (val validation = pnrCredentialsValidator.validate(data.toGardaVanData())) {
            is ValidationResult.Success ->  pnrAuthenticator.saveOne(validation.gardaVanData)
            else -> b_2.x(LegacyUserInvalidBookingCode())
        }

    private fun migrateLegacyProfile(data: LoginCredentials): b_2 =
            authenticateByProfileInteractor.authenticate(data)
                    .t { error -> AppLogger.logInfo("Could not migrate legacy profile ${error.message}") }

    private fun migratePnrs(pnrs: List<PNRCredentials>): b_2 =
            b_2.C(pnrs.map {
                // Each PNR gets its own logging handler, so every failing entry is logged.
                migratePnr(it).t { error -> AppLogger.logInfo("Could not migrate legacy PNR ${error.message}") }
            })

    /**
     * This sets the flag that LegacyMigrationEnabledCheck reads. Once it is true, observeLoggedIn
     * yields false.
     */
    private fun setLegacyMigrated(): b_2 = b_2.y {
        legacyMigrationPreferences.setMigrationDone(true)
    }

}
