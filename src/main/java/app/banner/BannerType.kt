/*
 * The five banner kinds that the color tables in this package switch on.
 */
package app.banner

enum class BannerType {
    INFO,
    ERROR,
    SUCCESS,
    WARNING,
    NO_INTERNET
}
