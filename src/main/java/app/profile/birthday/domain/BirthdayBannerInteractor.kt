package app.profile.birthday.domain

/**
 * Tells whether today is the signed-in member's birthday and their status may show the birthday
 * banner.
 */
interface BirthdayBannerInteractor {
    operator fun invoke(): Boolean
}
