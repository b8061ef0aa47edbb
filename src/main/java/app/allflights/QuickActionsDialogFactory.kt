package app.allflights

/** The trips tab's quick-action sheet factory (QuickActionsProvider) under the name the fragment injects. */
typealias QuickActionsDialogFactory = QuickActionsProvider
