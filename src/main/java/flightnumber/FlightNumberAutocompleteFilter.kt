/*
 * Ranks search-history entries against a typed query for flight number autocomplete.
 */
package flightnumber

class FlightNumberAutocompleteFilter {

    private val prefixLength = 2

    fun suggest(
        history: List<String>,
        query: CharSequence?,
        limit: Int
    ): List<String> {
        if (query != null) {
            return history
                .filter {
                    it.contains(query)
                }.sortedByDescending {
                    it
                        .replace(" ", "")
                        .take(prefixLength)
                        .startsWith(query)
                }.toList()
                .take(limit)
        } else {
            // A null query returns the whole history with no limit applied.
            return history.toList()
        }
    }
}
