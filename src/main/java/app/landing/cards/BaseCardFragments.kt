/*
 * Card bases whose text properties keep their value and pass each new one on to BaseCardFragment's
 * setters.
 */
package app.landing.cards

import android.text.SpannedString
import androidx.annotation.DrawableRes

/** A card whose title, icon and subtitle are set as properties. */
open class BaseTextCardFragment : BaseCardFragment() {

    var title: String = ""
        set(value) {
            field = value
            setTitleText(value)
        }

    @DrawableRes
    var icon: Int = 0
        /**
         * The JVM name setIconRes avoids a clash with the inherited setIcon method this setter
         * calls.
         */
        @JvmName("setIconRes") set(value) {
            field = value
            setIcon(value)
        }

    var subtitle: SpannedString = SpannedString("")
        @JvmName("setSubtitleText") set(value) {
            field = value
            setSubtitle(value)
        }
}

/**
 * No title, icon or subtitle properties here.
 */
open class BaseServiceCardFragment : BaseCardFragment()

open class BaseLandingCardFragment : BaseTextCardFragment()

open class BaseBookingCardFragment : BaseTextCardFragment()

open class BaseOnboardCardFragment : BaseTextCardFragment()
