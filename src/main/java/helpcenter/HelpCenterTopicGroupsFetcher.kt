/*
 * Hands topic group fetching straight to the injected repository, without caching or mapping the
 * result.
 */
package helpcenter

import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterTopicGroups

class HelpCenterTopicGroupsFetcher(
    private val repository: HelpCenterRepository
) {

    suspend fun fetchTopicGroups(): HelpCenterTopicGroups {
        return repository.fetchTopicGroups()
    }
}
