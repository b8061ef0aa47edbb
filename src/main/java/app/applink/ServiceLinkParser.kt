/*
 * Turns a raw link into a ServiceLink by trimming it, parsing it as a Uri and choosing a parser by
 * scheme: the service-scheme parser, the data-scheme parser, or, for https URIs whose path is in
 * the app-link handler's supported list, the app-link resolver. Anything else yields
 * UnknownServiceValue carrying the untrimmed input.
 */
package app.applink

import android.net.Uri
import app.logging.Logger2
import com.ixlelia.lhgroupapp.common.applink.AppLinkHandler
import com.ixlelia.lhgroupapp.servicelink.DataSchemeLinkParser
import com.ixlelia.lhgroupapp.servicelink.ServiceLink
import com.ixlelia.lhgroupapp.servicelink.ServiceSchemeLinkParser

/**
 * Parses link from data scheme, service scheme {@link ServiceSchemeLinkParser} and https deeplinks.
 */
class ServiceLinkParser(private val serviceSchemeParser: ServiceSchemeLinkParser,
                        private val dataSchemeParser: DataSchemeLinkParser,
                        private val appLinkParser: AppLinkHandler) : app.servicelink.ServiceLinkParser {

    override fun parse(linkRaw: String): ServiceLink {
        try {
            val uri = Uri.parse(linkRaw.trim())
            return when {
                // Checked in order, so if both parsers reported the same scheme the service-scheme
                // parser would win.
                uri.scheme == serviceSchemeParser.scheme -> {
                    serviceSchemeParser.parse(uri)
                }
                uri.scheme == dataSchemeParser.scheme -> {
                    dataSchemeParser.parse(uri)
                }
                // The path must equal a supported path exactly; an http link or an unlisted https
                // path becomes UnknownServiceValue.
                uri.scheme == "https" && appLinkParser.getSupportedPaths().contains(uri.path) -> {
                    appLinkParser.resolveServiceLink(uri)
                }
                else -> ServiceLink.UnknownServiceValue(linkRaw)
            }
        } catch (e: Exception) {
            // The catch also covers exceptions thrown inside the chosen parser, so parse never
            // throws; it logs and returns UnknownServiceValue.
            Logger2.log("Cannot parse service link $linkRaw. Thrown exception: ${e.localizedMessage}")
            return ServiceLink.UnknownServiceValue(linkRaw)
        }
    }
}
