/*
 * Outcomes of ProfileComparator.compare; syncDefaultProfile handles every one of them.
 */
package profile2

enum class ProfileUpdateStatus {
    INSTALL,
    UPDATE,
    NONE,
    OLDER,
    NO_RUID,
    NO_VERSION,
    NO_DESCRIPTOR
}
