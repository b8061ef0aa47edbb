/*
 * Reports whether the user is in PNR auth state with no stored auth PNRs. hasNoPnrs takes only the
 * first list emitted by the data source, and any failure yields false, including a stream that
 * completes without emitting.
 */
package auth.pnr2

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.SingleSource
import app.auth.AuthStateProvider
import gardavan.GardaVanDataSource

class GardaVanExistenceChecker(
    private val gardaVanDataProvider: GardaVanDataSource,
    private val authStateProvider: AuthStateProvider
) {

    fun hasNoPnrs(): Single<Boolean> {
        return gardaVanDataProvider
            .getAllAuthPnrs()
            .firstOrError()
            .map {
                // True only when both hold: a non-empty list or a non-PNR auth state gives false.
                authStateProvider.isPnr() && it.isEmpty()
            }
            .onErrorResumeNext(FalseOnErrorFunction)
    }
}

private object FalseOnErrorFunction : Function<Throwable, SingleSource<Boolean>> {
    override fun apply(t: Throwable): SingleSource<Boolean> = Single.just(false)
}
