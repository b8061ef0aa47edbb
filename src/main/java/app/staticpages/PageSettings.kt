/*
 * Holds process-wide mutable strings, each starting from emptyString(); BasePageConfig copies
 * several into its vals when built, so later assignments don't reach existing configs.
 */
package app.staticpages

import app.defaults.emptyString

object PageSettings {
    var appDomain = emptyString()
    var assetPath = emptyString()
    var bookingPath = emptyString()
    var homePath = emptyString()
    var pathSuffix: String = emptyString()
    var hostSuffix = emptyString()
    var footerPath = emptyString()
    var contactPath = emptyString()
    var pathPrefix = emptyString()
    var tripPath: String = emptyString()
    var flightPath: String = emptyString()
    var rootPath: String = emptyString()
    var cookiePath: String = emptyString()
    var storePath: String = emptyString()
    var sitePath = emptyString()
}
