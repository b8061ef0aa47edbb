package com.ixlelia.lhgroupapp

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.config4.AppConfigInitializer
import backend.BackendServer
import com.ixlelia.lhgroupapp.profile.serviceCard.ServiceCardEvent
import com.ixlelia.lhgroupapp.profile.serviceCard.ServiceCardViewModel
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltHostActivity
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Service card, with a profile session: the retry after the first, empty publish exchanges the session's access token (the
 * access-token client) for the STAT cookie, loads the wallet pass and the card's image (777 pixels wide) with it and publishes
 * the pass token and the stored image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class ServiceCardSessionLoadTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as DaggerAppComponent.SingletonCImpl

    @Before
    fun startApp() {
        backend = TestHost.start(app) { TestHost.oneId(it, scopes = true) + (AppConfigInitializer.SECONDARY_BASE_URL to "$it/") }
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    @Test
    fun retryWithASessionLoadsThePass() {
        TestHost.login(component.p05ProfileAuthenticator())
        component.tokenService().refreshSession(TestHost.LOGIN.refreshToken).blockingAwait()
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val serviceCard = ViewModelProvider(activity)[ServiceCardViewModel::class.java]

        // No pass is stored yet, so the first publish fails and the view model retries once (a load).
        serviceCard.sendEvent(ServiceCardEvent.OnInit(true))
        TestHost.idleUntil { !serviceCard.state.value?.jsonWebToken.isNullOrBlank() || serviceCard.state.value?.showErrorScreen == true }

        val access = component.tokenService().observeTokens().blockingGet().accessToken.value
        val pass = backend.requests.last { it.path.endsWith("wallet/google/") }
        assertEquals(access, pass.headers.entries.first { it.key.equals("STAT", true) }.value)
        assertTrue(serviceCard.state.value!!.jsonWebToken!!.isNotBlank())
        val image = serviceCard.state.value!!.imageRequest!!.data as ByteArray
        assertEquals(777, javax.imageio.ImageIO.read(image.inputStream()).width)
    }
}
