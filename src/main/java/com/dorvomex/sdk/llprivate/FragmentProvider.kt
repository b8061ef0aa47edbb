/*
 * Wraps one fixed fragment as a function that always returns it.
 */
package com.dorvomex.sdk.llprivate

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
