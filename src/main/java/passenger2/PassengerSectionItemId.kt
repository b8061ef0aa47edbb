/*
 * Data class key for a passenger section whose generated equality compares index, first name and
 * last name.
 */
package passenger2

data class PassengerSectionItemId(
    private val index: Int,
    private val firstName: String,
    private val lastName: String
)
