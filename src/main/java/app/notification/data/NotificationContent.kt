/*
 * Title and message pair, both non-null, emitted by the content mapper.
 */
package app.notification.data

data class NotificationContent(val title: String, val message: String)
