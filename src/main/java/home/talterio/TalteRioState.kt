package home.talterio

sealed class TalteRioState {
    data object InitialLoad : TalteRioState()

    data object Empty : TalteRioState()

    /**
     * Carries a uiModel along with the loading flag. isInitialLoad tells a first fetch apart from
     * later ones.
     */
    data class LoadingOffers(
        val uiModel: TalteRioUiModel,
        val isInitialLoad: Boolean
    ) : TalteRioState()

    data class Loaded(val uiModel: TalteRioUiModel) : TalteRioState()

    data object NotAvailable : TalteRioState()
}
