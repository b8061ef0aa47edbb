package app.boundevent

import androidx.lifecycle.LiveData
import app.analytics.AppScreen
import app.events.PublishEvent
import base.BaseView

/**
 * A screen that shows one bound and reacts to what its bound view model publishes about it.
 */
interface BoundEventHost : BaseView {
    val eventsLiveData: LiveData<PublishEvent<BoundEvent>>
    fun appScreen(): AppScreen
    fun canHandleBack(): Boolean
    fun closeScreen()
}
