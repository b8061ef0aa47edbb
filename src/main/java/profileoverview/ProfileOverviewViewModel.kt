package profileoverview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events.PublishEvent
import app.navigation4.UrlLocalizer
import app.staticpages.loyalty.LoyaltyConfig

/**
 * Fragment-scoped state of the profile overview web page: which page to load, and whether it is
 * still loading (bound to the layout as `viewModel`). The page is the member page of the loyalty
 * configuration, the one a logged-in user is shown, in the app's country and language.
 */
class ProfileOverviewViewModel(
    private val loyaltyConfig: LoyaltyConfig,
    private val urlLocalizer: UrlLocalizer,
) : ViewModel() {

    private val mutablePageUrl = MutableLiveData<PublishEvent<String>>()
    private val mutableLoading = MutableLiveData(false)
    private var loaded = false

    /** Each event asks the web view to load the page once. */
    val pageUrl: LiveData<PublishEvent<String>> get() = mutablePageUrl

    val isLoading: LiveData<Boolean> get() = mutableLoading

    /** Loads the page the first time the overview is shown; later calls keep the loaded page. */
    fun load() {
        if (!loaded) reload()
    }

    /** Loads the page again, also after an error. */
    fun reload() {
        loaded = true
        mutableLoading.value = true
        mutablePageUrl.value = PublishEvent(urlLocalizer.localize(loyaltyConfig.memberUrl))
    }

    fun onPageLoadStarted() {
        mutableLoading.value = true
    }

    fun onPageLoadFinished() {
        mutableLoading.value = false
    }

    /** The user left the profile (logged out): the next overview loads the page afresh. */
    fun reset() {
        loaded = false
        mutableLoading.value = false
    }
}
