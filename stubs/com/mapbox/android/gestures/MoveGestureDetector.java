// Stand-in for mapbox-gestures-android (com.mapbox.android.gestures.MoveGestureDetector): the move
// gesture a map's move listeners are handed. The map stand-in reads no touches, so it holds only
// the focal point it is given.
package com.mapbox.android.gestures;

import android.content.Context;
import android.graphics.PointF;

public class MoveGestureDetector {

    private final Context context;
    private PointF focalPoint = new PointF();

    public MoveGestureDetector(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public PointF getFocalPoint() {
        return focalPoint;
    }

    public void setFocalPoint(PointF focalPoint) {
        this.focalPoint = focalPoint;
    }
}
