/*
 * Shorthand checks for whether a LoginType is PNR or PROFILE.
 */
package auth.session

val LoginType.isPnr: Boolean
    get() = this === LoginType.PNR

val LoginType.isProfile: Boolean
    get() = this === LoginType.PROFILE
