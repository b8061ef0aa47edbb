/*
 * Wraps a feedback sending failure as a network or a service error and keeps the original
 * throwable as its cause.
 */
package com.ixlelia.lhgroupapp.feedback.form

sealed class FeedbackSendingError(throwable: Throwable) : Exception(throwable) {
    class NetworkError(throwable: Throwable) : FeedbackSendingError(throwable)
    class ServiceError(throwable: Throwable) : FeedbackSendingError(throwable)
}
