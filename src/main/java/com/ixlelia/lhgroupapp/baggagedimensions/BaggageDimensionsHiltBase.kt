package com.ixlelia.lhgroupapp.baggagedimensions

import android.content.Context
import alertdialog.BaseAlertDialogFragment
import dagger.hilt.EntryPoints
import di.FragmentInjector

/** Base of the dimensions page's dialogs (Hilt style): their members come from the app component on attach. */
abstract class BaggageDimensionsHiltBase : BaseAlertDialogFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryPoints.get(context.applicationContext, FragmentInjector::class.java).inject(this)
    }
}
