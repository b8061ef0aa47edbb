/*
 * Declares the method a generated component uses to inject the help center fragment.
 */
package chatbot.state;

import com.ixlelia.lhgroupapp.customerService.HelpCenterFragment;

public interface HelpCenterComponent {
    void injectHelpCenterFragment(HelpCenterFragment fragment);
}
