package app.profile

import com.ixlelia.lhgroupapp.draneFen.data.api.model.ViewDefinitionDraneFenComponentResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

/**
 * The profile service behind bisAltUrl, built by Retrofit in
 * app.network.di.ServiceProvider.provideProfileService: the server-driven pages
 * (app.midenex.MideNexRepository).
 */
interface ProfileService {
    /** The page definition at [url] (a server-driven page's source url); [uiState] goes as the uistate header. */
    @GET
    suspend fun fetchPage(
        @Url url: String,
        @Header("uistate") uiState: String?
    ): ViewDefinitionDraneFenComponentResponse
}
