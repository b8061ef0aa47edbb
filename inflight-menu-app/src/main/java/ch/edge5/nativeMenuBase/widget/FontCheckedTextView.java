/*
 * Checked text view that adds Paint.SUBPIXEL_TEXT_FLAG to its text paint in every constructor,
 * once the superclass has finished its own setup, so XML-inflated and code-built instances behave
 * alike.
 */
package ch.edge5.nativeMenuBase.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.util.AttributeSet;

/**
 * This class is a replacement for {@link AppCompatCheckedTextView}.
 */
public class FontCheckedTextView extends AppCompatCheckedTextView {
    public FontCheckedTextView(Context context) {
        super(context);
        applySubpixelFlag();
    }

    public FontCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySubpixelFlag();
    }

    public FontCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applySubpixelFlag();
    }

    /**
     * OR-ing keeps every other flag already on the paint unchanged.
     */
    public void applySubpixelFlag() {
        int flags = getPaintFlags();

        setPaintFlags(flags | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
