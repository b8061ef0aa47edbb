package app.res;

import com.ixlelia.lhgroupapp.R;

/** Raw resources of the shared loading animation (app.ui.compose.lottieAnimation). */
public final class SegmentKind {

  public static int defaultAnimation = R.raw.default_animation;

  private SegmentKind() {
  }
}
