/*
 * Contract for switching a host's secure window mode on and off.
 */
package app.fragment

interface SecureScreenHost {
    fun enableSecureWindow()
    fun disableSecureWindow()
}
