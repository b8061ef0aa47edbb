package document

/**
 * The entry server's journey step under the name the journey service, the metadata entries and
 * their sources import it by: one type with app.entry.model.result.DocumentType.
 */
typealias DocumentType = app.entry.model.result.DocumentType
