/*
 * Holds a fixed list of URI scheme names and exposes it as one combined list. Each entry is a bare
 * scheme name with no colon or slashes. Nothing here matches or opens links.
 */
package app.firebase2

class AllowedSchemes {
    /**
     * These are 28 entries, and list order is kept.
     */
    private val bankSchemes = listOf(
        "bepgenapp",
        "nl.abnamro.ideal",
        "nl-asnbank-ideal",
        "bunq",
        "shb-nlpriv",
        "intent",
        "knab-app",
        "moneyougonl",
        "nl.rabobank.ideal",
        "nl-regiobank-ideal",
        "nl-snsbank-ideal",
        "triodosmobilebanking",
        "kbcacsapp",
        "be.kbc.psd2paymentinitiation",
        "be.kbc.security.ask.oauth.approve",
        "belacsapp",
        "ubsmok",
        "cbcacsapp",
        "bankid",
        "bnppfacsapp",
        "alipays",
        "nl.rabobank.idealv2",
        "nl.abnamro.deeplink.psd2.consent",
        "mpocket.online.ansimclick",
        "bawagpsk",
        "csmobiletoken",
        "ideal2-ing-nl",
        "caixabank"
    )

    /**
     * Prepending "market" puts it at index 0, so schemes has 29 entries.
     */
    val schemes: List<String> = listOf("market") + bankSchemes

}
