package flight.timeline

enum class LegStatus {

  /**
   * Flight is on time or early, or has already departed or arrived.
   */
  ON_TIME,
  /**
   * Also produced for the NEXT_INFO flight status.
   */
  DELAYED,
  MISCONNECTION_RISK,
  CANCELLED,
  UNKNOWN,
}
