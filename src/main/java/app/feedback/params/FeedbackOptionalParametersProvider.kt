/*
 * Contract for supplying the optional parameters that go with feedback.
 */
package app.feedback.params

import com.ixlelia.lhgroupapp.ui.feedback.FeedbackOptionalParameters

interface FeedbackOptionalParametersProvider {
    fun getOptionalParameters(): FeedbackOptionalParameters
}
