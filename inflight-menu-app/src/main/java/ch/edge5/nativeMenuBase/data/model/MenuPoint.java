/*
 * One stored menu entry. ORMLite maps each annotated field to a column, and MenuLoadTask reads
 * every row through a DAO keyed by String. The action fields meet IHasAction, so openMenuPoint
 * opens the screen the application registers under the action type, titles it with the name and
 * tags it with the id.
 */
package ch.edge5.nativeMenuBase.data.model;

import com.j256.ormlite.field.DatabaseField;

// Written from its callers in the program (the class was not in the first commit).
/** One entry of the program's menu, stored by DatabaseHelper with a String id. */
public class MenuPoint implements IHasAction {
    /**
     * id = true makes this String the primary key, set by the code that stores the row rather than
     * generated; openMenuPoint also uses it as the back-stack tag.
     */
    @DatabaseField(id = true)
    private String id;

    @DatabaseField
    private String name;

    @DatabaseField
    private String actionType;

    @DatabaseField
    private String actionUrl;

    @DatabaseField
    private String actionRef;

    @DatabaseField
    private String actionTargetRef;

    /**
     * MenuListDisplay shows a point only when this equals the requested position exactly; a null
     * position never matches.
     */
    @DatabaseField
    private String menu_position;

    @DatabaseField
    private int sortOrder;

    public MenuPoint() {
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    @Override public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    @Override public String getActionType() { return actionType; }
    public void setActionType(String actionType) { this.actionType = actionType; }
    @Override public String getActionUrl() { return actionUrl; }
    public void setActionUrl(String actionUrl) { this.actionUrl = actionUrl; }
    @Override public String getActionRef() { return actionRef; }
    public void setActionRef(String actionRef) { this.actionRef = actionRef; }
    @Override public String getActionTargetRef() { return actionTargetRef; }
    public void setActionTargetRef(String actionTargetRef) { this.actionTargetRef = actionTargetRef; }
    public String getMenu_position() { return menu_position; }
    public void setMenu_position(String menu_position) { this.menu_position = menu_position; }
    public int getSortOrder() { return sortOrder; }
    public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }
}
