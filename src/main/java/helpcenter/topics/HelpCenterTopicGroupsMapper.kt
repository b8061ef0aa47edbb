/*
 * Turns a raw key-value map into HelpCenterTopicGroups by serializing it to JSON with Moshi and
 * parsing that JSON back as the model. Any failure, including a null result, is wrapped in the
 * domain exception, so callers only need to catch that one type.
 */
package helpcenter.topics

import com.ixlelia.lhgroupapp.customerService.data.topicGroups.HelpCenterTopicGroupsInvalidException
import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterTopicGroups
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HelpCenterTopicGroupsMapper(
    private val moshi: Moshi
) {

    /**
     * Maps the raw data to [HelpCenterTopicGroups]
     *
     * Throws [HelpCenterTopicGroupsInvalidException] if the data is invalid
     */
    fun map(data: Map<String, Any>): HelpCenterTopicGroups {
        val topicGroupsMoshi = moshi.newBuilder().build()
        val topicGroupsAdapter = topicGroupsMoshi.adapter(HelpCenterTopicGroups::class.java)
        // A Map-of-Any adapter picks each value's adapter from its runtime type, so nested lists
        // and maps are written as JSON.
        val mapAdapter = topicGroupsMoshi
            .adapter<Map<String, Any?>>(
                Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    Any::class.java
                )
            )
        return try {
            // A null parse result is turned into an exception here so that it is wrapped below
            // like every other failure.
            topicGroupsAdapter.fromJson(mapAdapter.toJson(data))
                ?: throw IllegalArgumentException("Required value was null.")
        } catch (exception: Exception) {
            throw HelpCenterTopicGroupsInvalidException("Error parsing topic groups", exception)
        }
    }
}
