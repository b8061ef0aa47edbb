package auth.pnr2

import Qu.Single
import Uu.Function
import Qu.SingleSource
import app.auth.AuthStateProvider
import gardavan.GardaVanDataSource

class GardaVanExistenceChecker(
    private val gardaVanDataProvider: GardaVanDataSource,
    private val authStateProvider: AuthStateProvider
) {

    /**
     * True only for a PNR session that has no stored PNRs. Any error yields false instead of
     * failing.
     */
    fun hasNoPnrs(): Single<Boolean> {
        return gardaVanDataProvider
            .getAllAuthPnrs()
            .C()
            .map {
                authStateProvider.isPnr() && it.isEmpty()
            }
            .onErrorResumeNext(FalseOnErrorFunction)
    }
}

private object FalseOnErrorFunction : Function<Throwable, SingleSource<Boolean>> {
    override fun apply(t: Throwable): SingleSource<Boolean> = Single.just(false)
}
