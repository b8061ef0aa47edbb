/*
 * Builds the fixed error models for the help center and customer service screens, each pairing
 * title and description strings with the events its buttons send. Most use NETWORK_DATA, so the
 * string resources are what tell them apart.
 */
package app.helpcenter

import app.res.R
import com.ixlelia.lhgroupapp.customerService.CustomerServiceEvent

object HelpCenterErrorFactory {

    /**
     * Only a primary action, OnInit; the secondary fields stay null.
     */
    fun createNetworkDataError(): HelpCenterErrorUiModel = HelpCenterErrorUiModel(
        type = HelpCenterErrorUiModel.ErrorType.NETWORK_DATA,
        title = R.string.no_internet_title,
        description = R.string.no_internet_desc,
        primaryAction = CustomerServiceEvent.OnInit
    )

    /**
     * Adds a second button that sends OnHelpCenterWebClick, labelled with help_center_webview.
     */
    fun createNetworkErrorWithSecondary(): HelpCenterErrorUiModel = HelpCenterErrorUiModel(
        type = HelpCenterErrorUiModel.ErrorType.NETWORK_DATA,
        title = R.string.help_center_no_internet_title,
        description = R.string.help_center_no_internet_desc,
        primaryAction = CustomerServiceEvent.OnInit,
        secondaryButtonText = R.string.help_center_webview,
        secondaryAction = CustomerServiceEvent.OnHelpCenterWebClick
    )

    /**
     * No actions at all, so every optional field keeps its null default.
     */
    fun createContactOptionsError(): HelpCenterErrorUiModel = HelpCenterErrorUiModel(
        type = HelpCenterErrorUiModel.ErrorType.CONTACT_OPTIONS,
        title = R.string.help_error_cannot_retrieve_options_title,
        description = R.string.help_error_cannot_retrieve_options_desc
    )

    /**
     * Same buttons as createNetworkErrorWithSecondary, with customer_service texts.
     */
    fun createDefaultNetworkError(): HelpCenterErrorUiModel = HelpCenterErrorUiModel(
        type = HelpCenterErrorUiModel.ErrorType.NETWORK_DATA,
        title = R.string.customer_service_no_internet_title,
        description = R.string.customer_service_no_internet_desc,
        primaryAction = CustomerServiceEvent.OnInit,
        secondaryButtonText = R.string.help_center_webview,
        secondaryAction = CustomerServiceEvent.OnHelpCenterWebClick
    )

    /**
     * Same shape as createNetworkDataError, with network-failure texts.
     */
    fun createNetworkRetryError(): HelpCenterErrorUiModel = HelpCenterErrorUiModel(
        type = HelpCenterErrorUiModel.ErrorType.NETWORK_DATA,
        title = R.string.customer_service_network_failure_title,
        description = R.string.customer_service_network_failure_desc,
        primaryAction = CustomerServiceEvent.OnInit
    )
}
