/*
 * Builds the scan, upload and base fragments for a document type; as a Serializable it can be put
 * into a Bundle or Intent.
 */
package app.scan.ui

import app.entry.action.DocumentType
import app.entry.model.EntryResponse
import java.io.Serializable

interface ScanNavigator : Serializable {
    fun createScanFragment(action: DocumentType): ScanFragment
    fun createUploadFragment(
        action: DocumentType,
        responseUpload: EntryResponse,
    ): CallbackFragment
    fun getBaseFragment(): ScanBaseFragment
}
