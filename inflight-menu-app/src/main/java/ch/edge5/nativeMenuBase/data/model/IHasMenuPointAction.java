/*
 * Read-only view of the action fields and name of the menu point linked to an item.
 */
package ch.edge5.nativeMenuBase.data.model;

public interface IHasMenuPointAction {
    String getMenuPointActionUrl();
    String getMenuPointActionType();
    String getMenuPointActionTargetRef();
    String getMenuPointActionRef();
    String getMenuPointName();
}
