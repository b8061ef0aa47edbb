/*
 * An immutable holder for a length, its TimeUnit and a bracket string.
 */
package id

import java.util.concurrent.TimeUnit

data class TimeInterval(val value: Long, val timeUnit: TimeUnit, val bracket: String)
