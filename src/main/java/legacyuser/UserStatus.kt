/*
 * Whether the user is a legacy user, new, or not yet determined.
 */
package legacyuser

enum class UserStatus {
    NOT_KNOWN, LEGACY_USER, NEW_USER
}
