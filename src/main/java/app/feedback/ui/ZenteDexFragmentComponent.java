/*
 * Declares the injection entry point that ZenteDexFragmentBase casts its component to.
 */
package app.feedback.ui;

import com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexFragment;

public interface ZenteDexFragmentComponent {
  void inject(ZenteDexFragment fragment);
}
