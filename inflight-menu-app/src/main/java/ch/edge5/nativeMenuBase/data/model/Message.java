/*
 * Holds a message's display text and images, its publication window and two action sources. One is
 * the message's own action fields, exposed through IHasAction. The other is the action of a menu
 * point linked through menuPointRef. Each menu-point getter goes through
 * getMenuPointForMenuPointRef, which loads the MenuPoint by id through DatabaseHelper2 and keeps
 * it in a field that is not persisted. When no menu point is found, these getters return empty
 * strings, not null.
 */
package ch.edge5.nativeMenuBase.data.model;

import ch.edge5.nativeMenuBase.data.DatabaseHelper2;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.Date;

public class Message implements IHasAction, IHasMenuPointAction {

    /**
     * The message's own action fields, stored as columns and returned unchanged by the IHasAction
     * getters.
     */
    @DatabaseField
    private String actionRef;

    @Override
    public String getActionRef() {
        return this.actionRef;
    }

    public void setActionRef(String actionRef) {
        this.actionRef = actionRef;
    }

    @DatabaseField
    private String actionTargetRef;

    @Override
    public String getActionTargetRef() {
        return actionTargetRef;
    }

    public void setActionTargetRef(String actionTargetRef) {
        this.actionTargetRef = actionTargetRef;
    }

    @DatabaseField
    private String actionType;

    @Override
    public String getActionType() {
        return this.actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    @DatabaseField
    private String actionUrl;

    @Override
    public String getActionUrl() {
        return this.actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    @DatabaseField
    private String buttonLocaleKey;

    public String getButtonLocaleKey() {
        return buttonLocaleKey;
    }

    public void setButtonLocaleKey(String buttonLocaleKey) {
        this.buttonLocaleKey = buttonLocaleKey;
    }

    @DatabaseField
    private String imageDouble;

    public String getImageDouble() {
        return imageDouble;
    }

    public void setImageDouble(String imageDouble) {
        this.imageDouble = imageDouble;
    }

    @DatabaseField
    private String imageNormal;

    public String getImageNormal() {
        return imageNormal;
    }

    public void setImageNormal(String imageNormal) {
        this.imageNormal = imageNormal;
    }

    private MenuPoint menuPoint;

    @Override
    public String getMenuPointActionRef() {
        // The local variable shadows the field; the helper fills the field and returns it.
        MenuPoint menuPoint = this.getMenuPointForMenuPointRef();

        if(menuPoint != null) {
            return menuPoint.getActionRef();
        } else {
            // Also reached when menuPointRef is null, when the query failed or when no MenuPoint
            // has that id.
            return "";
        }
    }

    @Override
    public String getMenuPointActionTargetRef() {
        MenuPoint menuPoint = this.getMenuPointForMenuPointRef();

        if(menuPoint != null) {
            return menuPoint.getActionTargetRef();
        } else {
            return "";
        }
    }

    @Override
    public String getMenuPointActionType() {
        MenuPoint menuPoint = this.getMenuPointForMenuPointRef();

        if(menuPoint != null) {
            return menuPoint.getActionType();
        } else {
            return "";
        }
    }

    @Override
    public String getMenuPointActionUrl() {
        MenuPoint menuPoint = this.getMenuPointForMenuPointRef();

        if(menuPoint != null) {
            return menuPoint.getActionUrl();
        } else {
            return "";
        }
    }

    @Override
    public String getMenuPointName() {
        MenuPoint menuPoint = this.getMenuPointForMenuPointRef();

        if(menuPoint != null) {
            return menuPoint.getName();
        } else {
            return "";
        }
    }

    /**
     * Used as the MenuPoint primary key in the lookup, with a String key type.
     */
    @DatabaseField
    private String menuPointRef;

    public String getMenuPointRef() {
        return menuPointRef;
    }

    public void setMenuPointRef(String menuPointRef) {
        this.menuPointRef = menuPointRef;
    }

    /**
     * DATE_LONG stores the date as a long of epoch milliseconds, and null stays null.
     */
    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date publishTo;

    public Date getPublishTo() {
        return publishTo;
    }

    public void setPublishTo(Date publishTo) {
        this.publishTo = publishTo;
    }

    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date publishedAt;

    public Date getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(Date publishedAt) {
        this.publishedAt = publishedAt;
    }

    /**
     * Primary key of the stored message row.
     */
    @DatabaseField(id = true)
    private String ref;

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    @DatabaseField
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @DatabaseField
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @DatabaseField
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A primitive boolean, so it is false unless set or loaded as true.
     */
    @DatabaseField
    private boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    // Lazily loads the referenced menu point from the database
    private MenuPoint getMenuPointForMenuPointRef() {
        // A lookup that finds nothing or fails leaves the cache null, so it is retried on every
        // call. Once a menu point is found, it is kept even if menuPointRef changes later.
        if (menuPoint == null && menuPointRef != null) {
            try {
                menuPoint = DatabaseHelper2.getHelper().getDaoWithIdType(MenuPoint.class, String.class).queryForId(this.menuPointRef);
            } catch (SQLException e) {
                // The failure is only printed; the caller gets null, and the menu-point getters
                // fall back to "".
                e.printStackTrace();
            }

            return menuPoint;
        } else {
            return menuPoint;
        }
    }

    @Override
    public String getName() {
        // Always null, unlike getMenuPointName, which returns the linked menu point's name.
        return null;
    }
}
