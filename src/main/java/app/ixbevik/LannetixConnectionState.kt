/*
 * Lists six connection states; declaration order fixes each entry's ordinal.
 */
package app.ixbevik

enum class LannetixConnectionState {
    NotConnected,
    InternetUnavailable,
    BookableSoon,
    Registering,
    BookableNow,
    Online,
}
