package app.boardingpass

/**
 * Builds the intent a boarding pass notification opens for one flight of a bound: the boarding
 * passes when there are some, else the flight's trip page (boardingpass.BoardingPassPendingIntentProvider).
 */
typealias IxbeRio = notification.PendingIntentProvider
