package app.messagecenter.dialog

import app.bound.RedirectConditionChecker
import app.bound.RedirectConditionChecker.FailureCause.DATA_DOWNLOAD_FAILED
import app.bound.RedirectConditionChecker.Result.Fail
import app.bound.RedirectConditionChecker.Result.Success

/**
 * Result of the redirect check, sent back into the reducer. Only Success allows a redirect. Only a
 * DATA_DOWNLOAD_FAILED failure counts as a loading error. Any other failure sets neither flag,
 * leaving no redirect and no retry.
 */
data class OnRedirectConditionCheckDone(
    private val result: RedirectConditionChecker.Result,
) : DialogEvent() {

    val isIgnored: Boolean
        get() = result == Success

    val isDownloadFailed: Boolean
        get() = result is Fail && result.cause == DATA_DOWNLOAD_FAILED
}
