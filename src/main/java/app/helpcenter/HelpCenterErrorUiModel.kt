/*
 * Describes one error screen: its kind, text resources and up to two button actions, with value
 * equality over all six fields.
 */
package app.helpcenter

import androidx.annotation.StringRes
import com.ixlelia.lhgroupapp.customerService.CustomerServiceEvent

/**
 * Title and description are string resource ids; the action and label fields default to null when
 * a factory omits them.
 */
class HelpCenterErrorUiModel(
    val type: ErrorType,
    @StringRes val title: Int,
    @StringRes val description: Int,
    val primaryAction: CustomerServiceEvent? = null,
    @StringRes val secondaryButtonText: Int? = null,
    val secondaryAction: CustomerServiceEvent? = null
) {
    /**
     * Coarse kind of error; several distinct models share NETWORK_DATA.
     */
    enum class ErrorType {
        NETWORK_DATA,
        CONTACT_OPTIONS
    }

    /**
     * Compares every field, including both actions and the secondary label.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelpCenterErrorUiModel) return false

        if (type != other.type) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (primaryAction != other.primaryAction) return false
        if (secondaryButtonText != other.secondaryButtonText) return false
        if (secondaryAction != other.secondaryAction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        // Null optional fields contribute 0, so models without buttons still hash consistently
        // with equals.
        result = 31 * result + (primaryAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryButtonText?.hashCode() ?: 0)
        result = 31 * result + (secondaryAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "HelpCenterErrorUiModel(type=$type, title=$title, description=$description, primaryAction=$primaryAction, secondaryButtonText=$secondaryButtonText, secondaryAction=$secondaryAction)"
}
