package reminders

import documents.TravelDocumentType
import java.util.UUID

/** A reminder that the stored document [reminderId] of [documentType] expires at [expiryTimeMillis]. */
data class DocumentExpirationReminder(
    val reminderId: UUID,
    val expiryTimeMillis: Long,
    val documentType: TravelDocumentType,
)
