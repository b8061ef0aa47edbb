/*
 * Maps each TitleId to a localized screen title through the ResourceProvider. Most ids resolve a
 * fixed string resource. The boarding pass titles share one plurals resource, the privacy
 * statement resource is chosen by PrivacyStatementTitleProvider on each call, and DEFAULT yields
 * an empty string.
 */
package app.navigation4

import com.ixlelia.lhgroupapp.foundation.android.TitleId
import privacy.PrivacyStatementTitleProvider
import app.res.PluralIds
import app.res.ResourceIds
import app.common.ResourceProvider

class TitleResolver(
    private val stringProvider: ResourceProvider,
    private val privacyStatementTitleProvider: PrivacyStatementTitleProvider
) {
    /**
     * An expression-bodied when with no else branch, so the compiler requires a branch for every
     * TitleId, and a new id must get a title here before the code builds.
     */
    fun titleFor(id: TitleId): String = when (id) {
        // Each plain branch passes a single resource id with no format arguments.
        TitleId.CHECK_IN -> stringProvider.getStringFormatted(ResourceIds.Rh)
        TitleId.CHECK_OUT -> stringProvider.getStringFormatted(ResourceIds.w3)
        // Quantity 1 selects the singular form of the plurals resource that the multiple-pass
        // title also uses; in English this is the "one" category.
        TitleId.BOARDING_PASS_SINGLE -> stringProvider.getQuantityString2(PluralIds.l, 1)
        // In English, 2 falls in the "other" category, which any count above 1 would also reach;
        // languages with a separate form for two pick that form, so the exact number still
        // matters.
        TitleId.BOARDING_PASS_MULTIPLE -> stringProvider.getQuantityString2(PluralIds.l, 2)
        TitleId.EDIT_SEAT -> stringProvider.getStringFormatted(ResourceIds.u5)
        TitleId.PROFILE -> stringProvider.getStringFormatted(ResourceIds.zf)
        // Every newline in the resolved text is replaced by a space, so a two-line label such as
        // A\nB becomes the single-line title A B.
        TitleId.PROFILE_REGISTER -> stringProvider.getStringFormatted(ResourceIds.yf).replace("\n", " ")
        TitleId.MORE_LEGAL_TERMS_AND_CONDITIONS -> stringProvider.getStringFormatted(ResourceIds.Xb)
        // The resource id is asked from the provider on every call, so the resource can differ
        // between calls; the chosen id is then resolved like the others.
        TitleId.CONSENT_MANAGER_PRIVACY_STATEMENT -> stringProvider.getStringFormatted(privacyStatementTitleProvider.titleResId())
        TitleId.MORE_IMMIGRATION_REGULATIONS -> stringProvider.getStringFormatted(ResourceIds.rb)
        TitleId.MORE_SPECIAL_CARE -> stringProvider.getStringFormatted(ResourceIds.Ub)
        TitleId.HAND_BAGGAGE_DIMENSIONS -> stringProvider.getStringFormatted(ResourceIds.Ig)
        TitleId.MORE_CHECK_IN_INFO -> stringProvider.getStringFormatted(ResourceIds.Va)
        TitleId.MORE_AT_THE_AIRPORT -> stringProvider.getStringFormatted(ResourceIds.Ma)
        TitleId.MORE_ON_BOARD -> stringProvider.getStringFormatted(ResourceIds.vb)
        TitleId.MORE_CONTACT -> stringProvider.getStringFormatted(ResourceIds.La)
        TitleId.MANAGE_BOOKING -> stringProvider.getStringFormatted(ResourceIds.C5)
        TitleId.MORE_LEGAL_PRIVACY_STATEMENT_FOR_CALIFORNIA_RESIDENTS -> stringProvider.getStringFormatted(ResourceIds.Kb)
        TitleId.MORE_LEGAL_DO_NOT_SELL_MY_PERSONAL_INFORMATION -> stringProvider.getStringFormatted(ResourceIds.cb)
        TitleId.MORE_CONDITIONS_OF_CARRIAGE -> stringProvider.getStringFormatted(ResourceIds.Xa)
        TitleId.BOOK_FLIGHT_AWARD -> stringProvider.getStringFormatted(ResourceIds.s2)
        TitleId.BOOK_FLIGHT -> stringProvider.getStringFormatted(ResourceIds.M2)
        TitleId.CONSENT_MANAGER_COOKIE_POLICY -> stringProvider.getStringFormatted(ResourceIds.Q3)
        TitleId.CODE_OF_CONDUCT -> stringProvider.getStringFormatted(ResourceIds.B3)
        TitleId.MORE_PASSENGER_RIGHTS -> stringProvider.getStringFormatted(ResourceIds.yb)
        TitleId.MORE_CURRENT_FLIGHT_INFO -> stringProvider.getStringFormatted(ResourceIds.Za)
        TitleId.MORE_EXTRA_SERVICES_ADDITIONAL_BAGGAGE -> stringProvider.getStringFormatted(ResourceIds.hb)
        TitleId.MORE_EXTRA_SERVICES_SEAT_RESERVATION -> stringProvider.getStringFormatted(ResourceIds.kb)
        TitleId.MORE_EXTRA_SERVICES_UPGRADE -> stringProvider.getStringFormatted(ResourceIds.lb)
        TitleId.MORE_EXTRA_ALL_SERVICES -> stringProvider.getStringFormatted(ResourceIds.ib)
        TitleId.MORE_PLAN_BAGGAGE -> stringProvider.getStringFormatted(ResourceIds.Ab)
        TitleId.MORE_PLAN_SPECIAL_REQUIREMENTS -> stringProvider.getStringFormatted(ResourceIds.Fb)
        TitleId.MORE_PLAN_TRAVEL_CLASSES -> stringProvider.getStringFormatted(ResourceIds.Hb)
        TitleId.MORE_PLAN_HOTEL_AND_TRANSFER -> stringProvider.getStringFormatted(ResourceIds.Bb)
        TitleId.MORE_PLAN_LOUNGES -> stringProvider.getStringFormatted(ResourceIds.Db)
        TitleId.MORE_PLAN_PETS -> stringProvider.getStringFormatted(ResourceIds.Eb)
        TitleId.MORE_BAGGAGE_CALCULATOR -> stringProvider.getStringFormatted(ResourceIds.Oa)
        TitleId.MORE_CARRY_ON_BAGGAGE -> stringProvider.getStringFormatted(ResourceIds.Ra)
        TitleId.MORE_BAGGAGE_PROBLEMS -> stringProvider.getStringFormatted(ResourceIds.Pa)
        TitleId.MORE_EXCESS_BAGGAGE -> stringProvider.getStringFormatted(ResourceIds.eb)
        TitleId.MORE_DIGITAL_BAGGAGE_SERVICES -> stringProvider.getStringFormatted(ResourceIds.bb)
        TitleId.MORE_BAGGAGE_OTHERS -> stringProvider.getStringFormatted(ResourceIds.wb)
        TitleId.MORE_SPORTS_BAGGAGE -> stringProvider.getStringFormatted(ResourceIds.Vb)
        TitleId.MORE_ELECTRONIC_BAG_TAG -> stringProvider.getStringFormatted(ResourceIds.db)
        TitleId.MORE_CHECKED_BAGGAGE -> stringProvider.getStringFormatted(ResourceIds.Wa)
        TitleId.MORE_EXCLUSIVE_SERVICES -> stringProvider.getStringFormatted(ResourceIds.fb)
        TitleId.MORE_BAGGAGE_BENEFITS -> stringProvider.getStringFormatted(ResourceIds.Na)
        TitleId.MORE_BENEFITS_DURING_TRAVEL -> stringProvider.getStringFormatted(ResourceIds.Qa)
        // No provider call is made; the title is the empty string.
        TitleId.DEFAULT -> ""
        TitleId.FAQ -> stringProvider.getStringFormatted(ResourceIds.W8)
        TitleId.TRAVEL_BRIEFING -> stringProvider.getStringFormatted(ResourceIds.ac)
        TitleId.HELP_CENTER -> stringProvider.getStringFormatted(ResourceIds.d8)
        TitleId.TRAVEL_BY_TRAIN -> stringProvider.getStringFormatted(ResourceIds.Ug)
        TitleId.DESTINATION_FINDER -> stringProvider.getStringFormatted(ResourceIds.B2)
    }
}
