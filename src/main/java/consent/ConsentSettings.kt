/*
 * Holds the user's three consent flags; toString labels them as Consent, not by the class name.
 */
package consent

data class ConsentSettings(
    val agreedAnalytics: Boolean,
    val agreedPersonalization: Boolean,
    val agreedAdvertising: Boolean

) {
    override fun toString() =
        "Consent(agreedAnalytics=$agreedAnalytics, agreedPersonalization=$agreedPersonalization, agreedAdvertising=$agreedAdvertising)"

}
