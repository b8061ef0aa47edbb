package app.quickactions

/** The quick-action bottom sheet (quickactions.QuickActionsSheet) under the name the trips tab checks for. */
typealias QuickActionsDialogFragment = quickactions.QuickActionsSheet
