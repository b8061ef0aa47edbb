/*
 * Defines an open TechConfig subclass that adds nothing, so subclasses can extend it.
 */
package app.firebase2

import app.config5.TechConfig

open class DefaultFeatureSet : TechConfig()
