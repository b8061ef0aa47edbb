/*
 * Sealed hierarchy of app-link errors, so a when over it can be exhaustive; UnsupportedAppLink
 * builds its message from reason and link, while the other cases take the message directly.
 */
package com.ixlelia.lhgroupapp.common.applink

sealed class AppLinkException : RuntimeException() {
    data class UnsupportedAppLink(val reason: String, val link: String) : AppLinkException() {
        override val message: String get() = "Unsupported app link, reason: $reason $link"
    }

    data class AddBookingFailure(override val message: String) : AppLinkException()

    data class DecryptionFailure(override val message: String) : AppLinkException()

    data class OtherError(override val message: String) : AppLinkException()
}
