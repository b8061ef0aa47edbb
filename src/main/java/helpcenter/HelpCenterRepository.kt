/*
 * Abstracts where topic groups come from, as a single suspending call.
 */
package helpcenter

import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterTopicGroups

interface HelpCenterRepository {

    suspend fun fetchTopicGroups(): HelpCenterTopicGroups
}
