package boardingpass.model

/** The boarding pass screen's names for the shared boarding pass models of app.boardingpass.model. */
typealias BoardingPassGridStateUiModel = app.boardingpass.model.PassengerSelection
typealias BoardingPassStatus = app.boardingpass.model.BoardingPassStatus
typealias BoardingPassPlaceHolderUiModel = app.boardingpass.model.BoardingPassStatusUiModel
