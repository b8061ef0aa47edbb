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
         * Placeholder with empty strings, no origins and isSweetspot false. It is a
         * TalteRio, not a UiModel.
         */
        val DEFAULT_MODEL: TalteRio = TalteRio(
            destinationName = emptyString(),
            destinationImageUrl = emptyString(),
            isSweetspot = false,
            bookingUrl = emptyString(),
            origins = emptyList()
        )
    }
}
