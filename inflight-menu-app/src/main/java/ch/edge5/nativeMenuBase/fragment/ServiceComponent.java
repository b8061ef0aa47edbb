package ch.edge5.nativeMenuBase.fragment;

import ch.edge5.nativeMenuBase.base.BaseFragment;
import ch.edge5.nativeMenuBase.data.model.IHasAction;

// Written from its callers in the program (the class was not in the first commit).
/** A screen made for an action (ComponentLocator.create), which it keeps. */
public class ServiceComponent extends BaseFragment {
    private IHasAction action;

    public IHasAction getAction() {
        return action;
    }

    public void setAction(IHasAction action) {
        this.action = action;
    }
}
