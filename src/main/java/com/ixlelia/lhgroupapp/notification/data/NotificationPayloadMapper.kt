/*
 * Builds notification content only from the "fallbackTitle" and "fallbackMessage" entries of the
 * data map, wrapped in a deferred Single. Other entries are ignored.
 */
package com.ixlelia.lhgroupapp.notification.data

import io.reactivex.rxjava3.core.Single
import app.notification.data.NotificationContent
import app.notification.data.NotificationContentMapper

class NotificationPayloadMapper : NotificationContentMapper {

  companion object {

    private fun buildFallbackContent(notificationData: Map<String, String>): NotificationContent {
      val fallbackTitle = notificationData["fallbackTitle"]
      val fallbackMessage = notificationData["fallbackMessage"]
      // Both entries are required. If either is absent, the error message includes the whole map.
      if (fallbackTitle == null || fallbackMessage == null) {
        val message = "Invalid notification payload: $notificationData"
        throw NotificationError.OtherError(message)
      }
      return NotificationContent(fallbackTitle, fallbackMessage)
    }
  }

  override fun mapToContent(
    notificationData: Map<String, String>
  ): Single<NotificationContent> {
    // fromCallable defers the work, so a thrown OtherError is emitted as the Single's error.
    return Single.fromCallable {
      buildFallbackContent(notificationData)
    }
  }
}
