package app.config

/** The feature configuration (app.config5.FeatureConfig) under the name this package's callers import. */
typealias FeatureConfig = app.config5.FeatureConfig
