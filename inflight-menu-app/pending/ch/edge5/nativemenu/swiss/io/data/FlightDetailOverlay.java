/*
 * Animates a plane bitmap moving in small straight steps from one map point to another, with the
 * covered line drawn behind it and optional extra lines between paired points. Each draw call
 * checks planePosition. While it is null, setupMarkers scans the map's c_2 overlays for items
 * whose e() string is "mainStart", "mainEnd", "start:N" or "end:N", and setupNewFlight puts the
 * plane on the start. Once it is set, drawPlaneAndLine paints a frame, moves the plane and
 * invalidates the map so another draw follows. On arrival the position is reset to the start, so
 * the flight repeats, now with the full line shown.
 */
package ch.edge5.nativemenu.swiss.io.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;

import com.mapbox.mapboxsdk.d.c_2;
import com.mapbox.mapboxsdk.d.g;
import com.mapbox.mapboxsdk.d.h;
import com.mapbox.mapboxsdk.views.MapView;
import com.yoc.swiss.swiss.R;

/**
 * Mapbox overlay used to draw the plane and a trajectory line.
 */
public class FlightDetailOverlay extends h {

    /**
     * Decoded once in setupPlane from R.drawable.plane_red and drawn centred on planePosition.
     */
    private Bitmap airplane;
    /**
     * Kept for the resource lookups in setupPaint.
     */
    private Context context;

    // Markers
    private g mainStartPoint;
    private g mainDestinationPoint;

    /**
     * Keyed by the number after "start:" or "end:"; drawPlaneAndLine pairs each start with the end
     * stored under the same key.
     */
    private SparseArray<g> secondaryStartPoints;
    private SparseArray<g> secondaryEndPoints;

    /**
     * Current plane centre in screen coordinates; null means no flight is placed, which makes draw
     * run setupMarkers instead of drawing.
     */
    private PointF planePosition;

    // Drawing
    private boolean shouldDrawFullLine;
    private Paint mainLinePaint;
    private Paint secondaryLinePaint;
    private Paint planePaint;

    /**
     * Invalidated after every frame to keep the animation going; set by setupMarkers and cleared
     * by removeCurrentFlight.
     */
    private MapView mapView;

    /**
     * Gives the angle in degrees from start to end in the range [0, 360), or 0 when the start's
     * j().x is exactly 0. For an end 10 below the start, atan2(10, 0) gives 90; for an end 10
     * above, -90 is shifted to 270.
     */
    public float bearingTo(g startPoint, g endPoint) {
        float bearing = 0;
        if (startPoint.j().x == 0) {
            bearing = 0;
        } else {
            float rawBearing = (float) Math.toDegrees(Math.atan2(endPoint.j().y - startPoint.j().y,
                    endPoint.j().x - startPoint.j().x));
            if (rawBearing < 0) {
                rawBearing += 360;
            }

            bearing = rawBearing;
        }
        return bearing;
    }

