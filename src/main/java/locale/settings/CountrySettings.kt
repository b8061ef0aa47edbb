/*
 * Contract for storing country settings; countryCode defaults to null.
 */
package locale.settings

interface CountrySettings {
    fun set(useSystemSettings: Boolean, countryCode: String? = null)
}
