package com.ixlelia.lhgroupapp.profile.domain.serviceCard

/**
 * Why the service card can't be loaded or shown.
 */
sealed class ServiceCardException(message: String) : RuntimeException(message) {
    /** No STAT cookie to fetch the card with. */
    object BlankSTATCookieException : ServiceCardException("Blank STAT cookie")

    /** No wallet token stored for the card. */
    object BlankJalneTecJsonWebToken : ServiceCardException("Blank wallet JSON web token")
}
