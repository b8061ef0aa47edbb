package ch.edge5.nativeMenuBase.data;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

// Written from its callers in the program (the class was not in the first commit).
/**
 * The program-wide access to DatabaseHelper: the application calls init once, screens and models
 * then take the DAOs through getInstance() / getHelper().
 */
public class DatabaseHelper2 {
    private static DatabaseHelper2 instance;

    private final DatabaseHelper helper;

    private DatabaseHelper2(DatabaseHelper helper) {
        this.helper = helper;
    }

    public static synchronized void init(Context context) {
        instance = new DatabaseHelper2(DatabaseHelper.getInstance(context));
    }

    public static DatabaseHelper2 getInstance() {
        return instance;
    }

    public static DatabaseHelper2 getHelper() {
        return instance;
    }

    public <T, ID> Dao<T, ID> getDao(Class<T> clazz, Class<ID> idClazz) {
        return helper.getDaoWithIdType(clazz, idClazz);
    }

    public <T, ID> Dao<T, ID> getDaoWithIdType(Class<T> clazz, Class<ID> idClazz) {
        return helper.getDaoWithIdType(clazz, idClazz);
    }
}
