package identity

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the OneID login screen (NavigationActions.oneIdLoginFragment): the tag of the screen
 * that opened it, and whether the registration is asked for instead of the login.
 */
data class OneIdLoginFragmentArgs(
    val screenTag: String,
    val isGoToRegister: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("screenTag", screenTag)
        putBoolean("isGoToRegister", isGoToRegister)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OneIdLoginFragmentArgs {
            bundle.classLoader = OneIdLoginFragmentArgs::class.java.classLoader
            val screenTag = requireNotNull(bundle.getString("screenTag")) {
                "Argument \"screenTag\" is missing and does not have an android:defaultValue"
            }
            return OneIdLoginFragmentArgs(screenTag, bundle.getBoolean("isGoToRegister", false))
        }
    }
}
