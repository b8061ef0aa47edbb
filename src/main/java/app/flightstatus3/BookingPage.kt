/*
 * Names the booking flow pages, each with a human-readable label.
 */
package app.flightstatus3

enum class BookingPage(private val value: String) {

    FLEX_PRICER_PREMIUM_OUTBOUND_PAGE("Flex Pricer Premium Outbound Page"),
    FLEX_PRICER_PREMIUM_INBOUND_PAGE("Flex Pricer Premium Inbound Page"),
    SHOPPING_CART_PAGE("Shopping cart page"),
    TRAVELER_PAGE("Traveler page"),
    PAYMENT_PAGE("Payment page"),
    CONFIRMATION_PAGE("Confirmation page");

    /**
     * Returns the label, such as "Payment page", so string templates and concatenation print the
     * label instead of the constant name.
     */
    override fun toString() = value
}
