package app.trip3

/**
 * A boarding pass as the in-memory cache holds it after BoardingPassEncryptor has mapped the
 * stored row (the cache, BoardingPassRepository2, holds BoardingPass values).
 */
typealias EncryptedBoardingPass = BoardingPass
