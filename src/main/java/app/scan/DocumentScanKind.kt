/*
 * Maps each scan kind to the string key used in the enabled-scan list.
 */
package app.scan

enum class DocumentScanKind(val key: String) {
    ID_SCAN("ID_DOCUMENT_SCAN")
}
