package dbregistry

import java.util.concurrent.ConcurrentHashMap

/**
 * The app's databases by file name, registered for the debug tools (when metrics are on) so they can
 * list and open them.
 */
object DatabaseRegistry {

    private val databases = ConcurrentHashMap<String, Class<*>>()

    /** Registers the database class kept in the file name; a second registration of the name replaces it. */
    fun register(name: String, databaseClass: Class<*>) {
        databases[name] = databaseClass
    }
}
