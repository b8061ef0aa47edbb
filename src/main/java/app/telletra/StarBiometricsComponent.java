/*
 * Component contract through which Hilt injects the members of a StarBiometricsFragment.
 */
package app.telletra;

import com.ixlelia.lhgroupapp.moreMenu.subPage.startBiometrics.StarBiometricsFragment;

public interface StarBiometricsComponent {
    void inject(StarBiometricsFragment fragment);
}
