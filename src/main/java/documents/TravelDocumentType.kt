package documents

/** The kinds of travel document the app stores; a reminder carries its document's kind by the constant's name. */
enum class TravelDocumentType {
    VACCINATION_CERTIFICATE
}
