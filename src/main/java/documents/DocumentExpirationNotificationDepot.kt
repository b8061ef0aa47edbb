/*
 * Posts a local notification for a document-expiry reminder when the returned Completable is
 * subscribed. On Android 8 and later it first creates the channel. It then picks the document's
 * display name by type and formats the expiry instant as a local date. It notifies under the hash
 * of the reminder id, so a second reminder with the same id replaces the first.
 */
package documents

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.R
import app.notification8.DrawableResourceIds
import io.reactivex.rxjava3.core.Completable
import org.joda.time.LocalDate
import reminders.DocumentExpirationReminder

/** Posts the notification that a stored travel document expires, one per document (its id's hash as notification id). */
class DocumentExpirationNotificationDepot(private val context: Context) {

    fun showTravelDocumentExpirationNotification(reminder: DocumentExpirationReminder): Completable = Completable.fromAction {
        val manager = NotificationManagerCompat.from(context)
        // Notification channels exist only from API 26 (O), so older versions post without
        // creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.document_expiration_channel), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // This when over the enum has no else branch, so a new TravelDocumentType will not compile
        // until it gets a name here.
        val documentName = when (reminder.documentType) {
            TravelDocumentType.VACCINATION_CERTIFICATE -> context.getString(R.string.document_type_vaccination_certificate)
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(DrawableResourceIds.drawableId7)
            .setAutoCancel(true)
            .setContentTitle(context.getString(R.string.document_expiration_title))
            .setContentText(context.getString(R.string.document_expiration_text, documentName, LocalDate(reminder.expiryTimeMillis).toString()))
            .build()
        manager.notify(reminder.reminderId.hashCode(), notification)
    }

    private companion object {
        const val CHANNEL_ID = "travel_documents_expiration"
    }
}
