/*
 * Creates the navigation directions that leave the after-flight feedback form. One reopens the
 * form with a bound id and flight counter; the other goes to the success screen with an entry
 * parameter. Both direction classes are private, so the companion factories are the only way to
 * get them. Each builds its Bundle with keys that must match what the form fragment reads back.
 */
package com.ixlelia.lhgroupapp.feedback.form.afterflight

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.ixlelia.lhgroupapp.feedback.R
import com.ixlelia.lhgroupapp.navigation.param.FeedbackEntryParameter
import java.io.Serializable

/**
 * Builds the actions that leave the after-flight form, each with its arguments and action id.
 */
class FeedbackAfterFlightActions {

    companion object {

        fun actionAnotherFeedback(
            boundIdForFeedbackAfterFlight: String,
            flightCounterForFeedbackAfterFlight: Int,
        ): NavDirections {
            // Both values are stored as given; the Bundle is built only when the arguments
            // property is read.
            return ActionAnotherFeedbackAfterFlightFormFragment(boundIdForFeedbackAfterFlight, flightCounterForFeedbackAfterFlight)
        }

        fun actionSuccess(feedbackEntryParameter: FeedbackEntryParameter): NavDirections {
            return ActionSuccess(feedbackEntryParameter)
        }
    }

    private data class ActionAnotherFeedbackAfterFlightFormFragment(
        private val boundIdForFeedbackAfterFlight: String,
        private val flightCounterForFeedbackAfterFlight: Int,
    ) : NavDirections {

        override val actionId: Int = R.id.actionAnotherFeedbackAfterFlightFormFragment

        /**
         * A fresh Bundle is built on each read. The key strings must match those read in the
         * fragment's onBoundView, or the next form opens without its bound and with counter 0.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("boundIdForFeedbackAfterFlight", this.boundIdForFeedbackAfterFlight)
            result.putInt("flightCounterForFeedbackAfterFlight", this.flightCounterForFeedbackAfterFlight)
            return result
        }
    }

    /**
     * The default only applies when a caller omits the argument; the factory always passes one.
     */
    private data class ActionSuccess(
        private val feedbackEntryParameter: FeedbackEntryParameter = FeedbackEntryParameter.AFTER_FLIGHT,
    ) : NavDirections {

        override val actionId: Int = R.id.actionSuccessActivity

        override val arguments: Bundle get() {
            val result = Bundle()
            // The type check picks the Bundle method at runtime. If FeedbackEntryParameter is
            // neither Parcelable nor Serializable, the key is simply absent from the returned
            // Bundle.
            if (Parcelable::class.java.isAssignableFrom(FeedbackEntryParameter::class.java)) {
                result.putParcelable("feedbackEntryParameter", this.feedbackEntryParameter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FeedbackEntryParameter::class.java)) {
                result.putSerializable("feedbackEntryParameter", this.feedbackEntryParameter as Serializable)
            }
            return result
        }
    }
}
