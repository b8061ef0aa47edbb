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

    /**
     * A null eligible value maps to INFO with the info icon. The type and the icon come from the
     * same three-way split, so they always match.
     */
    fun createMessage(message: String, eligible: Boolean? = null): BannerUiModel {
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
            type = bannerType,
            message = message,
            expandable = true,
            withAnimation = true,
            iconRes = iconRes
        )
    }

    fun formatPhoneNumber(phoneNumber: String): String? {
        // The locale's country code is upper-cased before being passed as the default country ISO.
        // The result is nullable because PhoneNumberUtils.formatNumber can return null when it
        // cannot format the number.
        val countryCode = localeProvider.getCountryIso().uppercase()
        return PhoneNumberUtils.formatNumber(phoneNumber, countryCode)
    }

    /**
     * Returns null whenever the warning setting is off. The banner's isExpanded gets the negated
     * argument, so passing true sets it to false.
     */
    fun createWarning(isExpanded: Boolean): BannerUiModel? {
        return if (settingsProvider.isWarningEnabled()) {
            BannerUiModel(
                BannerType.WARNING,
                stringProvider.getStringFormatted(ResourceIds.warning_message),
                false,
                isWarning = true,
                expandable = true,
                title = stringProvider.getStringFormatted(ResourceIds.warning_title),
                hint = stringProvider.getStringFormatted(ResourceIds.warning_hint),
                isExpanded = isExpanded.not()
            )
        } else {
            null
        }
    }
}
