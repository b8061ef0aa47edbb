/*
 * Declares the single injection entry point that the receiver's base class calls.
 */
package app.notification.markread;

import com.ixlelia.lhgroupapp.notification.markAsRead.MarkAsReadActionReceiver;

public interface MarkAsReadReceiverComponent {
  void inject(MarkAsReadActionReceiver markAsReadActionReceiver);
}
