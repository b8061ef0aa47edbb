/*
 * Hands its single suspend call straight to the content source's load.
 */
package app.membership

import app.model.ContentSource

class ClearProfileDataInteractor(private val repository: ContentSource) {
    suspend fun clearProfileData() {
        repository.load()
    }
}
