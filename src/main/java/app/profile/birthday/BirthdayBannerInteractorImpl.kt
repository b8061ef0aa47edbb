/*
 * Decides whether the birthday banner applies: the latest stored profile must have one of three
 * membership statuses and a date of birth whose month and day match the current date. A date
 * string that cannot be split or parsed yields false instead of an error, while any other
 * exception propagates.
 */
package app.profile.birthday

import account.profile.ProfileStore
import app.logging3.AppLogger
import app.profile.birthday.domain.BirthdayBannerInteractor
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import datetime.DateProvider

class BirthdayBannerInteractorImpl(
    private val profileDataRepository: ProfileStore,
    private val now: DateProvider,
) : BirthdayBannerInteractor {
    private val eligibleStatuses = listOf(MembershipStatus.FTL, MembershipStatus.SEN, MembershipStatus.HON)

    private fun isEligibleStatus(membershipStatus: MembershipStatus): Boolean {
        return eligibleStatuses.contains(membershipStatus)
    }

    private fun isBirthdayToday(dateOfBirthday: String): Boolean {
        // Expects a hyphen-separated year-month-day string, e.g. "1990-07-15" gives day 15 and
        // month 7; the year is ignored, and fewer than three parts throws
        // IndexOutOfBoundsException.
        val dayOfMonth = dateOfBirthday.split("-")[2].toInt()
        val currentMonth = dateOfBirthday.split("-")[1].toInt()
        AppLogger.logInfo("CanMarkFlightWithBirthdayBannerInteractorImpl ${profileDataRepository.last.dateOfBirthday} ")
        return (now.getNow().monthOfYear == currentMonth && now.getNow().dayOfMonth == dayOfMonth)
    }

    override fun invoke(): Boolean {
        return try {
            val profileData = profileDataRepository.last
            isEligibleStatus(profileData.membershipStatus) && isBirthdayToday(profileData.dateOfBirthday)
        } catch (exception: Exception) {
            when (exception) {
                is IndexOutOfBoundsException, is NumberFormatException -> {
                    AppLogger.logDebug("CanMarkFlightWithBirthdayBannerInteractorImpl date not correct ")
                    false
                }
                else -> throw exception
            }
        }
    }
}
