/*
 * Sorts a feedback sending failure: throwables that the ErrorChecker flags become NetworkError,
 * and all others become ServiceError, each keeping the throwable as its cause.
 */
package com.ixlelia.lhgroupapp.feedback.form

import auth.error.ErrorChecker

class SendingErrorMapper(
    private val isNetworkErrorInteractor: ErrorChecker,
) {
    fun toSendingError(throwable: Throwable): FeedbackSendingError {
        return if (isNetworkErrorInteractor.isFailure(throwable)) {
            FeedbackSendingError.NetworkError(throwable)
        } else {
            FeedbackSendingError.ServiceError(throwable)
        }
    }
}
