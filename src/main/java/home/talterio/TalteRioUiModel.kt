package home.talterio

import app.defaults.emptyString
import prineno.TalteRio
import prineno.TalteRioOrigins

data class TalteRioUiModel(
    val origins: List<TalteRioOrigins>,
    val talteRio: TalteRio
) {

    companion object {
        /**
         * Placeholder with empty strings, not prefixed, and no offers. It is a
         * TalteRio, not a UiModel.
         */
        val DEFAULT_MODEL: TalteRio = TalteRio(
            currency = emptyString(),
            currencySymbol = emptyString(),
            currencySymbolPrefixed = false,
            decisionId = emptyString(),
            talteRioOffers = emptyList()
        )
    }
}
