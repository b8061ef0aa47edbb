/*
 * Chooses the help-center texts and navigation target from one flag: when isPollingEnabled() is
 * true, every getter returns the alternatives string or ALTERNATIVES action, and otherwise the
 * service-center string or SERVICE_CENTER action. Each getter reads the flag on its own call and
 * nothing is cached, so if the flag changes between calls, the labels and destination can
 * disagree.
 */
package help

import irreg.ViewActionType
import app.common.ResourceProvider
import app.res.ResourceIds
import app.stream.StreamPollState

class HelpCenterLabels(
    private val stringProvider: ResourceProvider,
    private val helpCenterStatusProvider: StreamPollState
) {
    fun getPrimaryTitle(): String {
        return if (helpCenterStatusProvider.isPollingEnabled()) {
            stringProvider.getStringFormatted(ResourceIds.help_center_alternatives_title)
        } else {
            stringProvider.getStringFormatted(ResourceIds.help_center_service_center_title)
        }
    }

    fun getDestination(): ViewActionType {
        return if (helpCenterStatusProvider.isPollingEnabled()) {
            ViewActionType.ALTERNATIVES
        } else {
            ViewActionType.SERVICE_CENTER
        }
    }

    fun getSubtitle(): String {
        return if (helpCenterStatusProvider.isPollingEnabled()) {
            stringProvider.getStringFormatted(ResourceIds.help_center_alternatives_subtitle)
        } else {
            stringProvider.getStringFormatted(ResourceIds.help_center_service_center_subtitle)
        }
    }

    /**
     * With polling on, this returns the same string as getPrimaryTitle. With polling off, it
     * returns the service-center label instead of its title.
     */
    fun getSecondaryTitle(): String {
        return if (helpCenterStatusProvider.isPollingEnabled()) {
            stringProvider.getStringFormatted(ResourceIds.help_center_alternatives_title)
        } else {
            stringProvider.getStringFormatted(ResourceIds.help_center_service_center_label)
        }
    }

    /**
     * This differs from getSecondaryTitle only when polling is on, where it gives the alternatives
     * label rather than its title. With polling off, both return help_center_service_center_label.
     */
    fun getFallbackTitle(): String {
        return if (helpCenterStatusProvider.isPollingEnabled()) {
            stringProvider.getStringFormatted(ResourceIds.help_center_alternatives_label)
        } else {
            stringProvider.getStringFormatted(ResourceIds.help_center_service_center_label)
        }
    }
}
