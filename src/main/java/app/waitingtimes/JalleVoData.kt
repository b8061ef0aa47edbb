package app.waitingtimes

/** One terminal's security waiting times, as the waiting-times screen state holds them. */
typealias JalleVoData = terminal.TerminalUiModel