    /**
     * Draws one frame and advances the plane by one step; it needs mainStartPoint,
     * mainDestinationPoint and planePosition to be non-null, which draw ensures for the position
     * before calling it.
     */
    public void drawPlaneAndLine(Canvas canvas) {
        // Draw the small secondary line if it exists

        boolean canDrawSecondaryLines =
                (secondaryStartPoints != null) &&
                (secondaryEndPoints != null) &&
                (secondaryStartPoints.size() > 0) &&
                (secondaryEndPoints.size() > 0) &&
                (secondaryStartPoints.size() == secondaryEndPoints.size());

        // Secondary lines are drawn only when both maps exist, are non-empty and have equal sizes;
        // unequal counts skip all of them.
        if (canDrawSecondaryLines == true) {
            // Each start is paired with the end stored under the same key; a missing end gives
            // null, which is skipped.
            for (int i = 0; i < secondaryStartPoints.size(); i++) {
                g start = secondaryStartPoints.valueAt(i);
                g end = secondaryEndPoints.get(secondaryStartPoints.keyAt(i));
                if ((start != null) && (end != null)) {
                    canvas.drawLine(start.j().x,
                            start.j().y,
                            end.j().x,
                            end.j().y,
                            secondaryLinePaint);
                }
            }
        }

        // Draw the main flight line and plane

        double initialDistance = distance(mainStartPoint.j().x,
                                                mainStartPoint.j().y,
                                                mainDestinationPoint.j().x,
                                                mainDestinationPoint.j().y);

        // Both distances come from the same approximation in distance(), so the fade thresholds
        // below compare like with like.
        double remainingDistance = distance(planePosition.x,
                                            planePosition.y,
                                            mainDestinationPoint.j().x,
                                            mainDestinationPoint.j().y);

        // In screen coord. (0 -> 360 degrees) [x increase to the right (0 degrees), y increase going down (90 degrees)]
        float bearing = bearingTo(mainStartPoint, mainDestinationPoint);

        // Fade-in over the first sixth of the route: ratio runs from 0 at the start to -1 at five
        // sixths remaining, so alpha rises from 0 to 255. With an initial 600 and 550 remaining,
        // ratio is 6 * -50 / 600 = -0.5 and alpha is 127.
        if (remainingDistance > (initialDistance - (initialDistance / 6.0))) {
            float ratio = 6 * ((float) (remainingDistance - initialDistance)) / (float) initialDistance;
            planePaint.setAlpha((int) (-255 * ratio));
        }
        // False until the first arrival; after that, the whole route is painted under the partial
        // line on every frame.
        if (shouldDrawFullLine) {
            canvas.drawLine(mainStartPoint.j().x,
                    mainStartPoint.j().y,
                    mainDestinationPoint.j().x,
                    mainDestinationPoint.j().y, mainLinePaint);
        }

        // Once the remaining distance drops to 1 or less, the flight counts as arrived.
        if (remainingDistance > 1) {
            canvas.drawLine(mainStartPoint.j().x,
                    mainStartPoint.j().y,
                    planePosition.x,
                    planePosition.y, mainLinePaint);

            // Fade-out over the last sixth: with an initial 600 and 50 remaining, ratio is 50 /
            // 100 = 0.5 and alpha is 127, falling to 0 at the destination.
            if (remainingDistance <= (initialDistance / 6.0)) {
                float ratio = (float) (remainingDistance / (initialDistance / 6.0));
                planePaint.setAlpha((int) (255 * ratio));
            }

            // Rotates the canvas about the plane centre so only the bitmap turns; restore undoes
            // the rotation before any later drawing.
            canvas.save();
            canvas.rotate(bearing, planePosition.x, planePosition.y);
            canvas.drawBitmap(this.airplane,
                    planePosition.x - (airplane.getWidth() / 2),
                    planePosition.y - (airplane.getHeight() / 2),
                    planePaint);
            canvas.restore();

            // Move the plane
            movePlaneTowardsPoint(mainDestinationPoint);
            // Requesting a redraw here is what drives the animation, one step per frame.
            mapView.invalidate();
        } else {
            // Reset the view so that its possible to show another flight
            shouldDrawFullLine = true;
            // Clearing the position lets setupNewFlight put the plane back on the start point,
            // which it only does when the position is null.
            planePosition = null;
            setupNewFlight();
            mapView.invalidate();
        }

    }

    /**
     * Clears all flight state and the map reference; the next draw sees a null position and goes
     * back through setupMarkers, which sets the map again.
     */
    public void removeCurrentFlight() {
        this.mainStartPoint = null;
        this.mainDestinationPoint = null;
        secondaryStartPoints = null;
        secondaryEndPoints = null;
        this.planePosition = null;
        this.mapView = null;
    }

    public void setMapView(MapView mapView) {
        this.mapView = mapView;
    }

    // Utility to setup the markers of an overlay

