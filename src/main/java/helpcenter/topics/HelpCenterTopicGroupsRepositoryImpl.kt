/*
 * Reads the topicGroups document from the helpCenter Firestore collection and passes its fields to
 * HelpCenterTopicGroupsMapper. A missing or empty document is logged at info level and produces
 * empty topic groups. A parsed result is logged together with its groups before it is returned.
 */
package helpcenter.topics

import app.coroutines.DispatcherProvider
import app.logging3.AppLogger
import com.google.firebase.firestore.FirebaseFirestore
import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterTopicGroups
import helpcenter.HelpCenterRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Fetches the help center topic groups from a Firestore document
 */
class HelpCenterTopicGroupsRepositoryImpl(
    private val firestore: FirebaseFirestore,
    private val mapper: HelpCenterTopicGroupsMapper,
    private val dispatcherProvider: DispatcherProvider
) : HelpCenterRepository {
    companion object {
        const val HELP_CENTER_COLLECTION_PATH = "helpCenter"
        const val HELP_CENTER_TOPIC_GROUPS_DOCUMENT_PATH = "topicGroups"
    }

    /**
     * Runs on the default dispatcher and only rethrows cancellation; every other failure yields empty topic groups.
     */
    override suspend fun fetchTopicGroups(): HelpCenterTopicGroups = withContext(dispatcherProvider.defaultDispatcher()) {
        // This turns on Firestore's own logging for the whole process, and it does so again on
        // every call.
        FirebaseFirestore.setLoggingEnabled(true)

        try {
            val topicsGroupDocument = firestore
                .collection(HELP_CENTER_COLLECTION_PATH)
                .document(HELP_CENTER_TOPIC_GROUPS_DOCUMENT_PATH)
                .get()
                .await()

            // A document that does not exist yields null here, so the check below treats absent
            // and empty data the same way.
            val topicGroupsMap: Map<String, Any>? = if (topicsGroupDocument.exists()) {
                topicsGroupDocument.data
            } else {
                null
            }

            if (topicGroupsMap.isNullOrEmpty()) {
                AppLogger.logInfo("getTopicGroups: Snapshot or data is invalid, return empty topic groups.")
                // The labelled return leaves the withContext block early with the empty result, so
                // the mapper is never called.
                return@withContext HelpCenterTopicGroups.empty()
            }

            mapper
                .map(topicGroupsMap)
                .also { topicGroups -> AppLogger.logInfo("getTopicGroups: Topic groups received: ${topicGroups.groups}") }
        } catch (throwable: Throwable) {
            // Because Throwable is caught, cancellation must be rethrown explicitly or the
            // coroutine would carry on as if it had not been cancelled.
            if (throwable is CancellationException) throw throwable
            AppLogger.logError(throwable, "getTopicGroups: Failed to map topic groups.")
            HelpCenterTopicGroups.empty()
        }
    }
}
