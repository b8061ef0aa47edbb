/*
 * Unchecked error with a message and optional cause for topic groups.
 */
package com.ixlelia.lhgroupapp.customerService.data.topicGroups

class HelpCenterTopicGroupsInvalidException(message: String, cause: Throwable?) : RuntimeException(message, cause)
