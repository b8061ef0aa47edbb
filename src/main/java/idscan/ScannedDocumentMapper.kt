/*
 * Converts the scanner SDK's Document into the app's ScannedDocument, reading each field by name
 * from extractedFields; a field missing from the map becomes null.
 */
package idscan

import com.wellenix.ides.Document
import com.ixlelia.lhgroupapp.idscan.ScannedDocument

class ScannedDocumentMapper {

    /**
     * The category must equal a DocumentType value exactly, including case, so "passport" maps to
     * UNKNOWN.
     */
    private fun toDocumentType(category: String): DocumentType {
        return DocumentType.values()
            .firstOrNull { it.value == category }
            ?: DocumentType.UNKNOWN
    }

    /**
     * Matching ignores case, so "female" gives FEMALE; null or unmatched input gives UNKNOWN.
     */
    private fun toSex(sex: String?): Sex {
        return Sex.values()
            .firstOrNull { it.value.equals(sex, ignoreCase = true) }
            ?: Sex.UNKNOWN
    }

    fun toScannedDocument(document: Document): ScannedDocument {
        val extractedFields = document.extractedFields
        return ScannedDocument(
            type = toDocumentType(document.category),
            id = document.id?: "",
            firstName = extractedFields["FirstName"]?.value,
            lastName = extractedFields["LastName"]?.value,
            gender = toSex(extractedFields["Sex"]?.value),
            nationality = extractedFields["NationalityName"]?.value,
            dateOfBirth = extractedFields["BirthDate"]?.value,
            documentNumber = extractedFields["DocumentNumber"]?.value,
            dateOfExpiry = extractedFields["ExpiryDate"]?.value,
            validForCountry = extractedFields["AddressCountry"]?.value
        )
    }
}
