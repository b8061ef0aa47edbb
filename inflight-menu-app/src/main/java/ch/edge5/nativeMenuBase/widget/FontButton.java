/*
 * Button whose constructors all OR Paint.SUBPIXEL_TEXT_FLAG into the text paint flags after the
 * superclass setup, so the flag is on whether the view is built in code or inflated from XML.
 */
package ch.edge5.nativeMenuBase.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * This class is a replacement for {@link AppCompatButton}.
 */
public class FontButton extends AppCompatButton {
    public FontButton(Context context) {
        super(context);
        applySubpixelFlag();
    }

    public FontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySubpixelFlag();
    }

    public FontButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applySubpixelFlag();
    }

    /**
     * The bitwise OR leaves the other paint flags as they were.
     */
    public void applySubpixelFlag() {
        int flags = getPaintFlags();

        setPaintFlags(flags | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
