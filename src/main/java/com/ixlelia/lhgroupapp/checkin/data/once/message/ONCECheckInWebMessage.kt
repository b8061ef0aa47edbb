/*
 * Defines the messages exchanged with the check-in web widget as a closed hierarchy, where each
 * subclass fixes its type string through the superclass constructor. Moshi-generated adapters map
 * each property to the JSON key named in its @Json annotation, and the base type property to the
 * key held in TYPE. Most subclasses override toString so logs show fixed block characters instead
 * of field values.
 */
package com.ixlelia.lhgroupapp.checkin.data.once.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums.AvailableStatus
import app.enums.ClosingType
import app.enums.DocumentType
import app.enums.TransferStatus

/**
 * Messages exchanged with the ONCE check-in web widget, told apart by their [type].
 *
 * The string representations of most messages mask their personal or session data.
 */
sealed class ONCECheckInWebMessage(
    @Json(name = TYPE)
    val type: String
) {

    /**
     * Each public constant is the type value of exactly one subclass below, so a new message needs
     * both a constant here and a subclass passing it.
     */
    companion object {
        const val CAPABILITIES_REQUEST = "ONCECapabilitiesRequest"
        const val CAPABILITIES_RESPONSE = "ONCECapabilitiesResponse"
        const val SCAN_DOCUMENT_REQUEST = "ONCEScanDocumentRequest"
        const val SCAN_DOCUMENT_RESPONSE = "ONCEScanDocumentResponse"
        const val DOCUMENT_REQUEST = "ONCEDocumentRequest"
        const val DOCUMENT_REQUEST_STATUS = "ONCEDocumentRequestStatus"
        const val DOCUMENT_AVAILABLE_REQUEST = "ONCEDocumentAvailableRequest"
        const val DOCUMENT_AVAILABLE_REQUEST_STATUS = "ONCEDocumentAvailableRequestStatus"
        const val CLOSE = "ONCEClose"
        const val FLOW_END = "ONCEFlowEnd"

        /**
         * Private because only Unknown uses it.
         */
        private const val UNKNOWN = "UNKNOWN"
        const val TYPE = "type"
    }

    /**
     * A plain class with no fields, so equality is by identity and the default toString would
     * print a hash; the override gives a stable text.
     */
    @JsonClass(generateAdapter = true)
    class CapabilitiesRequest : ONCECheckInWebMessage(type = CAPABILITIES_REQUEST) {
        override fun toString(): String = "CapabilitiesRequest()"
    }

    @JsonClass(generateAdapter = true)
    data class CapabilitiesResponse(
        @Json(name = "listOfCapabilities")
        val capabilities: List<String>
    ) : ONCECheckInWebMessage(type = CAPABILITIES_RESPONSE) {
        /**
         * Masks the whole list, whatever its size, including an empty one.
         */
        override fun toString(): String =
            "CapabilitiesResponse(listOfCapabilities='\u2588\u2588\u2588\u2588\u2588')"
    }

    /**
     * Not a data class, so two requests with the same sessionId are not equal.
     */
    @JsonClass(generateAdapter = true)
    class ScanDocumentRequest(
        @Json(name = "sessionId")
        val sessionId: String
    ) : ONCECheckInWebMessage(type = SCAN_DOCUMENT_REQUEST) {
        override fun toString(): String =
            "ScanDocumentRequest(sessionId='\u2588\u2588\u2588\u2588\u2588')"
    }

    @JsonClass(generateAdapter = true)
    data class ScanDocumentResponse(
        @Json(name = "status")
        val status: String,
        @Json(name = "documentId")
        val documentId: String
    ) : ONCECheckInWebMessage(type = SCAN_DOCUMENT_RESPONSE) {
        /**
         * status is masked, while documentId is printed as it is.
         */
        override fun toString(): String =
            "ScanDocumentResponse(status='\u2588\u2588\u2588\u2588\u2588', documentId='$documentId')"
    }

    /**
     * firstName may be null, while lastName, docId and sessionId must be present when parsed.
     */
    @JsonClass(generateAdapter = true)
    data class DocumentRequest(
        @Json(name = "bookingReference")
        val bookingReference: String,
        @Json(name = "docType")
        val docType: DocumentType,
        @Json(name = "firstName")
        val firstName: String?,
        @Json(name = "lastName")
        val lastName: String,
        @Json(name = "docId")
        val docId: String,
        @Json(name = "sessionId")
        val sessionId: String
    ) : ONCECheckInWebMessage(type = DOCUMENT_REQUEST) {
        /**
         * Every field is masked, so a null firstName and a present one log the same text.
         */
        override fun toString(): String =
            "DocumentRequest(bookingReference='\u2588\u2588\u2588\u2588\u2588', docType='\u2588\u2588\u2588\u2588\u2588', firstName='\u2588\u2588\u2588\u2588\u2588', lastName='\u2588\u2588\u2588\u2588\u2588', docId='\u2588\u2588\u2588\u2588\u2588', sessionId='\u2588\u2588\u2588\u2588\u2588')"
    }

    @JsonClass(generateAdapter = true)
    data class DocumentRequestStatus(
        @Json(name = "docId")
        val docId: String,
        @Json(name = "sessionId")
        val sessionId: String,
        @Json(name = "transferStatus")
        val transferStatus: TransferStatus
    ) : ONCECheckInWebMessage(type = DOCUMENT_REQUEST_STATUS) {
        /**
         * transferStatus is masked without quotes, unlike the string fields.
         */
        override fun toString(): String =
            "DocumentRequestStatus(docId='\u2588\u2588\u2588\u2588\u2588', sessionId='\u2588\u2588\u2588\u2588\u2588', transferStatus=\u2588\u2588\u2588\u2588\u2588)"
    }

    /**
     * Carries the same fields as DocumentRequest except docId.
     */
    @JsonClass(generateAdapter = true)
    data class DocumentAvailableRequest(
        @Json(name = "bookingReference")
        val bookingReference: String,
        @Json(name = "docType")
        val docType: DocumentType,
        @Json(name = "firstName")
        val firstName: String?,
        @Json(name = "lastName")
        val lastName: String,
        @Json(name = "sessionId")
        val sessionId: String
    ) : ONCECheckInWebMessage(type = DOCUMENT_AVAILABLE_REQUEST) {
        /**
         * Masks all five fields, including a null firstName.
         */
        override fun toString(): String =
            "DocumentAvailableRequest(bookingReference='\u2588\u2588\u2588\u2588\u2588', docType='\u2588\u2588\u2588\u2588\u2588', firstName='\u2588\u2588\u2588\u2588\u2588', lastName='\u2588\u2588\u2588\u2588\u2588', sessionId='\u2588\u2588\u2588\u2588\u2588')"
    }

    @JsonClass(generateAdapter = true)
    data class DocumentAvailableRequestStatus(
        @Json(name = "sessionId")
        val sessionId: String,
        @Json(name = "availableStatus")
        val availableStatus: AvailableStatus
    ) : ONCECheckInWebMessage(type = DOCUMENT_AVAILABLE_REQUEST_STATUS) {
        override fun toString(): String =
            "DocumentAvailableRequestStatus(sessionId='\u2588\u2588\u2588\u2588\u2588', availableStatus=\u2588\u2588\u2588\u2588\u2588)"
    }

    /**
     * Keeps the data-class toString, so closingType appears in logs as is.
     */
    @JsonClass(generateAdapter = true)
    data class Close(
        @Json(name = "closingType")
        val closingType: ClosingType
    ) : ONCECheckInWebMessage(type = CLOSE)

    /**
     * Its data-class toString prints the passengers list through each ONCEPassenger's own
     * toString, so it is masked only as far as that type masks it.
     */
    @JsonClass(generateAdapter = true)
    data class FlowEnd(
        @Json(name = "passengers")
        val passengers: List<ONCEPassenger>
    ) : ONCECheckInWebMessage(type = FLOW_END)

    /**
     * Fallback for messages of an unknown type.
     */
    object Unknown : ONCECheckInWebMessage(type = UNKNOWN)
}
