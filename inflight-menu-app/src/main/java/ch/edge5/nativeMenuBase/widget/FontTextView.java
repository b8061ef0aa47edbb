/*
 * Text view that turns on Paint.SUBPIXEL_TEXT_FLAG in each constructor, after the superclass
 * setup, so the flag is set however the view is created, in code or from XML.
 */
package ch.edge5.nativeMenuBase.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * This class is a replacement for {@link AppCompatTextView}.
 */
public class FontTextView extends AppCompatTextView {
    public FontTextView(Context context) {
        super(context);
        applySubpixelFlag();
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySubpixelFlag();
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applySubpixelFlag();
    }

    /**
     * The OR keeps all other paint flags that are already set.
     */
    public void applySubpixelFlag() {
        int flags = getPaintFlags();

        setPaintFlags(flags | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
