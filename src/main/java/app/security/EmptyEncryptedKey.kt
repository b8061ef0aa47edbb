/*
 * Error object thrown when the preferences hold no encrypted key yet.
 */
package app.security

data object EmptyEncryptedKey : Throwable()
