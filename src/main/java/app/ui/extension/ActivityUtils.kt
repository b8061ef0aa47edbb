/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper layers, returning null for
 * other contexts. Also returns the last child fragment of the primary navigation fragment.
 */
package app.ui.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun Context.findActivity(): Activity? =
    when (this) {
        is Activity -> this
        is ContextWrapper -> this.baseContext.findActivity()
        else -> null
    }

fun FragmentActivity.getLastChildFragment(): Fragment? = supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()
