package ch.edge5.nativeMenuBase.data.model;

/**
 * Adapts an IHasMenuPointAction to IHasAction, so the action of an item's linked menu point can be
 * used wherever a plain action is expected. Each getter forwards to the matching menu-point
 * getter. The wrapped object is kept and returned by getMenuPointAction.
 */
public class MenuPointAction implements IHasAction {
    private final IHasMenuPointAction action;

    public MenuPointAction(IHasMenuPointAction action)
    {
        this.action = action;
    }

    @Override
    public String getActionRef() {
        return action.getMenuPointActionRef();
    }

    @Override
    public String getActionTargetRef() {
        return action.getMenuPointActionTargetRef();
    }

    @Override
    public String getActionType() {
        return action.getMenuPointActionType();
    }

    @Override
    public String getActionUrl() {
        return action.getMenuPointActionUrl();
    }

    @Override
    public String getName() {
        return action.getMenuPointName();
    }

    public IHasMenuPointAction getMenuPointAction() {
        return action;
    }
}
