/*
 * Contract for a provider that reports its tier and its list of metadata entries.
 */
package device

import document.DocumentType
import app.entry.model.Metadata

interface MetadataSource {
    fun getTier(): DocumentType
    fun getEntries(): List<Metadata>
}
