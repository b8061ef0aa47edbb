/*
 * Groups the general, feature and technical configuration in one holder whose three properties
 * subclasses may override.
 */
package app.config5

open class AppConfig(
        open val general: GeneralConfig,
        open val feature: FeatureConfig,
        open val tech: TechConfig
)
