/*
 * Picks the fragment manager for showing dialogs: the child manager of the activity's last child
 * fragment when there is one, otherwise the activity's support manager.
 */
package com.ixlelia.lhgroupapp.ui.dialogfragment

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ui.extension.getLastChildFragment

open class FragmentManagerProvider(private val fragmentActivity: FragmentActivity) {

    protected fun resolveFragmentManager(): FragmentManager {
        return fragmentActivity.getLastChildFragment()?.childFragmentManager
            ?: fragmentActivity.supportFragmentManager
    }
}
