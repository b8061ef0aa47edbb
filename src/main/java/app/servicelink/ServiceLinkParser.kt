/*
 * Turns a raw link string into a ServiceLink value.
 */
package app.servicelink

import com.ixlelia.lhgroupapp.servicelink.ServiceLink

interface ServiceLinkParser {

    fun parse(linkRaw: String): ServiceLink
}
