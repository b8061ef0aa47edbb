/*
 * Builds HelpCenterViewModel by hand from the activity's Hilt component, so the assisted factory
 * can receive a bound id. Each test then drives it only by pushing events and polling state.value.
 * Effects are caught by effectOf, which starts collecting on a background coroutine before the
 * triggering action runs. One lazily built activity serves each test, so the booking selector's
 * view model and the help center's share its view-model store. The last test feeds the selector's
 * navigation effect into the help center's bound id.
 */
package com.ixlelia.lhgroupapp.customerService

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.feedback.presenter.ContactOptionItem
import app.feedback.presenter.HelpCenterContactOption
import app.feedback.presenter.HelpCenterTopicItem
import backend.BackendServer
import com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexEffect
import com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexEvent
import com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexViewModel
import com.ixlelia.lhgroupapp.start.StartTestApplication
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.lifecycle.withCreationCallback
import hiltmap.HiltViewModelMap
import hiltmap.TestHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
 * The help center's view model (from the Hilt map's assisted factory) lists the topics of the
 * customer service's help-center menu; an opened topic lists its contact options, whose chat option
 * leads to the chatbot with the option's link and, when a booking was picked in the booking
 * selector, that booking.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class HelpCenterViewModelTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    /**
     * Lazy, so the activity is built on first use and then reused by helpCenter and by the
     * selector within the same test.
     */
    private val activity by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    /**
     * Gets the entry point from the activity's component and builds a HiltViewModelFactory from
     * its keys and builder. The creation callback makes Hilt call Factory.create(boundId).
     * ViewModelProvider returns an instance already in the store for this class, so a second call
     * in one test would ignore a new boundId.
     */
    private fun helpCenter(boundId: String?): HelpCenterViewModel {
        val component = ActivityComponentManager(activity).generatedComponent()
            as HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
        val factory = HiltViewModelFactory(component.viewModelKeys, activity.defaultViewModelProviderFactory,
            component.viewModelComponentBuilder)
        return ViewModelProvider(activity.viewModelStore, factory,
            activity.defaultViewModelCreationExtras.withCreationCallback<HelpCenterViewModel.Factory> { it.create(boundId) })
            .get(HelpCenterViewModel::class.java)
    }

    /**
     * Collects the first effect of type E on Dispatchers.Default. The 200 ms sleep gives the
     * collector time to subscribe before the action runs, since an effect emitted earlier is lost
     * if the flow does not replay. The test polls until the collector completes, then takes the
     * result.
     */
    private inline fun <reified E> effectOf(effects: Flow<Any>, action: () -> Unit): E {
        val effect = CoroutineScope(Dispatchers.Default).async { effects.first { it is E } as E }
        Thread.sleep(200)
        action()
        TestHost.idleUntil { effect.isCompleted }
        return runBlocking { effect.await() }
    }

    /** Opens the topic "Flight delayed or cancelled" and selects its first contact option. */
    private fun chatOfIrregTopic(viewModel: HelpCenterViewModel): CustomerServiceEffect.NavigateToChatAssistant {
        // Every item is cast to a non-expandable topic, so any other item kind in the list throws
        // ClassCastException.
        val topics = viewModel.state.value!!.items.map { (it as HelpCenterTopicItem.HelpCenterTopicNonExpandableItem).menuItem }
        // single() requires exactly one topic with this text.
        viewModel.push(CustomerServiceEvent.OnChatItemDetailClick(topics.single { it.text == "Flight delayed or cancelled" }))
        TestHost.idleUntil { viewModel.state.value!!.items.any { it is ContactOptionItem } }
        // Only the first contact option is used, and the next line requires it to be the chat
        // assistant.
        val option = viewModel.state.value!!.items.filterIsInstance<ContactOptionItem>().first()
        assertTrue(option.type is HelpCenterContactOption.LinkContactOption.ChatAssistant)
        return effectOf(viewModel.effects) { viewModel.push(CustomerServiceEvent.OnPathItemSelected(option)) }
    }

    @Test
    fun topicsFromTheMenuThenTheChatOptionOfAnOpenedTopic() {
        val viewModel = helpCenter(null)
        // The menu loads asynchronously, so the test waits for a non-empty list.
        TestHost.idleUntil { viewModel.state.value?.items?.isNotEmpty() == true }

        // take(5) compares only the first five topics, so more may follow.
        assertEquals(listOf("Rebook my flight", "Refund my ticket", "Baggage", "Flight delayed or cancelled", "Miles & More"),
            viewModel.state.value!!.items.take(5).map { (it as HelpCenterTopicItem.HelpCenterTopicNonExpandableItem).menuItem.text })
        val chat = chatOfIrregTopic(viewModel)
        assertTrue(chat.url, chat.url.startsWith("https://chat.example.invalid/") && "in_app=true" in chat.url)
        // Without a bound id, no booking data travels with the chat option.
        assertEquals(null, chat.pnrData)
    }

    /** A sub-topic of an opened topic (Baggage's "Delayed baggage"), selected, lists its own contact options. */
    @Test
    fun aSelectedSubTopicListsItsContactOptions() {
        val viewModel = helpCenter(null)
        TestHost.idleUntil { viewModel.state.value?.items?.isNotEmpty() == true }
        val topics = viewModel.state.value!!.items.map { (it as HelpCenterTopicItem.HelpCenterTopicNonExpandableItem).menuItem }
        viewModel.push(CustomerServiceEvent.OnChatItemDetailClick(topics.single { it.text == "Baggage" }))
        // Opening "Baggage" loads its sub-topics; the test waits until at least one is listed.
        TestHost.idleUntil { viewModel.state.value!!.items.any { it is HelpCenterTopicItem.HelpCenterSubTopicNonExpandableItem } }
        val delayed = viewModel.state.value!!.items.filterIsInstance<HelpCenterTopicItem.HelpCenterSubTopicNonExpandableItem>()
            .single { it.menuItem.text == "Delayed baggage" }
        // A sub-topic is selected with OnChatItemSelected, while a top-level topic is opened with
        // OnChatItemDetailClick.
        viewModel.push(CustomerServiceEvent.OnChatItemSelected(delayed.menuItem))
        TestHost.idleUntil { viewModel.state.value!!.items.any { it is ContactOptionItem } }
        val options = viewModel.state.value!!.items.filterIsInstance<ContactOptionItem>()
        // The first option must be self-service and the last a call; options in between are not
        // checked.
        assertTrue(options.toString(), options.first().type is HelpCenterContactOption.SelfService && options.last().type is HelpCenterContactOption.Call)
    }

    @Test
    fun theBookingPickedInTheSelectorGoesWithTheChatOption() {
        // The booking is stored before the selector's OnInit, so its bounds include it.
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val selector = HiltViewModelMap.viewModel(activity, ZenteDexViewModel::class.java)
        val picked = effectOf<ZenteDexEffect.OnNavigateToHelpCenter>(selector.effects) {
            // The pushes run inside the action, so they happen after effectOf's collector has had
            // time to subscribe.
            selector.push(ZenteDexEvent.OnInit)
            TestHost.idleUntil { selector.state.value?.bounds?.isNotEmpty() == true }
            selector.push(ZenteDexEvent.OnBoundClick(selector.state.value!!.bounds.first()))
        }

        val viewModel = helpCenter(picked.boundId)
        // Waits for both the booking data and the topics, because chatOfIrregTopic reads the
        // topics straight away.
        TestHost.idleUntil { viewModel.state.value?.boundData != null && viewModel.state.value!!.items.isNotEmpty() }
        val chat = chatOfIrregTopic(viewModel)
        assertEquals("XYZ789", chat.pnrData!!.pnr)
        assertEquals("Smith", chat.pnrData!!.lastName)
        // "XYZ789" and "Smith" come from the stored booking, while "irreg" comes from the chat
        // option.
        assertEquals("irreg", chat.pnrData!!.start)
    }
}
