package app.lifecycle

import androidx.fragment.app.Fragment

/** The screens registered while they exist (BookingResultFragment registers itself on create). */
val registeredFragments = mutableSetOf<Fragment>()

fun registerFragment(fragment: Fragment) {
    registeredFragments.add(fragment)
}

fun unregisterFragment(fragment: Fragment) {
    registeredFragments.remove(fragment)
}
