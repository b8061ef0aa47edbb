package app.solnotia

import Qu.b_2
import Qu.s_2
import Uu.e_2
import app.logging2.ErrorReporter
import gardavan.GardaVanData
import auth.session.LoginType
import tv.a_2

@a_2
class PnrSynchronizationUseCase(
    private val gardaVanProvider: MissingGardaVanProvider,
    private val reauthenticatePnr: ReauthenticatePnrInteractor,
    private val migrationPreferences: HashMigrationPreferences
){
    /**
     * Only PNR logins can trigger the migration; every other login type returns b_2.l().
     */
    fun synchronize(authState: LoginType): b_2 {
        return when(authState){
            LoginType.PNR -> runHashMigrationIfNeeded()
            else -> b_2.l()
        }
    }

    private fun runHashMigrationIfNeeded(): b_2 {
        return s_2.q { migrationPreferences.isHashMigrationDone() }
            .n { isDone ->
                if (isDone) b_2.l() else synchronizeMissingPnrs()
            }

    }

    private fun synchronizeMissingPnrs(): b_2 {
        return gardaVanProvider
            .observeMissingPnrs()
            .n { reauthenticatePnrList(it) }
            .t(SynchronizationErrorLogger)
    }

    /**
     * Failures from the missing-PNR sync go to ErrorReporter.
     */
    private object SynchronizationErrorLogger : e_2<Throwable> {
        override fun accept(t: Throwable) {
            ErrorReporter.instance.reportException(t)
        }
    }

    private fun reauthenticatePnrList(pnrs: List<GardaVanData>): b_2 {
        // Each PNR gets its own reauthentication. markMigrationDone is wrapped in b_2.z and
        // chained with f after them all. An empty list still reaches it.
        return pnrs.map { reauthenticatePnr.reauthenticate(it) }
            .let { b_2.C(it) }
            .f(b_2.z { migrationPreferences.markMigrationDone() })
    }
}
