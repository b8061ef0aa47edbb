package app.analytics

/* Events of the trip assistant under the names other callers use. */
typealias TransferCardClick = TransferCardEntrypointClick
typealias TransferCardVisible = TransferCardEntrypointVisible
typealias BoardingPassCancelled = Cancelled
typealias BoardingPassDisabled = Disabled
