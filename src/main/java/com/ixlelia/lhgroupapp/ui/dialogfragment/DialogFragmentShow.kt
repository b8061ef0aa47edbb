package com.ixlelia.lhgroupapp.ui.dialogfragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows a dialog fragment tagged with its class name (BaseDialogFragment's own show uses its dialogTag). */
fun DialogFragment.show(fragmentManager: FragmentManager) {
    show(fragmentManager, this::class.java.name)
}
