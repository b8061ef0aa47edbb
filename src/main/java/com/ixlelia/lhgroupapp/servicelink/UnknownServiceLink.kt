/*
 * Exception whose message shows only the first 50 characters of the link.
 */
package com.ixlelia.lhgroupapp.servicelink

class UnknownServiceLink(private val link: String) : RuntimeException() {
    override val message: String
        get() = "Unknown service link: ${link.take(50)}"
}
