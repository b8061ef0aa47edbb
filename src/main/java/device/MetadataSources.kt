/*
 * Three global, nullable slots for metadata providers, each null until assigned.
 */
package device

object MetadataSources {
    var primary: MetadataSource? = null
    var secondary: MetadataSource? = null
    var tertiary: MetadataSource? = null
}
