package app.notification9

import android.app.PendingIntent
import android.graphics.Bitmap
import java.util.Optional

/**
 * What a local notification shows: NotificationBuilder.build turns it into NotificationBuilderData.
 * Title and text may be null; an empty image or duration is left out.
 */
data class NotificationData(
    val channelId: String,
    val pendingIntent: PendingIntent,
    val contentTitle: String? = null,
    val contentText: String? = null,
    val image: Optional<Bitmap> = Optional.empty(),
    val duration: Optional<Long> = Optional.empty()
) {
    /**
     * A notification without title: bodyText is its text, duration its timeout after posting.
     */
    constructor(
        channelId: String,
        pendingIntent: PendingIntent,
        bodyText: String,
        image: Optional<Bitmap>,
        duration: Optional<Long>
    ) : this(channelId, pendingIntent, null, bodyText, image, duration)
}
