/*
 * Checks that the subscription interactor skips resending a request whose checksum is already
 * stored, and that the app subscribes a stored booking with the messaging token. The first test
 * wires the interactor by hand: a Retrofit API aimed at the backend, every dispatcher on the
 * RxJava IO scheduler, and a checksum store kept in DataStore preferences. The second test starts
 * the whole app through TestHost and waits for the backend to record the subscriptions.
 */
package com.ixlelia.lhgroupapp.notification.data.subscription

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config5.ConfigStrings
import app.coroutines2.DefaultDispatcherProvider
import app.logging3.CrashReporter
import app.network.error.createService
import app.notification.subscription.SubscriptionChecksumStore
import app.preferences.DataStorePreferences
import backend.BackendServer
import backend.endpoints.ServiceMessagesMoreEndpoints
import com.ixlelia.lhgroupapp.notification.data.subscription.api.DeviceData
import com.ixlelia.lhgroupapp.notification.data.subscription.api.Subscription
import com.ixlelia.lhgroupapp.notification.data.subscription.api.SubscriptionRequest
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import subscription.DeviceDataValidator
import subscription.SubscriptionApi

/** A push subscription is sent once; the same request again is not re-sent (its checksum is stored). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscribeForPushNotificationsInteractorTest {

    @Test
    fun subscriptionIsSentOnceAndTheSameRequestIsNotResent() {
        // use() closes the backend even when an assertion fails.
        BackendServer.start().use { backend ->
            ConfigStrings.baseUrl = backend.baseUrl
            // With the base URL ending in drs/v2/, the subscribe call is recorded with the path
            // "drs/v2/subscribe".
            val api = Retrofit.Builder().client(OkHttpClient())
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .createService("${backend.baseUrl}/drs/v2/", SubscriptionApi::class.java)
            // The same IO scheduler fills all five dispatcher slots.
            val io = Schedulers.io()
            val store = SubscriptionChecksumStore(DataStorePreferences(ApplicationProvider.getApplicationContext()))
            val interactor = SubscribeForPushNotificationsInteractor(api, DefaultDispatcherProvider(io, io, io, io, io),
                SubscriptionRequestChecksumCalculator(), store, DeviceDataValidator(), CrashReporter)
            val request = SubscriptionRequest(
                DeviceData("en", "DE", "device-1", "14", "Pixel", appVersion = "6.444.1", pushNotificationToken = "token-1", appId = "app"),
                listOf(Subscription("FLIGHT", "LH400-2024-06-01"), Subscription("PNR", "ABC123")))

            // blockingAwait returns only once the first subscribe has finished.
            interactor.subscribe(request).blockingAwait()
            val deadline = System.currentTimeMillis() + 5_000
            // The checksum is written asynchronously, so the test polls every 20 ms for up to 5
            // seconds. Without this wait, the second call could run before the checksum exists and
            // send again.
            while (store.getChecksum().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
            // The same request yields the same checksum, so this call must not reach the backend.
            interactor.subscribe(request).blockingAwait()

            assertEquals(1, backend.requests.count { it.path == "drs/v2/subscribe" })
            // The backend keeps each device's subscriptions as type-to-value pairs, in request
            // order.
            assertEquals(listOf("FLIGHT" to "LH400-2024-06-01", "PNR" to "ABC123"), ServiceMessagesMoreEndpoints.subscriptions["device-1"])
        }
    }

    /** Through the app: the token FCM hands the messaging service, then an added booking: its and its flights' subscriptions are sent. */
    @Test
    @Config(application = StartTestApplication::class)
    fun theAddedBookingIsSubscribedWithTheToken() {
        val app = ApplicationProvider.getApplicationContext<StartTestApplication>()
        val backend = TestHost.start(app)
        // try/finally stops the backend even if the test fails.
        try {
            // The token passed to onNewToken is the one the later subscribe request must carry.
            Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onNewToken("token-7")
            TestHost.storeBooking(app, "XYZ789", "John", "Smith")
            // Waits until any device has a "booking" subscription, since the sync runs
            // asynchronously.
            TestHost.idleUntil { ServiceMessagesMoreEndpoints.subscriptions.values.any { list -> list.any { it.first == "booking" } } }

            // Quoted, the token must appear as a JSON string value in the last subscribe body.
            assertTrue(backend.requests.last { it.path == "drs/v2/subscribe" }.body.contains("\"token-7\""))
            val subscribed = ServiceMessagesMoreEndpoints.subscriptions.values.single { list -> list.any { it.first == "booking" } }
            assertTrue(subscribed.toString(), subscribed.any { it.first == "booking" && it.second.startsWith("XYZ789/") })
            // Only the first two slash parts of each flight entry are compared, for example
            // "OS/112/…" becomes "OS/112".
            assertEquals(subscribed.toString(), listOf("OS/112", "OS/355"),
                subscribed.filter { it.first == "flight" }.map { it.second.split('/').take(2).joinToString("/") })
        } finally {
            TestHost.stop(backend)
        }
    }
}
