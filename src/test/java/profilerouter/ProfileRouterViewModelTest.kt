/*
 * Drives the profile router with a hand-made AuthSource whose login type comes from a
 * BehaviorProcessor. The test pushes login types one at a time and reads the route after draining
 * the main looper each time.
 */
package profilerouter

import android.os.Looper
import app.auth.AuthState
import app.pnr2.RecentPnrData
import auth.session.LoginType
import auth2.AuthSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profilerouter.ProfileRouterViewModel.ProfileRoute

/** The profile tab shows the overview for a profile login only; no login or a booking-code login leads to the login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileRouterViewModelTest {

    /**
     * The processor starts unauthenticated and replays the latest type to each new subscriber, so
     * the router gets a value as soon as it subscribes.
     */
    private val loginState = BehaviorProcessor.createDefault(LoginType.UNAUTHENTICATED)

    private val authSource = object : AuthSource {
        override val authConfig: RecentPnrData? = null
        // Reads the processor's current value, which is non-null because the processor is created
        // with a default.
        override val authState: LoginType get() = loginState.value!!
        override val authStateFlow: Flowable<LoginType> = loginState
        override fun logout(): Completable = Completable.complete()
        override fun performAuthAction(authAction: AuthState): Completable = Completable.complete()
    }

    @Test
    fun routesFollowTheLoginType() {
        val router = ProfileRouterViewModel(authSource)
        // Idling the main looper runs anything posted to it, so the route is read after the update
        // has landed.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ProfileRoute.Login, router.route.value)

        loginState.onNext(LoginType.PROFILE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ProfileRoute.Overview, router.route.value)

        // A booking-code login returns to Login, so Overview depends on a PROFILE login, not on
        // being authenticated at all.
        loginState.onNext(LoginType.PNR)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ProfileRoute.Login, router.route.value)
    }
}
