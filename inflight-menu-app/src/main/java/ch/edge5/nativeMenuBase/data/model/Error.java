package ch.edge5.nativeMenuBase.data.model;

import com.j256.ormlite.field.DatabaseField;

// Written from its callers in the program (the class was not in the first commit).
/** An error reported by the backend, stored by DatabaseHelper (a table of its own). */
public class Error {
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String code;

    @DatabaseField
    private String message;

    public Error() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
