/*
 * Joda-Time pattern strings passed to createFormatter; ZZ writes and reads offsets such as +01:00.
 */
package datetime2

enum class DateTimePattern(val pattern: String) {
    DEFAULT_DATE("yyyy-MM-dd"),
    DEFAULT_DATE_TIME("yyyy-MM-dd HH:mm"),
    DEFAULT_DATE_TIME_WITH_TIMEZONE("yyyy-MM-dd'T'HH:mmZZ"),
    DATE_TIME_WITH_SECONDS_WITH_TIMEZONE("yyyy-MM-dd'T'HH:mm:ssZZ");
}
