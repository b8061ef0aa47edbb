/*
 * Builds the navigation action that opens the feedback form and puts the chosen entry parameter
 * into its argument bundle under the key "feedbackEntryParameter". The private outer constructor
 * and the private action class leave the companion factory as the only way to get the action.
 */
package com.ixlelia.lhgroupapp.feedback.form

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.navigation.param.FeedbackEntryParameter
import java.io.Serializable

public class FeedbackFormDirections private constructor() {
  private data class ActionSuccess(
    public val feedbackEntryParameter: FeedbackEntryParameter = FeedbackEntryParameter.HELP_AND_FEEDBACK,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_feedback_form

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The run-time type check decides whether the parameter is stored as a Parcelable or as a
        // Serializable; if it is neither, the bundle is returned empty.
        if (Parcelable::class.java.isAssignableFrom(FeedbackEntryParameter::class.java)) {
            result.putParcelable("feedbackEntryParameter",
                this.feedbackEntryParameter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FeedbackEntryParameter::class.java)) {
            result.putSerializable("feedbackEntryParameter",
                this.feedbackEntryParameter as Serializable)
        }
        return result
      }
  }

  public companion object {
    public fun toFeedbackForm(feedbackEntryParameter: FeedbackEntryParameter =
        FeedbackEntryParameter.HELP_AND_FEEDBACK): NavDirections = ActionSuccess(feedbackEntryParameter)
  }
}
