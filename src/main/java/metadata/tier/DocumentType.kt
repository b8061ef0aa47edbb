package metadata.tier

/**
 * The tier (category) a metadata source reports its entries under; the same type as the step of
 * a metadata entry (app.entry.model.result.DocumentType), which the entries are built with.
 */
typealias DocumentType = app.entry.model.result.DocumentType
