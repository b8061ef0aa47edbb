package ch.edge5.nativeMenuBase.data.model;

import ch.edge5.nativeMenuBase.api.response.Result;
import ch.edge5.nativeMenuBase.data.DatabaseHelper2;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Date;

/**
 * Carries a push notification's data as an API result. It has its own action fields and a second
 * set of menu-point action fields, all filled through setters and none marked as database columns.
 * It always reports success with no error. getMenuPointForMenuPointRef scans every stored
 * MenuPoint through DatabaseHelper2 and keeps the first one whose actionRef equals this push's
 * menuPointActionRef.
 */
public class Push implements IHasAction, IHasMenuPointAction, Result {

    /**
     * The push's own action, returned unchanged by the IHasAction getters.
     */
    private String actionType;

    @Override
    public String getActionType() {
        return this.actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    private String actionUrl;

    @Override
    public String getActionUrl() {
        return this.actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    private String actionTargetRef;

    @Override
    public String getActionTargetRef() {
        return actionTargetRef;
    }

    public void setActionTargetRef(String actionTargetRef) {
        this.actionTargetRef = actionTargetRef;
    }

    private String actionRef;

    @Override
    public String getActionRef() {
        return this.actionRef;
    }

    public void setActionRef(String actionRef) {
        this.actionRef = actionRef;
    }

    /**
     * Unlike Message and News, the menu-point action values are held directly here instead of
     * being read from a linked MenuPoint.
     */
    private String menuPointActionRef;

    @Override
    public String getMenuPointActionRef() {
        return this.menuPointActionRef;
    }

    private String menuPointActionTargetRef;

    @Override
    public String getMenuPointActionTargetRef() {
        return menuPointActionTargetRef;
    }

    private String menuPointActionType;

    @Override
    public String getMenuPointActionType() {
        return menuPointActionType;
    }

    private String menuPointActionUrl;

    @Override
    public String getMenuPointActionUrl() {
        return this.menuPointActionUrl;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getMenuPointName() {
        // Delegates to getName, which returns null, so this is always null.
        return getName();
    }

    public void setMenuPointActionUrl(String menuPointActionUrl) {
        this.menuPointActionUrl = menuPointActionUrl;
    }

    public void setMenuPointActionType(String menuPointActionType) {
        this.menuPointActionType = menuPointActionType;
    }

    public void setMenuPointActionTargetRef(String menuPointActionTargetRef) {
        this.menuPointActionTargetRef = menuPointActionTargetRef;
    }

    public void setMenuPointActionRef(String menuPointActionRef) {
        this.menuPointActionRef = menuPointActionRef;
    }

    /**
     * Assigned only when a match is found. A later call that finds no match returns the menu point
     * from an earlier match, or null if none was ever found.
     */
    private MenuPoint menuPoint;

    // Finds the stored menu point whose action ref matches this push's menu point action ref
    public MenuPoint getMenuPointForMenuPointRef() {
        try {
            Dao<MenuPoint,String> menuPoints = DatabaseHelper2.getHelper().getDaoWithIdType(MenuPoint.class, String.class);
            // queryForAll loads every MenuPoint row on each call, so the work grows with the
            // table; the loop stops at the first match.
            for(MenuPoint menuPoint: menuPoints.queryForAll()) {
                // equals is called on this push's value, so a stored MenuPoint with a null
                // actionRef matches nothing. A null menuPointActionRef matches nothing.
                if(getMenuPointActionRef() != null && getMenuPointActionRef().equals(menuPoint.getActionRef())) {
                    this.menuPoint = menuPoint;
                    break;
                }
            }
        } catch (SQLException e) {
            // The error is only printed; the method still returns the cached field.
            e.printStackTrace();
        }

        return this.menuPoint;
    }

    private Date publishTo;

    public Date getPublishTo() {
        return this.publishTo;
    }

    public void setPublishTo(Date publishTo) {
        this.publishTo = publishTo;
    }

    private Date publishedAt;

    public Date getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(Date publishedAt) {
        this.publishedAt = publishedAt;
    }

    private String ref;

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stored under an is-prefixed name but exposed through isActive and setActive; false until
     * set.
     */
    private boolean isActive;

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public boolean wasSuccess() {
        // Always true, so a Push as a Result never reports a failure.
        return true;
    }

    @Override
    public Error getError() {
        // Always null, matching the constant success above.
        return null;
    }
}
