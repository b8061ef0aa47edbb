package app.solnotia

import app.logging2.ErrorReporter
import gardavan.GardaVanData
import auth.session.LoginType
import androidx.annotation.Keep
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

@Keep
class PnrSynchronizationUseCase(
    private val gardaVanProvider: MissingGardaVanProvider,
    private val reauthenticatePnr: ReauthenticatePnrInteractor,
    private val migrationPreferences: HashMigrationPreferences
){
    /**
     * Only PNR logins can trigger the migration; every other login type returns Completable.complete().
     */
    fun synchronize(authState: LoginType): Completable {
        return when(authState){
            LoginType.PNR -> runHashMigrationIfNeeded()
            else -> Completable.complete()
        }
    }

    private fun runHashMigrationIfNeeded(): Completable {
        return Single.fromCallable { migrationPreferences.isHashMigrationDone() }
            .flatMapCompletable { isDone ->
                if (isDone) Completable.complete() else synchronizeMissingPnrs()
            }

    }

    private fun synchronizeMissingPnrs(): Completable {
        return gardaVanProvider
            .observeMissingPnrs()
            .flatMapCompletable { reauthenticatePnrList(it) }
            .doOnError(SynchronizationErrorLogger)
    }

    /**
     * Failures from the missing-PNR sync go to ErrorReporter.
     */
    private object SynchronizationErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            ErrorReporter.instance.reportException(t)
        }
    }

    private fun reauthenticatePnrList(pnrs: List<GardaVanData>): Completable {
        // Each PNR gets its own reauthentication. markMigrationDone is wrapped in Completable.z and
        // chained with f after them all. An empty list still reaches it.
        return pnrs.map { reauthenticatePnr.reauthenticate(it) }
            .let { Completable.mergeDelayError(it) }
            .andThen(Completable.fromCallable { migrationPreferences.markMigrationDone() })
    }
}
