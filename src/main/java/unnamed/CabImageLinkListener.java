/*
 * When the view is clicked, asks the system to view the small cab image link held in the shared
 * map state. holder.cabData is read at click time, so the current value is used.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalrevio.sdk.internal.entity.CabData;

public final class CabImageLinkListener implements View.OnClickListener {
   public final Fr24MapController.MapState holder;

   public CabImageLinkListener(Fr24MapController.MapState holder) {
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      CabData cabData = this.holder.cabData;
      // A null cabData or an empty link makes the click do nothing.
      if (cabData != null && !cabData.getImageSmall().getLink().isEmpty()) {
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.holder.cabData.getImageSmall().getLink()));
         intent.addFlags(268435456);
         this.holder.context.startActivity(intent);
      }
   }
}
