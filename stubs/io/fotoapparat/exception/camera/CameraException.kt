// Stand-in for io.fotoapparat.exception.camera (Fotoapparat camera library, not served).
package io.fotoapparat.exception.camera

open class CameraException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** The view the preview should be drawn on is not there (yet). */
class UnavailableSurfaceException : CameraException("No preview surface is available")
