/*
 * Defines the user actions and lifecycle signals that the customer service screen sends for
 * handling. Most cases are objects or data classes, which compare by value. The three cases that
 * wrap a selected item are plain classes, so two instances are never equal, even when they hold
 * the same item.
 */
package com.ixlelia.lhgroupapp.customerService

import app.feedback.presenter.ContactOptionItem
import app.menu.ui.MenuItem2

/**
 * Events of the customer service screen
 */
sealed class CustomerServiceEvent {

    sealed class EventBase : CustomerServiceEvent()

    data object OnInitConfigs : CustomerServiceEvent()

    data object OnInit : CustomerServiceEvent()

    data object OnHelpCenterWebClick : CustomerServiceEvent()

    data class OnCallNotSupported(val phoneNumber: String) : CustomerServiceEvent()

    data object OnAppFeedbackClick : CustomerServiceEvent()

    class OnPathItemSelected(val item: ContactOptionItem) : CustomerServiceEvent()

    data object OnRegionSwitchClick : CustomerServiceEvent()

    data class OnToggleRegionBannerExpandedState(val isExpanded: Boolean) : CustomerServiceEvent()

    data object OnBack : CustomerServiceEvent()

    data object OnDismissDialDialog : CustomerServiceEvent()

    class OnChatItemSelected(val item: MenuItem2) : CustomerServiceEvent()

    class OnChatItemDetailClick(val item: MenuItem2.BaseItem.NonExpandableItem) : CustomerServiceEvent()
}
