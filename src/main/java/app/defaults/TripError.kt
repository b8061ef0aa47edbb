/*
 * An error record for a trip. Its toString hides the PNR behind a fixed placeholder unless
 * RuntimeConfig.debugEnabled is true when the string is built.
 */
package app.defaults

data class TripError(val pnr: String, val statusCode: Int, val name: String) {
    companion object {
        /**
         * The placeholder has a fixed length, so the masked output does not reveal the PNR's
         * length.
         */
        private const val BLACK_BOX = "\u2588\u2588\u2588\u2588\u2588"
    }

    override fun toString(): String {
        return if (RuntimeConfig.debugEnabled) {
            // PNR is shown unmasked only when debug is enabled
            "TripError(pnr='$pnr', statusCode=$statusCode, name='$name')"
        } else {
            "TripError(pnr='$BLACK_BOX', statusCode=$statusCode, name='$name')"
        }
    }
}
