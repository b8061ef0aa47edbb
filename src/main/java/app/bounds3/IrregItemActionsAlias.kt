package app.bounds3

/** The irregularity screen's action handlers (AllIrregItemActions) under the name its callers import. */
typealias IrregItemActions = AllIrregItemActions
