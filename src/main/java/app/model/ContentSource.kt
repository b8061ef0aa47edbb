package app.model

/**
 * A piece of content kept locally and refreshed from the backend (the profile service card):
 * [load] fetches it, [sync] wipes what is stored.
 */
interface ContentSource {
    suspend fun load()
    suspend fun sync()
    val name: String?
    val payload: ByteArray?
    val contentType: String
}
