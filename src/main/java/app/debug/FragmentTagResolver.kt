package app.debug

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Resolves a string for a [Fragment] or an [Activity] together with a [Bundle].
 */
interface FragmentTagResolver {
    /**
     * The FragmentManager is passed with the fragment, and a non-null string must always be
     * returned.
     */
    fun resolveFragmentTag(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        bundle: Bundle,
    ): String

    fun resolveActivityTag(
        activity: Activity,
        bundle: Bundle,
    ): String
}
