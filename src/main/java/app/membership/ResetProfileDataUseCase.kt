/*
 * Resetting the profile here only suspends on the content source's sync.
 */
package app.membership

import app.model.ContentSource

class ResetProfileDataUseCase(private val repository: ContentSource) {

    suspend fun resetProfile() {
        repository.sync()
    }
}
