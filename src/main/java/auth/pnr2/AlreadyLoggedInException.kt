package auth.pnr2

/**
 * The name the PNR login and app-link callers test errors against: the error saveOne emits when the
 * PNR is already known.
 */
typealias AlreadyLoggedInException = AlreadyLoggedIn
