/*
 * Adapts a raw HTML string to IHasAction by returning it from getActionUrl. Type, ref, target ref
 * and name are always null, so the URL slot carries markup rather than an address.
 */
package ch.edge5.nativeMenuBase.data.model;

public class HtmlAction implements IHasAction {
    private final String html;

    public HtmlAction(String html)
    {
        this.html = html;
    }

    @Override
    public String getActionType() {
        return null;
    }

    @Override
    public String getActionUrl() {
        return this.html;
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
