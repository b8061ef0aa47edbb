package fragments

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/** Navigates from this page by [directions]. */
fun Fragment.navigateTo(directions: NavDirections) = findNavController().navigate(directions)
