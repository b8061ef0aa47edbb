/*
 * Draws nothing itself: it is a FontButton that, as each instance is built, prepares a white,
 * bold, filled text Paint at a size of 10 converted to pixels, with the font loaded from
 * resources.
 */
package ch.edge5.nativemenu.swiss.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;

import ch.edge5.nativeMenuBase.widget.FontButton;
import ch.edge5.nativeMenuBase.widget.UnitConverter;

import com.yoc.swiss.swiss.R;

public class HomeButton extends FontButton {

    /**
     * Field initializers run after the super constructor returns, so getContext() inside
     * createTextPaint already has the context passed to whichever constructor was used.
     */
    private final Paint textPaint = createTextPaint();

    public HomeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeButton(Context context) {
        super(context);
    }

    private Paint createTextPaint() {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(UnitConverter.toPixels(10));
        paint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.ch_sans_bold));
        return paint;
    }
}
