package app.common

import org.joda.time.DateTime

class EpochHolder {
    companion object {
        /**
         * Instant 0 of the Unix epoch, in the default time zone.
         */
        val Epoch = DateTime(0L)

        /** [Epoch] under the name its readers use. */
        @get:JvmName("epochValue")
        val epoch: DateTime get() = Epoch
    }
}