    public void setupMarkers(MapView mapView) {
        // Get the start / end / secondary markers needed
        for (Object overlay : mapView.getOverlays()) {
            // Only c_2 overlays are scanned, and an item is used only when j() is non-null and
            // neither of its coordinates is exactly 0.
            if (overlay instanceof c_2) {
                c_2 markerOverlay = (c_2) overlay;

                for (int i = 0; i < markerOverlay.a(); i++) {
                    try {
                        g marker = markerOverlay.b(i);
                        if ((marker != null) && (marker.j() != null) && (marker.j().x != 0) && (marker.j().y != 0)) {
                            // A null e() throws on this call and is caught by the outer handler,
                            // so that item is skipped and the loop continues.
                            if (marker.e().equals("mainStart")) {
                                mainStartPoint = marker;
                            } else if (marker.e().equals("mainEnd")) {
                                mainDestinationPoint = marker;
                            } else if ((!TextUtils.isEmpty(marker.e())) && (marker.e().contains(":"))) {
                                // Splits at the first colon only. "end:2" gives "end" and "2" and
                                // is stored under key 2, while "start:3:x" fails to parse and is
                                // skipped. A repeated index replaces the earlier entry, and
                                // prefixes other than start and end are ignored.
                                String s[] = marker.e().split(":", 2);
                                if (s.length >= 2) {
                                    try {
                                        int idx = Integer.parseInt(s[1]);
                                        if (s[0].equals("start")) {
                                            if (secondaryStartPoints == null) {
                                                secondaryStartPoints = new SparseArray<>();
                                            }
                                            secondaryStartPoints.append(idx, marker);
                                        } else if (s[0].equals("end")) {
                                            if (secondaryEndPoints == null) {
                                                secondaryEndPoints = new SparseArray<>();
                                            }
                                            secondaryEndPoints.append(idx, marker);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace(); // Parsing of index of secondary points failed
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Takes the map passed to draw, so the invalidations in drawPlaneAndLine go to
                // that view.
                setMapView(mapView);
                // Runs once per matching overlay; the plane is placed only when a main start and
                // main end were found and no position exists yet.
                setupNewFlight();
            }
        }
    }

    /**
     * Does nothing unless the position is null and both main points are known.
     */
    public void setupNewFlight() {
        if ((planePosition == null) && (mainStartPoint != null) && (mainDestinationPoint != null)) {
            planePosition = new PointF(mainStartPoint.j().x, mainStartPoint.j().y);
        }
    }

    public FlightDetailOverlay(Context context) {
        super(context);
        // setupPlane must come before setupPaint, because setupPaint reads the context that
        // setupPlane stores.
        setupPlane(context);
        setupPaint();
    }

    public void setupPaint() {
        mainLinePaint = new Paint();
        mainLinePaint.setAntiAlias(true);
        mainLinePaint.setColor(context.getResources().getColor(R.color.swiss_red));

        secondaryLinePaint = new Paint();
        secondaryLinePaint.setAntiAlias(true);
        secondaryLinePaint.setColor(context.getResources().getColor(R.color.swiss_red_map_light));

        // Converts 1 dp to pixels for the display density, so both line paints get the same width
        // on any screen.
        float pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,1, context.getResources().getDisplayMetrics());

        mainLinePaint.setStrokeWidth(pixels);
        secondaryLinePaint.setStrokeWidth(pixels);

        planePaint = new Paint();
        // Starts fully transparent; drawPlaneAndLine raises it during the first sixth of the route
        // and lowers it during the last sixth.
        planePaint.setAlpha(0);
        planePaint.setAntiAlias(true);

    }

    public void setupPlane(Context context) {
        planePosition = null;
        airplane = BitmapFactory.decodeResource(context.getResources(), R.drawable.plane_red);

        this.context = context;
        shouldDrawFullLine = false;

    }

    /**
     * Called on map redraws, and the shadow flag is not used. A pass with no position only
     * collects points, so the plane is first drawn on a later call.
     */
    @Override
    protected void draw(Canvas c, MapView osmv, boolean shadow) {
        if (planePosition == null) {
            setupMarkers(osmv);
        } else {
            drawPlaneAndLine(c);
        }
    }

    /**
     * Moves the plane 0.16 units toward the point, recomputing the angle from the current position
     * each time so it heads straight at it. With the point directly to the right, cos is 1 and sin
     * is 0, so x grows by 0.16. Does nothing when no position is set.
     */
    protected void movePlaneTowardsPoint(g endPoint) {
        if (this.planePosition != null) {
            double bearing = Math.atan2(endPoint.j().y - this.planePosition.y, endPoint.j().x - this.planePosition.x);
            double speedX = 0.16 * Math.cos(bearing);
            double speedY = 0.16 * Math.sin(bearing);

            this.planePosition.x += speedX;
            this.planePosition.y += speedY;
        }
    }

    /**
     * Approximates the straight-line length as sqrt(2) times the smaller axis difference plus the
     * rest of the larger one; the result is never below the true length and at most about 8% above
     * it. For differences of 3 and 4 it gives about 5.24 instead of 5.
     */
    double distance(float x1, float y1, float x2, float y2) {

        float diffX = Math.abs(x2 - x1);
        float diffY = Math.abs(y2 - y1);

        float min = Math.min(diffX, diffY);
        float max = Math.max(diffX, diffY);

        double result = (Math.sqrt(2) * min) + (max - min);

        return result;
    }
}
