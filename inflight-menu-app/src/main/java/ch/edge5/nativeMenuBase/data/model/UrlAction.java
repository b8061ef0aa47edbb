package ch.edge5.nativeMenuBase.data.model;

/**
 * Adapts a URL, with an optional action type, to IHasAction. Ref, target ref and name are always
 * null.
 */
public class UrlAction implements IHasAction {
    private final String url;
    private final String actionType;

    public UrlAction(String url) {
        // Passes a null action type, so getActionType returns null for objects built this way.
        this(url, null);
    }

    public UrlAction(String url, String actionType)
    {
        // Both values are final and set only here, so the action cannot change after construction.
        this.url = url;
        this.actionType = actionType;
    }

    @Override
    public String getActionType() {
        return actionType;
    }

    @Override
    public String getActionUrl() {
        return this.url;
    }

    @Override
    public String getActionRef() {
        return null;
    }

    @Override
    public String getActionTargetRef() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }
}
