/*
 * Holds the drawable resource ids of the flight page's route and card icons as constants of one
 * object. Because of @JvmField, each one is a static field that Java code reads directly, without
 * a getter.
 */
package lorvato

/** Drawable ids of the icons on the flight page's route and cards. */
object RouteIcons {
    /**
     * DEFAULT_ICON and defaultIcon, like END_ICON and endIcon, read drawables with different
     * names, so they are separate resources, not aliases.
     */
    @JvmField val DEFAULT_ICON: Int = R.drawable.DEFAULT_ICON
    @JvmField val END_ICON: Int = R.drawable.END_ICON
    @JvmField val airportInfo: Int = R.drawable.airportInfo
    @JvmField val anchorIcon: Int = R.drawable.anchorIcon
    @JvmField val boardingPass: Int = R.drawable.boardingPass
    @JvmField val booking: Int = R.drawable.booking
    @JvmField val bookingCard: Int = R.drawable.bookingCard
    @JvmField val bookingNotes: Int = R.drawable.bookingNotes
    @JvmField val busIcon: Int = R.drawable.busIcon
    @JvmField val calteVio: Int = R.drawable.calteVio
    @JvmField val catering: Int = R.drawable.catering
    @JvmField val checkIn: Int = R.drawable.checkIn
    @JvmField val defaultIcon: Int = R.drawable.defaultIcon
    @JvmField val emphasized: Int = R.drawable.emphasized
    @JvmField val endIcon: Int = R.drawable.endIcon
    @JvmField val highlightIcon: Int = R.drawable.highlightIcon
    @JvmField val pathIcon: Int = R.drawable.pathIcon
    @JvmField val regular: Int = R.drawable.regular
    @JvmField val trainIcon: Int = R.drawable.trainIcon
    @JvmField val upgrade: Int = R.drawable.upgrade
}
