/*
 * Stores, reads, deletes and uploads feedback. Reads go from the DAO through FeedbackDbMapper into
 * models, and writes go the other way. Sending maps a model to request content, builds a multipart
 * request and uploads it. submitFeedback appends freshly created metadata parameters before
 * saving, while updateFeedback saves the model as it is, so a later change does not add the
 * metadata a second time. markAsReadyToSend and sendFeedback(id) reload stored rows by id and skip
 * any id that has no row.
 */
package feedback

import app.feedback.model.FeedbackModel
import app.feedback2.FeedbackApi
import app.feedback3.FeedbackDao
import feedback.repository.FeedbackRepository
import feedback2.FeedbackMetadataPartsCreator
import feedback2.FeedbackRequestCreator
import feedback3.FeedbackContent
import feedback3.FeedbackGroup
import feedback3.FlightKey
import logging.Logger2
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime

class FeedbackRepositoryImpl(
    private val feedbackDao: FeedbackDao,
    private val feedbackService: FeedbackApi,
    private val feedbackRequestCreator: FeedbackRequestCreator,
    private val feedbackFixedParamsCreator: FeedbackMetadataPartsCreator,
    private val feedbackWithParamsMapper: FeedbackWithParamsMapper,
    private val feedbackDBMapper: FeedbackDbMapper
) : FeedbackRepository {

    override suspend fun submitFeedback(feedback: FeedbackModel) {
        val feedbackParams = feedbackFixedParamsCreator.create()

        // Metadata parameters go after the caller's params. Row ids come from the feedback id and
        // the parameter name, so a caller parameter sharing a name with a metadata parameter
        // produces rows with the same id.
        val adjustedFeedback =
            feedback.copy(params = feedback.params + feedbackParams)

        feedbackDBMapper.toFeedbackDb(adjustedFeedback).let { feedbackWithParameters ->
            feedbackDao.saveFeedbackWithParameters(feedbackWithParameters)
        }

        Logger2.debug("Successfully added  feedback")
    }

    override suspend fun deleteFeedback(feedbackId: String) {
      feedbackDao.deleteFeedbackById(feedbackId = feedbackId)
    }

    suspend fun removeFeedback(id: String) {
        feedbackDao.removeFeedback(id)
    }

    override suspend fun getFeedbackForGroup(source: FeedbackGroup): FeedbackModel? {
        // Returns null when no stored feedback matches the group's value.
        return feedbackDao.getFeedbackBySource(source.value)?.let {
            feedbackDBMapper.toFeedback(it)
        }
    }

    override suspend fun getFeedbackForFlight(flightFeedbackId: FlightKey): FeedbackModel? {
        // The flight key's toString() text is used as the stored feedback id.
        return feedbackDao.getFeedbackWithParameters(flightFeedbackId.toString())?.let {
            feedbackDBMapper.toFeedback(it)
        }
    }

    override suspend fun getAllFeedbacks(): List<FeedbackModel> {
        return feedbackDao.getAllFeedbacks().map { feedbackDBMapper.toFeedback(it) }
    }

    override suspend fun deleteFeedbacks(feedbackIds: List<String>) {
        feedbackDao.deleteFeedbacks(feedbackIds)
    }

    override suspend fun getFeedbackCount(boundId: String): Flow<Int> {
        // The DAO's Flow is returned as it is, with no mapping applied.
        return feedbackDao.observeCountByBoundId(boundId)
    }

    override suspend fun deleteExpiredFeedbacks(expirationDateTime: DateTime) {
        feedbackDao.deleteExpired(expirationDateTime)
    }

    suspend fun sendFeedback(feedback: FeedbackModel) {
        Logger2.debug("FeedbackAF sending: ${feedback.content}")
        // Rating and key parameter names are turned into strings by the mapper here, before the
        // multipart request is built.
        val feedbackRequest: FeedbackContent = feedbackWithParamsMapper.toFeedbackRequest(feedback)
        val feedbackMultipartRequest = feedbackRequestCreator.createMultipartRequest(feedbackRequest)
        // A null file list is replaced by an empty one, so the upload call always receives a list.
        feedbackService.uploadFeedback(feedbackMultipartRequest.feedback, feedbackMultipartRequest.files.orEmpty())
        Logger2.debug("FeedbackAF ${feedbackRequest.issueDescription} sent")
    }

    /**
     * Sends the stored feedback with this id; nothing is sent when none is stored under it.
     */
    override suspend fun sendFeedback(id: String) {
        feedbackDao.getFeedbackWithParameters(id)?.let { sendFeedback(feedbackDBMapper.toFeedback(it)) }
    }

    /**
     * Stores the changed model over the row with its id (the DAO replaces it), without adding the
     * metadata parameters again.
     */
    override suspend fun updateFeedback(feedback: FeedbackModel) {
        feedbackDao.saveFeedbackWithParameters(feedbackDBMapper.toFeedbackDb(feedback))
    }

    override suspend fun markAsReadyToSend(feedbackIds: List<String>) {
        // Each id is loaded, flagged and saved in turn. An id with no stored feedback is skipped
        // without an error.
        feedbackIds.forEach { id ->
            feedbackDao.getFeedbackWithParameters(id)?.let { stored ->
                updateFeedback(feedbackDBMapper.toFeedback(stored).copy(readyToSend = true))
            }
        }
    }
}
