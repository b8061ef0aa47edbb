package webstate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The web view's state a screen keeps across views: whether no page has been loaded yet. */
class WebViewStateHolder {
    private val hasNoUrlData = MutableLiveData(true)
    val hasNoUrl: LiveData<Boolean> get() = hasNoUrlData

    fun updateHasNoUrl(hasNoUrl: Boolean) {
        hasNoUrlData.value = hasNoUrl
    }
}
