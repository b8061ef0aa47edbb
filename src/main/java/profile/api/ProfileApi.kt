/*
 * Retrofit suspend GET for the profile view definition, with the UI state passed as a request
 * header.
 */
package profile.api

import com.ixlelia.lhgroupapp.draneFen.data.api.model.ViewDefinitionDraneFenComponentResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface ProfileApi {
    @GET("v1/me/profile")
    suspend fun fetchProfile(
        @Header("uistate") uiState: String
    ): ViewDefinitionDraneFenComponentResponse
}
