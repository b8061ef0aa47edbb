package app.staticpages.config

import app.staticpages.auth.AuthConfig
import app.staticpages.booking.BookingConfig
import app.staticpages.loyalty.LoyaltyConfig
import app.staticpages.navigation.NavigationConfig
import app.staticpages.ordering.OrderingConfig
import app.staticpages.pricing.PricingConfig
import app.staticpages.profile.ProfileConfig
import app.staticpages.service.ServiceConfig

/**
 * The web pages' URLs, one section per area of the app. BasePageConfig asks for a section on every
 * read, so an implementation may change what it answers.
 */
interface StaticPagesConfig {
    fun auth(): AuthConfig

    fun booking(): BookingConfig

    fun profile(): ProfileConfig

    fun navigation(): NavigationConfig

    fun ordering(): OrderingConfig

    fun pricing(): PricingConfig

    fun loyalty(): LoyaltyConfig

    fun service(): ServiceConfig
}
