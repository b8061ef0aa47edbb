/*
 * The result of PermissionChecker.check: GRANTED only when every permission in the group is
 * granted.
 */
package permission

enum class PermissionStatus {
    GRANTED,
    DENIED,
}
