/*
 * Distinguishes no login, a profile login and a PNR login.
 */
package auth.session

enum class LoginType {
    UNAUTHENTICATED,
    PROFILE,
    PNR,
}
