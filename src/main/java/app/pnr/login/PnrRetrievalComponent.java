/*
 * Component contract through which Hilt injects the members of a PnrRetrievalFragment.
 */
package app.pnr.login;

import com.ixlelia.lhgroupapp.login.pnr.retrieval.PnrRetrievalFragment;

public interface PnrRetrievalComponent {
    void inject(PnrRetrievalFragment fragment);
}
