/*
 * Asks Play's review manager for review info and, when that succeeds, launches the review flow on
 * the activity. The callback gets false if the request fails.
 */
package app.rating

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReviewLauncher(
    private val activity: Context,
) {

    /**
     * The context passed in must be an Activity, or this cast throws.
     */
    private val reviewManager = ReviewManagerFactory.create((activity as Activity).baseContext)

    fun requestReview(
        onFinished: (Boolean) -> Unit = {},
    ) {
        val request = reviewManager.requestReviewFlow()

        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = reviewManager.launchReviewFlow(activity as Activity, reviewInfo)
                // Reports true once the flow completes, whatever its outcome.
                flow.addOnCompleteListener { _ ->
                    onFinished(true)
                }
            } else {
                onFinished(false)
            }
        }
    }
}
