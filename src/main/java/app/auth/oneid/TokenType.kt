/*
 * Names the two token kinds: the UDH SSO token and the access token.
 */
package app.auth.oneid

enum class TokenType {
    ONE_ID_UDH_SSO_TOKEN,
    ONE_ID_ACCESS_TOKEN;
}
