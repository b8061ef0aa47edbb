/*
 * Declares two contact choices as enum constants: GET_UPDATE and CONTACT_US.
 */
package auth.pnr

enum class ContactOption {
    GET_UPDATE,
    CONTACT_US
}
