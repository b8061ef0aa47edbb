/*
 * Maps one info record to the Info table: Gson reads it from JSON and ORMLite stores it. It holds
 * the role and username, client and user tokens, a status code, a message and a flag for whether
 * the menu was updated.
 */
package ch.edge5.nativeMenuBase.data.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName="Info")
public class Info {

    /**
     * Gson reads this from the JSON key role and ORMLite stores it under the field's own name, so
     * the two names differ.
     */
    @SerializedName("role")
    @DatabaseField
    private String appcentral_role;

    public String getAppcentral_role() {
        return appcentral_role;
    }

    /**
     * Gson reads this from the JSON key username; the column keeps the field name.
     */
    @SerializedName("username")
    @DatabaseField
    private String appcentral_username;

    public String getAppcentral_username() {
        return appcentral_username;
    }

    /**
     * Gson and ORMLite both use the field name for this field and the ones below.
     */
    @DatabaseField
    private String clientToken;

    /**
     * The table is keyed by code, so at most one row exists for each code value.
     */
    @DatabaseField(id = true)
    private int code;

    @DatabaseField
    private boolean menuUpdated;

    @DatabaseField
    private String message;

    @DatabaseField
    private String userToken;

    public String getClientToken() {
        return clientToken;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean getMenuUpdated() {
        return menuUpdated;
    }

    public void setMenuUpdated(boolean menuUpdated) {
        this.menuUpdated = menuUpdated;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
