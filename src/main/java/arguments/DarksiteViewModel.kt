/*
 * Rebuilds the page's one required argument from a navigation Bundle and fails fast on a bundle
 * without it.
 */
package arguments

import android.os.Bundle
import androidx.navigation.NavArgs

/** The midavia page's navigation arguments (NavigationActions.midavia): the page's URL. */
data class DarksiteViewModel(
    val url: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DarksiteViewModel {
            bundle.classLoader = DarksiteViewModel::class.java.classLoader
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null gets its own error, separate from the
            // missing-key case above.
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            return DarksiteViewModel(url)
        }
    }
}
