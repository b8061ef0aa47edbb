/*
 * Keeps one process-wide ORMLite SQLite helper that tries, when first built, to create a table for
 * each of eleven model types and caches one DAO per type in a map. getInstance builds it on first
 * use. Callers then take typed DAOs from that cache through getCachedDao or getDaoWithIdType,
 * which only look up and cast the cached entry. close releases the helper, empties the cache and
 * drops the singleton, so the next getInstance builds a new helper and recreates any missing
 * tables.
 */
package ch.edge5.nativeMenuBase.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import ch.edge5.nativeMenuBase.AppResources;
import ch.edge5.nativeMenuBase.data.model.App;
import ch.edge5.nativeMenuBase.data.model.Bookmark;
import ch.edge5.nativeMenuBase.data.model.Channel;
import ch.edge5.nativeMenuBase.data.model.Endpoint;
import ch.edge5.nativeMenuBase.data.model.Info;
import ch.edge5.nativeMenuBase.data.model.MenuPoint;
import ch.edge5.nativeMenuBase.data.model.News;
import ch.edge5.nativeMenuBase.data.model.Segment;
import ch.edge5.nativeMenuBase.data.model.Setting;
import ch.edge5.nativeMenuBase.data.model.StoredAction;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Shared by every caller in the process; getInstance sets it and close resets it to null.
     */
    private static DatabaseHelper instance;

    /**
     * Keyed by model class and filled only by createTable, so a class whose table was not created
     * here has no entry.
     */
    private final HashMap<Class,Dao<?,?>> daoMap = new HashMap<Class, Dao<?, ?>>();

    /**
     * This function gets the current instance of this class, creating it if needed.
     *
     * @param context Context that calls this
     * @return Instance of the class
     */
    public static synchronized DatabaseHelper getInstance(Context context)
    {
        // The method is synchronized, so two threads cannot both see null here and each build a
        // helper.
        if (instance == null)
        {
            instance = new DatabaseHelper(context);
        }

        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        // Tables are created in the constructor, not here, so this callback only logs.
        Log.i(DatabaseHelper.class.getName(), "onCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i2) {
        // Runs no migration; the schema version passed to super is fixed at 1.
        Log.i(DatabaseHelper.class.getName(), "onUpgrade");
    }

    private DatabaseHelper(Context context) {
        // Passes the database name from a string resource, no cursor factory, schema version 1 and
        // an ORMLite table config read from a raw resource.
        super(context, context.getResources().getString(AppResources.StringResources.database_name), null, 1, AppResources.RawResources.ormlite_config);
        try {

            // The fully qualified name is needed because an unqualified Error here would mean
            // java.lang.Error.
            createTable(ch.edge5.nativeMenuBase.data.model.Error.class);
            createTable(App.class);
            createTable(Bookmark.class);
            createTable(Channel.class);
            createTable(Endpoint.class);
            createTable(Info.class);
            createTable(MenuPoint.class);
            createTable(News.class);
            createTable(Segment.class);
            createTable(Setting.class);
            createTable(StoredAction.class);
        } catch (SQLException e) {
            Log.e(DatabaseHelper.class.getName(), "Can't create database", e);
            // Rethrown unchecked so getInstance fails loudly; instance stays null, so a later
            // getInstance call tries again.
            throw new RuntimeException(e);
        }
    }

    // Creates the table if missing and caches a DAO for the type
    private void createTable(Class<?> type) throws SQLException
    {
        // If connectionSource is null, the table and its DAO are skipped without error, and the
        // getters later return null for that type.
        if(this.connectionSource != null)
        {
            // Creates the table only if it is missing, so building a new helper after close leaves
            // existing tables and rows in place.
            TableUtils.createTableIfNotExists(connectionSource, type);
            daoMap.put(type, DaoManager.createDao(this.connectionSource, type));
        }
    }

    /**
     * Returns null for a class with no cached DAO; the cast is unchecked and leaves the ID type
     * open.
     */
    public <T> Dao<T, ?> getCachedDao(Class<T> clazz) {
        //noinspection unchecked
        return (Dao<T, ?>) daoMap.get(clazz);
    }

    /**
     * The ID class only fixes the static type of the result; it is not compared with the entity's
     * real key type.
     */
    public <T, ID> Dao<T, ID> getDaoWithIdType(Class<T> clazz, Class<ID> idClazz) {
        //noinspection unchecked
        return (Dao<T, ID>)daoMap.get(clazz);
    }

    @Override
    public void close() {
        // The helper is closed first, then the cache and singleton are cleared so no DAO from the
        // closed connection is handed out again.
        super.close();

        daoMap.clear();
        instance = null;
    }
}
