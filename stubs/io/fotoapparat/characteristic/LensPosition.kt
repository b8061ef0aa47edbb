// Stand-in for io.fotoapparat.characteristic.LensPosition (Fotoapparat camera library, not served).
package io.fotoapparat.characteristic

sealed class LensPosition {
    object Back : LensPosition() { override fun toString() = "LensPosition.Back" }
    object Front : LensPosition() { override fun toString() = "LensPosition.Front" }
    object External : LensPosition() { override fun toString() = "LensPosition.External" }
}
