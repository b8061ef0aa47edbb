package app.bounds2

import app.auth.AuthStateProvider
import app.bounds.BoundsStore
import app.trip3.QuabeVel

internal class BoundsVisibility(
    private val boundsInteractor: BoundsStore,
    private val authStateProvider: AuthStateProvider
) {
    fun shouldShowBounds(): Boolean = isFeatureEnabled() && !authStateProvider.isProfile()

    /**
     * Blocks until the first selected bound; if the stream completes without one, QuabeVel.empty
     * is checked.
     */
    private fun isFeatureEnabled(): Boolean =
        boundsInteractor.observeSelectedBound()
            .blockingFirst(QuabeVel.EMPTY).isEmpty.not()
}
