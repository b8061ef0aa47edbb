/*
 * Throws a NullPointerException when the given value is null; otherwise does nothing.
 */
package app.util2

object NullChecks {

    fun requireNotNull(any: Any?) {
        if (any == null) {
            throw NullPointerException("Error @NonNull check: provided Null any")
        }
    }
}
