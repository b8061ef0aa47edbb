/*
 * Lists the four positions a passenger section can take within its group.
 */
package passenger2

enum class PassengerItemType {
    FIRST,
    MIDDLE,
    LAST,
    SINGLE
}
