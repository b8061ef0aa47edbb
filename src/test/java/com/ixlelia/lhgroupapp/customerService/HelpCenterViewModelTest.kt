package com.ixlelia.lhgroupapp.customerService

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.feedback.presenter.ContactOptionItem
import app.feedback.presenter.HelpCenterContactOption
import app.feedback.presenter.HelpCenterTopicItem
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.lifecycle.withCreationCallback
import hiltmap.TestHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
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
 * J38: the help center's view model (from the Hilt map's assisted factory) lists the topics of the
 * customer service's help-center menu; an opened topic lists its contact options, and its chat
 * option leads to the chatbot with the option's link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class HelpCenterViewModelTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun topicsFromTheMenuThenTheChatOptionOfAnOpenedTopic() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val component = ActivityComponentManager(activity).generatedComponent()
            as HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
        val factory = HiltViewModelFactory(component.viewModelKeys, activity.defaultViewModelProviderFactory,
            component.viewModelComponentBuilder)
        val viewModel = ViewModelProvider(activity.viewModelStore, factory,
            activity.defaultViewModelCreationExtras.withCreationCallback<HelpCenterViewModel.Factory> { it.create(null) })
            .get(HelpCenterViewModel::class.java)
        TestHost.idleUntil { viewModel.state.value?.items?.isNotEmpty() == true }

        val topics = viewModel.state.value!!.items.map { (it as HelpCenterTopicItem.HelpCenterTopicNonExpandableItem).menuItem }
        assertEquals(listOf("Rebook my flight", "Refund my ticket", "Baggage", "Flight delayed or cancelled", "Miles & More"),
            topics.take(5).map { it.text })

        viewModel.push(CustomerServiceEvent.OnChatItemDetailClick(topics[3]))
        TestHost.idleUntil { viewModel.state.value!!.items.any { it is ContactOptionItem } }
        val options = viewModel.state.value!!.items.filterIsInstance<ContactOptionItem>()
        assertTrue(options.map { it.type.key }.toString(), options.first().type is HelpCenterContactOption.LinkContactOption.ChatAssistant)

        val effect = CoroutineScope(Dispatchers.Default).async {
            viewModel.effects.first { it is CustomerServiceEffect.NavigateToChatAssistant } as CustomerServiceEffect.NavigateToChatAssistant
        }
        Thread.sleep(200)
        viewModel.push(CustomerServiceEvent.OnPathItemSelected(options.first()))
        TestHost.idleUntil { effect.isCompleted }
        val url = kotlinx.coroutines.runBlocking { effect.await() }.url
        assertTrue(url, url.startsWith("https://chat.example.invalid/") && "in_app=true" in url)
    }
}
