package app.allflights

/** The trips tab's list controller is its presenter. */
typealias AllFlightsUiController = AllFlightsPresenter

/** The component the presenter drives is the trips tab's UI component. */
typealias AllFlightsUiState = AllFlightsUiComponent
