/*
 * Read-only view of anything that can trigger an action: its type, URL, refs and display name.
 */
package ch.edge5.nativeMenuBase.data.model;

public interface IHasAction {
    String getActionType();
    String getActionUrl();
    String getActionRef();
    String getActionTargetRef();
    String getName();
}
