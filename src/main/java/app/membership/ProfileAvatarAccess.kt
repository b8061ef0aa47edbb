/*
 * Reads avatar bytes and name from the content source; a null payload throws
 * IllegalStateException.
 */
package app.membership

import app.model.ContentSource

class ProfileAvatarAccess(private val repository: ContentSource) {
    fun getAvatarBytes(): ByteArray = checkNotNull(repository.payload) { "No service card stored" }
    fun getDisplayName() = repository.name
}
