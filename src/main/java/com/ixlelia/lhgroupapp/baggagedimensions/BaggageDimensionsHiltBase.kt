package com.ixlelia.lhgroupapp.baggagedimensions

import alertdialog.BaseAlertDialogFragment

/** Base of the dimensions page's dialogs (Hilt style): their members come from the app component on attach (BaseAlertDialogFragment). */
abstract class BaggageDimensionsHiltBase : BaseAlertDialogFragment()
