package ch.edge5.nativeMenuBase.data.model;

import ch.edge5.nativeMenuBase.data.DatabaseHelper2;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.Date;

/**
 * Holds a news item's text, images, publication time and two action sources. One is its own stored
 * action fields. The other is the action of a menu point linked through menuPointRef. The
 * menu-point getters resolve that link through getMenuPointForMenuPointRef, which queries
 * DatabaseHelper2 by id and caches the result in a field that is not persisted. They return ""
 * when nothing is found. getName returns the linked menu point's name.
 */
public class News implements IHasAction, IHasMenuPointAction {

    /**
     * The news item's own action fields, stored as columns and returned unchanged by the
     * IHasAction getters.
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

    @DatabaseField
    private String actionUrl;

    @Override
    public String getActionUrl() {
        return this.actionUrl;
    }

    @Override
    public String getName() {
        // Gives "" when no menu point is linked or found, and otherwise the menu point's name,
        // which itself may be null.
        return getMenuPointName();
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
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

    /**
     * Not a database field; it only caches the menu point found for menuPointRef.
     */
    private MenuPoint menuPoint;

    @Override
    public String getMenuPointActionRef() {
        // The local variable shadows the field; the helper fills the field and returns it.
        MenuPoint menuPoint = this.getMenuPointForMenuPointRef();

        if(menuPoint != null) {
            return menuPoint.getActionRef();
        } else {
            // Covers a null menuPointRef, a failed query and an id that matches no MenuPoint row.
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

    // Lazily loads the referenced menu point from the database
    public MenuPoint getMenuPointForMenuPointRef() {
        // Queries only while nothing is cached and a ref is set. A miss or failure leaves the
        // cache null, so the next call queries again. A hit is kept even if menuPointRef is
        // changed afterwards.
        if (menuPoint == null && menuPointRef != null) {
            try {
                // Looks the ref up as the String primary key of MenuPoint.
                menuPoint = DatabaseHelper2.getHelper().getDaoWithIdType(MenuPoint.class, String.class).queryForId(this.menuPointRef);
            } catch (SQLException e) {
                // The error is only printed, and the method returns whatever is cached, which is
                // null here.
                e.printStackTrace();
            }

            return menuPoint;
        } else {
            return menuPoint;
        }
    }

    /**
     * Id of the linked MenuPoint. The cached menu point does not follow changes made through the
     * setter once it has been loaded.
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
     * Stored as a long of epoch milliseconds through DATE_LONG.
     */
    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date publishedAt;

    public Date getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(Date publishedAt) {
        this.publishedAt = publishedAt;
    }

    /**
     * Primary key of the stored news row.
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
}
