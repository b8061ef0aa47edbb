package app.flight.ui

/** The look of a leg grid's card (DefaultLegGridStyle): image and button colours, text styles, dismissal. */
abstract class LegGridStyle {
    abstract fun imageResId(): Int
    abstract fun buttonResId(): Int
    abstract fun isDismissible(): Boolean
    abstract fun titleStyleResId(): Int
    abstract fun messageStyleResId(): Int
}
