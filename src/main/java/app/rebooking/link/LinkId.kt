package app.rebooking.link

data class LinkId(
    val value: Int,
) {
    companion object {
        /**
         * Null input gives null, so a missing id stays missing.
         */
        fun of(value: Int?): LinkId? = value?.let { LinkId(it) }

        /** The booking response's form of [of]. */
        fun fromValue(value: Int?): LinkId? = of(value)
    }
}
