package ch.edge5.nativeMenuBase.data.model;

import com.j256.ormlite.field.DatabaseField;

// Written from its callers in the program (the class was not in the first commit).
/** A table DatabaseHelper creates; nothing in the program reads its columns. */
public class Bookmark {
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String name;

    public Bookmark() {
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
