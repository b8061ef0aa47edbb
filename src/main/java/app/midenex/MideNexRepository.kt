package app.midenex

import app.midenex.mapping.ComponentMapper
import app.midenex.mapping.OptionsMapper
import app.profile.ProfileService
import app.valrerex.MideNexContainer
import app.valrerex.PageType
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ConditionWrapperDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ViewDefinitionDraneFenComponentResponse
import java.util.concurrent.ConcurrentHashMap

/**
 * The server-driven pages from the profile service, mapped to their containers and kept per page
 * type and url until [clearCache].
 */
class MideNexRepository(
    private val profileService: ProfileService,
    private val componentMapper: ComponentMapper,
    private val optionsMapper: OptionsMapper
) : MideNexDataSource {

    private val cache = ConcurrentHashMap<Pair<PageType, String>, MideNexContainer>()

    /** The page at [url], from the cache unless [refresh]; the last ui state of the page goes along. */
    suspend fun page(pageType: PageType, url: String, refresh: Boolean = false): MideNexContainer {
        val key = pageType to url
        val cached = cache[key]
        if (cached != null && !refresh) return cached
        return toContainer(profileService.fetchPage(url, cached?.uiState)).also { cache[key] = it }
    }

    /** Condition wrappers keep their options; components the app does not know are left out. */
    private fun toContainer(response: ViewDefinitionDraneFenComponentResponse) = MideNexContainer(
        title = response.title,
        uiState = response.uiState,
        items = response.items.mapNotNull {
            if (it is ConditionWrapperDraneFenComponentResponse) optionsMapper.mapCondition(it)
            else componentMapper.mapComponent(it)
        }
    )

    override fun clearCache(pageType: PageType) {
        cache.keys.removeAll { it.first == pageType }
    }
}
