/*
 * Holds the success screen's navigation argument, the entry point it was opened from, which
 * defaults to HELP_AND_FEEDBACK when the bundle lacks it.
 */
package app.feedback

import android.os.Bundle
import android.os.Parcelable
import com.ixlelia.lhgroupapp.navigation.param.FeedbackEntryParameter
import androidx.navigation.NavArgs
import java.io.Serializable

data class SuccessFragmentArgs(
    val feedbackEntryParameter: FeedbackEntryParameter = FeedbackEntryParameter.HELP_AND_FEEDBACK
) : NavArgs {

    companion object {
        /**
         * Reads values from a [Bundle] to create an instance of [SuccessFragmentArgs].
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuccessFragmentArgs {
            // Uses this class's loader so the bundle can unmarshal the app's
            // FeedbackEntryParameter value.
            bundle.classLoader = SuccessFragmentArgs::class.java.classLoader
            return SuccessFragmentArgs(
                if (bundle.containsKey("feedbackEntryParameter")) {
                    // Guards the cast below: it throws only if FeedbackEntryParameter is neither
                    // Parcelable nor Serializable.
                    if (!Parcelable::class.java.isAssignableFrom(FeedbackEntryParameter::class.java) &&
                        !Serializable::class.java.isAssignableFrom(FeedbackEntryParameter::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            FeedbackEntryParameter::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                    // A present key holding null is rejected with an exception, while a missing
                    // key falls back to the default below.
                    bundle["feedbackEntryParameter"] as FeedbackEntryParameter?
                        ?: throw IllegalArgumentException("Argument \"feedbackEntryParameter\" is marked as non-null but was passed a null value.")
                } else {
                    FeedbackEntryParameter.HELP_AND_FEEDBACK
                }
            )
        }
    }
}
