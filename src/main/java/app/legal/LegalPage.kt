/*
 * Lists the legal pages that LegalLinkBuilder can build URLs for.
 */
package app.legal

enum class LegalPage {
    DATA_PROTECTION,
    MORE_INFO,
    TERMS_CONDITIONS
}
