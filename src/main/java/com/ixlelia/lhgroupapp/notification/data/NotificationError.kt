package com.ixlelia.lhgroupapp.notification.data

/**
 * Error types which can occur while parsing notification data.
 */
sealed class NotificationError(
  message: String = "",

  /**
   * When false, indicates that the exception should not be reported as a non-fatal error.
   */
  val reportNonFatal: Boolean = true
) : RuntimeException(message) {

  class MissingGate : NotificationError()
  class InvalidNewEtd : NotificationError()
  class InvalidStd : NotificationError()
  class NoDestination : NotificationError()
  class NoPrice : NotificationError()
  class NoCurrency : NotificationError()
  class NoMessage : NotificationError()
  class InvalidFlightData : NotificationError()
  class UnsupportedType : NotificationError()

  /**
   * MissingType keeps the offending type value, which may be null. As a data class, two instances
   * with the same type are equal.
   */
  data class MissingType(private val type: String?) : NotificationError()

  /**
   * Only OtherError carries a message or can turn off non-fatal reporting. Every other subtype has
   * an empty message and reports.
   */
  class OtherError(message: String, reportNonFatal: Boolean = true) : NotificationError(
    message, reportNonFatal
  )
}
