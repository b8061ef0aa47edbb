/*
 * Holds style and raw animation resource ids in public static, non-final int fields, each copied
 * from R when the class is initialized. The four numbered fields refer to text appearances and a
 * progress bar style.
 */
package app.legacyuser;

import com.ixlelia.lhgroupapp.R;

public final class StyleIds {
    static public int styleRes1 = R.style.TextAppearanceJourney;
    static public int styleRes2 = R.style.TextAppearanceReg;
    static public int styleRes3 = R.style.TextAppearanceReg2;
    static public int styleRes4 = R.style.myProgessBarNoFloat;

    // Animations of the onboarding carousel's pages (Lottie compositions in res/raw).
    static public int addBookingsAnimation = R.raw.carousel_add_bookings_animation;
    static public int yourFlightsAnimation = R.raw.carousel_your_flights_animation;
    static public int travelCompanionAnimation = R.raw.carousel_travel_companion_animation;
    static public int lanleLorAnimation = R.raw.carousel_boarding_passes_animation;
}
