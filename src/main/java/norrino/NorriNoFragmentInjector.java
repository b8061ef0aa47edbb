package norrino;

import com.ixlelia.lhgroupapp.booking.norrino.NorriNoWebViewFragment;

/**
 * Injects the dependencies of a {@link NorriNoWebViewFragment}.
 * */
public interface NorriNoFragmentInjector {
    /**
     * This method takes the web view fragment as parameter and injects its
     * dependencies into the fragment.
     */
    void inject(NorriNoWebViewFragment webViewFragment);
}
