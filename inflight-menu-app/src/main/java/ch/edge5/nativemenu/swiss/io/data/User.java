package ch.edge5.nativemenu.swiss.io.data;

import com.j256.ormlite.field.DatabaseField;

// Written from its callers in the program (the class was not in the first commit).
/** A row that flights and booklets refer to (stored as its id in their foreign columns). */
public class User {
    @DatabaseField(id = true)
    private String code;

    @DatabaseField
    private String name;

    public User() {
    }

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    @Override
    public String toString() {
        return "User{code='" + code + "', name='" + name + "'}";
    }
}
