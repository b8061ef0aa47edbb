/*
 * Navigation arguments for the go-to-profile screen. fromBundle reads hasBackButton and uses true
 * when the key is absent, which matches the constructor default.
 */
package onboarding.goToProfile

import android.os.Bundle
import androidx.navigation.NavArgs

data class GoToProfileFragmentArgs(
  val hasBackButton: Boolean = true,
) : NavArgs {

  public companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GoToProfileFragmentArgs {
      bundle.classLoader = GoToProfileFragmentArgs::class.java.classLoader
      val __hasBackButton : Boolean
      if (bundle.containsKey("hasBackButton")) {
        __hasBackButton = bundle.getBoolean("hasBackButton")
      } else {
        __hasBackButton = true
      }
      return GoToProfileFragmentArgs(__hasBackButton)
    }
  }
}
