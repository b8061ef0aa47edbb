package fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.fragment.navigateIfAtDestination as navigateFragmentIfAtDestination

/** app.fragment's navigation helper, under the package and parameter names the baggage details screen uses. */
fun Fragment.navigateIfAtDestination(@IdRes thisDestination: Int, nextDestination: NavDirections) =
    navigateFragmentIfAtDestination(thisDestination, nextDestination)
