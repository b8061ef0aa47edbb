package notification;

import android.app.PendingIntent;
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry;

/**
 * Picks the pending intent a flight notification opens. Declared in Java: its implementation
 * (BoardingPassPendingIntentProvider) returns a nullable intent, its caller
 * (app.notification3.BoardingPassNotificationFactory, through app.boardingpass.IxbeRio) holds it
 * as non-null.
 */
public interface PendingIntentProvider {
    PendingIntent createPendingIntent(String boundId, String flightId, FragmentWayOfEntry wayOfEntry, String notificationId);
}
