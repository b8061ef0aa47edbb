package media.imaging;

import Y4.c_2;

import android.graphics.Matrix;

public class ImageUtils {
    private static final c_2 logger = new c_2(
            "MLKitImageUtils", "");
    private static final ImageUtils instance = new ImageUtils();

    private ImageUtils() {
    }

    public static ImageUtils getInstance() {
        return instance;
    }

    /**
     * Returns a matrix that rotates a width x height image around its centre by the
     * given number of quarter turns, or null when no rotation is needed.
     */
    public Matrix createRotationMatrix(int width, int height, int rotationDegrees) {
        // A zero turn count returns null instead of an identity matrix, so callers must check for
        // null.
        if (rotationDegrees == 0) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postTranslate(-width / 2f, -height / 2f);
        // The argument counts quarter turns: 1 rotates by 90 degrees.
        matrix.postRotate(rotationDegrees * 90);
        // Odd turns swap the axes. A 640x480 image with 1 turn is recentred at (240, 320) in a
        // 480x640 frame.
        matrix.postTranslate(
                rotationDegrees % 2 == 0 ? width / 2f : height / 2f,
                rotationDegrees % 2 == 0 ? height / 2f : width / 2f);
        return matrix;
    }
}
