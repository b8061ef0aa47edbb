/*
 * Builds banner models and formatted text for the feedback screen from injected resource, locale
 * and settings sources. createMessage turns an optional eligibility flag into a banner type and
 * icon. formatPhoneNumber formats a number for the last known region. createWarning builds a
 * warning banner only while system settings are in use.
 */
package app.feedback.presenter

import android.telephony.PhoneNumberUtils
import app.banner.BannerType
import app.banner.BannerUiModel
import app.common.ApplicationLocaleProvider
import app.common.ResourceProvider
import app.config5.SystemSettingsSource
import app.res.DrawableRes
import app.res.ResourceIds

class FeedbackMessageFactory(
    private val stringProvider: ResourceProvider,
    private val localeProvider: ApplicationLocaleProvider,
    private val settingsProvider: SystemSettingsSource
) {

    fun createMessage(message: String, eligible: Boolean? = null): BannerUiModel {
        // Null, the default, selects the info style, true selects success and false selects error;
        // the icon below follows the same three-way mapping, so type and icon always match.
        val bannerType = when (eligible) {
            true -> BannerType.SUCCESS
            false -> BannerType.ERROR
            else -> BannerType.INFO
        }

        val iconRes = when (eligible) {
            true -> DrawableRes.ic_success
            false -> DrawableRes.ic_error
            else -> DrawableRes.ic_info
        }

        return BannerUiModel(
            bannerType = bannerType,
            message = message,
            showCollapseButton = true,
            isVisible = true,
            withAnimation = true,
            iconRes = iconRes
        )
    }

    fun formatPhoneNumber(phoneNumber: String): String? {
        // The region code is uppercased before formatting, so "us" becomes "US".
        // PhoneNumberUtils.formatNumber returns null when it cannot format the number, which is
        // why the result is nullable.
        val countryCode = localeProvider.getLastRegion().uppercase()
        return PhoneNumberUtils.formatNumber(phoneNumber, countryCode)
    }

    /**
     * Returns null whenever the system settings are not in use. The banner's expanded state is the
     * negated argument, so passing true collapses it.
     */
    fun createWarning(isExpanded: Boolean): BannerUiModel? {
        return if (settingsProvider.isUsingSystemSettings()) {
            // All three banner texts come from string resources, so the warning follows the
            // current locale.
            BannerUiModel(
                BannerType.WARNING,
                stringProvider.getStringFormatted(ResourceIds.warning_message),
                false,
                showCollapseButton = true,
                title = stringProvider.getStringFormatted(ResourceIds.warning_title),
                actionText = stringProvider.getStringFormatted(ResourceIds.warning_hint),
                isVisible = true,
                isCollapsed = isExpanded
            )
        } else {
            null
        }
    }
}
