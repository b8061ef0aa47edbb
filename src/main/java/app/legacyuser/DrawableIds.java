/*
 * Holds drawable resource ids in public static, non-final int fields, so other code can read them
 * by field name instead of through R. Each value is copied from R when the class is initialized.
 * The first six fields are numbered, and the rest are the onboarding carousel placeholders.
 */
package app.legacyuser;

import com.ixlelia.lhgroupapp.R;

public final class DrawableIds {
    static public int drawableRes1 = R.drawable.ic_arrow_forward_tinted;
    static public int drawableRes2 = R.drawable.bg_line_round;
    static public int drawableRes3 = R.drawable.bg_line_round_light;
    static public int drawableRes4 = R.drawable.bg_line_round_primary_color;
    static public int drawableRes5 = R.drawable.bg_line_round_secondary_color;
    static public int drawableRes6 = R.drawable.bg_li_svg;

    // Placeholders of the onboarding carousel's pages, shown while (or instead of) the animation.
    static public int homePlaceholder = R.drawable.carousel_home_placeholder;
    static public int addBookingsPlaceholder = R.drawable.carousel_add_bookings_placeholder;
    static public int yourFlightsPlaceholder = R.drawable.carousel_your_flights_placeholder;
    static public int travelCompanionPlaceholder = R.drawable.carousel_travel_companion_placeholder;
    static public int lanleLorPlaceholder = R.drawable.carousel_boarding_passes_placeholder;
}
