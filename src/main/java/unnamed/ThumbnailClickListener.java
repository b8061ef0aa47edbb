package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The info box's close button: goes back from the map screen (guess: it is given only the activity).
 */
public final class ThumbnailClickListener implements View.OnClickListener {
    public final Activity activity;

    public ThumbnailClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
