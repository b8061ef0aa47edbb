/*
 * Places a callout along a progress bar once the bar has been laid out, when real widths are
 * known. It turns a percentage into a clamped left margin, sizes the fill to end at that edge, and
 * then shows the slider, fill and track.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import unnamed.Fr24MapController.MapState;

public final class CalloutPositioner implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MapState owner;
    public final int percent;

    public CalloutPositioner(MapState owner, int i) {
        this.owner = owner;
        this.percent = i;
    }

    @Override
    public final void onGlobalLayout() {
        int leftEdge;
        int parentWidth = this.owner.progressLayout.getWidth();
        int calloutWidth = this.owner.progressSlider.getWidth();
        int maxLeft = parentWidth - calloutWidth;
        // Integer math. With a parent width of 400, a callout width of 60 and percent 50, centered
        // is 200 - 30 = 170. Percent 95 gives 350, which is clamped to maxLeft 340. Percent 5
        // gives -10, which is clamped to 0.
        int centered = (parentWidth * this.percent) / 100;
        centered -= calloutWidth / 2;
        if (centered > maxLeft) {
            leftEdge = maxLeft;
        } else if (centered < 0) {
            leftEdge = 0;
        } else {
            leftEdge = centered;
        }
        // Removing the listener before the layout params change makes the positioning run only
        // once, even though setLayoutParams requests another layout pass.
        this.owner.progressLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.owner.progressSlider.getLayoutParams();
        layoutParams.leftMargin = leftEdge;
        this.owner.progressSlider.setLayoutParams(layoutParams);
        this.owner.progressFill.getLayoutParams().width = leftEdge;
        this.owner.progressSlider.setVisibility(View.VISIBLE);
        this.owner.progressFill.setVisibility(View.VISIBLE);
        this.owner.progressTrack.setVisibility(View.VISIBLE);
    }
}
