package auth.pnr

/**
 * A when expression over this enum must handle both values.
 */
internal enum class ContactOption {
    GET_UPDATE,
    CONTACT_US
}
