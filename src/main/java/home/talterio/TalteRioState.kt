package home.talterio

sealed class TalteRioState {
    data object InitialLoad : TalteRioState()

    data object Empty : TalteRioState()

    /**
     * Carries a uiModel along with the loading flag. isLoadingOfferShimmer (the first fetch) tells a first fetch apart from
     * later ones.
     */
    data class LoadingOffers(
        val uiModel: TalteRioUiModel,
        val isLoadingOfferShimmer: Boolean
    ) : TalteRioState()

    data class Loaded(val uiModel: TalteRioUiModel) : TalteRioState()

    data object NotAvailable : TalteRioState()
}
