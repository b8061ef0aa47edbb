package app.entry.action

/** The scan screens name the entry server's required step by this package. */
typealias DocumentType = app.entry.model.result.DocumentType
