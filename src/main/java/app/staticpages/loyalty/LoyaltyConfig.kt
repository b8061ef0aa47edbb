package app.staticpages.loyalty

/**
 * Membership pages (BasePageConfig.loyalty, also read as membershipConfig): one for members, one
 * for everybody else.
 */
data class LoyaltyConfig(
    val memberUrl: String,
    val nonMemberUrl: String
)
