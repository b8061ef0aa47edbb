package app.resource

/**
 * Path and checksum of a resource on the server.
 */
data class ServerResource(
    val path: String,
    val checksum: String
) {
    /**
     * Whitespace-only paths count as no path, not just the empty string.
     */
    val hasPath: Boolean
        get() = path.isNotBlank()
}
