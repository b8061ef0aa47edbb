package app.config

/**
 * Marks a base type of the UI component API (UiComponentHolder). A marker only: nothing reads it.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ConfigApi
