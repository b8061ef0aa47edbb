package app.res;

/** Drawables of the remove-booking confirmation: the arrow between a route's two cities. */
public final class DrawableIds {
  public static int arrow = R.drawable.ic_arrow_forward_tinted;
  // The help center's app feedback banner (guess: the feedback icon).
  public static int appFeedbackBannerIconId = R.drawable.ic_feedback;
}
