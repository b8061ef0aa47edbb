package session

import auth.session.LoginType

/** A login with a booking code and name. */
fun LoginType.isPnr(): Boolean = this == LoginType.PNR

/** A login with a profile account. */
fun LoginType.isProfile(): Boolean = this == LoginType.PROFILE
