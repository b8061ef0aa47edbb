package jallevo.model

/** The terminal picked in the waiting-times list (its checkpoints are the rows). */
typealias Airport = terminal.TerminalUiModel
