package rotations.hilt;

import com.ixlelia.lhgroupapp.rotations.RotationsFragment;

public interface ComponentInjector {
    /**
     * ZalreRen calls this at most once per fragment instance.
     */
    void inject(RotationsFragment rotationsFragment);
}
