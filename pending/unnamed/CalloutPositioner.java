package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import unnamed.Fr24MapController.MapState;

/**
 * One-shot layout listener that centres the callout on a percentage of the panel width, kept
 * inside the panel.
 */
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
        int parentWidth = this.owner.infoPanel.getWidth();
        int calloutWidth = this.owner.calloutView.getWidth();
        int maxLeft = parentWidth - calloutWidth;
        // Example: panel 400, callout 100, percent 30 gives 120 - 50 = 70, then clamped to 0..300.
        int centered = (parentWidth * this.percent) / 100;
        centered -= calloutWidth / 2;
        if (centered > maxLeft) {
            leftEdge = maxLeft;
        } else if (centered < 0) {
            leftEdge = 0;
        } else {
            leftEdge = centered;
        }
        // Removed before the layout params change, so the relayout they cause does not run this
        // again.
        this.owner.infoPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.owner.calloutView.getLayoutParams();
        layoutParams.leftMargin = leftEdge;
        this.owner.calloutView.setLayoutParams(layoutParams);
        this.owner.calloutLine.getLayoutParams().width = leftEdge;
        this.owner.calloutView.setVisibility(View.VISIBLE);
        this.owner.calloutLine.setVisibility(View.VISIBLE);
        this.owner.calloutPointer.setVisibility(View.VISIBLE);
    }
}
