/*
 * Edit text whose every constructor ORs Paint.SUBPIXEL_TEXT_FLAG into the paint flags after super
 * has run, so the flag holds for instances made in code and those inflated from layouts.
 */
package ch.edge5.nativeMenuBase.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * This class is a replacement for {@link AppCompatEditText}.
 */
public class FontEditText extends AppCompatEditText {
    public FontEditText(Context context) {
        super(context);
        applySubpixelFlag();
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySubpixelFlag();
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applySubpixelFlag();
    }

    /**
     * Existing paint flags survive because they are combined with OR.
     */
    public void applySubpixelFlag() {
        int flags = getPaintFlags();

        setPaintFlags(flags | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
