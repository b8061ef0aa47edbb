/*
 * Builds a transaction that swaps the fragment in a container but does not commit it. The last
 * fragment is removed, then the target is shown if its tag exists, or added otherwise.
 */
package app.capture

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

private fun FragmentTransaction.removeFirstFragment(fragmentManager: FragmentManager): FragmentTransaction {
    // This removes the last entry of fragments. With no fragments, the transaction is left
    // unchanged.
    fragmentManager.fragments
        .takeIf { it.isNotEmpty() }
        ?.last()
        ?.let { remove(it) }
    return this
}

private fun FragmentTransaction.addIfAbsent(
    fragmentManager: FragmentManager,
    @IdRes containerViewId: Int,
    fragment: Fragment,
    tag: String?
): FragmentTransaction {
    // Showing an existing fragment that has this tag avoids adding a second one.
    return fragmentManager
        .findFragmentByTag(tag)
        ?.let { show(it) }
        ?: add(containerViewId, fragment, tag)

}

internal fun FragmentManager.replaceFragment(
    @IdRes containerViewId: Int,
    fragment: Fragment,
    tag: String?,
    currentFragment: String?
): FragmentTransaction {
    // A matching tag means the target is already current, so an empty transaction is returned.
    return if (currentFragment == tag) {
        beginTransaction()
    } else {
        beginTransaction()
            .removeFirstFragment(this)
            .addIfAbsent(this, containerViewId, fragment, tag)
    }
}
