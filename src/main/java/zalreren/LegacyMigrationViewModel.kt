/*
 * Holds legacy migration state. observeMigration follows the logged-in stream. On each true value
 * it clears recent PNR data, with loading shown meanwhile, then publishes the value to
 * migrationState; on an error it publishes false and logs the error. legacyCredentials reads
 * stored legacy credentials on every access, and clearLegacyData deletes them and marks migration
 * done.
 */
package zalreren

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.coroutines2.DispatcherProvider
import app.logging.Logger
import viewmodel.BaseViewModel
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import credentials.CredentialsStore
import credentials.LoginStateSource
import credentials.RecentPnrStore
import legacyuser.LegacyUserStore

class LegacyMigrationViewModel(
    private val shouldMigrateLegacyDataInteractor: LoginStateSource,
    private val migrateLegacyDataInteractor: RecentPnrStore,
    private val coreSchedulers: DispatcherProvider,
    private val dataMigrationCache: CredentialsStore,
    private val legacyMigrationPreferences: LegacyUserStore
) : BaseViewModel() {
    private val migrationState = MutableLiveData<Boolean>()
    private val migrationStateLiveData: LiveData<Boolean> = migrationState

    val legacyCredentials: List<PNRCredentials>?
        get() = dataMigrationCache.getPnrCredentials()

    /**
     * Loading is reset in doFinally, so it clears when the stream ends, fails or is disposed.
     */
    fun observeMigration() {
        addDisposable(
            shouldMigrateLegacyDataInteractor.observeLoggedIn()
                .flatMap { shouldMigrate -> runMigrationFlow(shouldMigrate) }
                .observeOn(coreSchedulers.mainThread())
                .doFinally { loading.postValue(false) }
                .subscribe(::setMigrationResult, ::reportMigrationSkipped)
        )
    }

    private fun startMigration(): Completable {
        loading.postValue(true)
        return migrateLegacyDataInteractor.clearRecentPnrData()
    }

    /**
     * For example, false completes at once and emits false, while true emits true only after the
     * clearing completes.
     */
    private fun runMigrationFlow(shouldMigrate: Boolean) =
        (if (shouldMigrate) startMigration() else Completable.complete())
            .andThen(Single.just(shouldMigrate))

    private fun setMigrationResult(migrated: Boolean) {
        migrationState.value = migrated
    }

    private fun reportMigrationSkipped(error: Throwable) {
        migrationState.value = false
        Logger.log("Legacy user data migration skipped: ${error.localizedMessage}")
    }

    fun clearLegacyData() {
        dataMigrationCache.clear()
        // Once this flag is set, the controller stops offering migration.
        legacyMigrationPreferences.setMigrationDone(true)
    }
}
