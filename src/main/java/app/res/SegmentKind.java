package app.res;

import com.ixlelia.lhgroupapp.R;

/** Raw animation resources of the loading indicators (app.ui.compose.lottieAnimation). */
public final class SegmentKind {
  public static int defaultAnimation = R.raw.loading_animation;
}
