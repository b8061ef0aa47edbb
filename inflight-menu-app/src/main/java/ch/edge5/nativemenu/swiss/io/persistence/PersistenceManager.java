/*
 * Opens the bookings database "bookings.db" through ORMLite as one shared helper and hands out
 * DAOs for its entity classes. initialize builds the helper once and opens the database for
 * writing. On the first open, when the file does not yet exist, onCreate creates a table for each
 * class in TABLES. Callers then get DAOs through dao, which binds each one to the helper's
 * connection source.
 */
package ch.edge5.nativemenu.swiss.io.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import ch.edge5.nativemenu.swiss.io.data.Airline;
import ch.edge5.nativemenu.swiss.io.data.Airport;
import ch.edge5.nativemenu.swiss.io.data.Booklet;
import ch.edge5.nativemenu.swiss.io.data.Flight;
import ch.edge5.nativemenu.swiss.io.data.FlightStatus;
import ch.edge5.nativemenu.swiss.io.data.Trip;
import ch.edge5.nativemenu.swiss.io.data.User;
import ch.edge5.nativemenu.swiss.io.data.WBaggage;
import ch.edge5.nativemenu.swiss.io.data.WBookingClass;
import ch.edge5.nativemenu.swiss.io.data.WBookingDetails;
import ch.edge5.nativemenu.swiss.io.data.WSeat;
import ch.edge5.nativemenu.swiss.io.data.WSpecialBaggage;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

// Written from its callers in the program (the class was not in the first commit).
/** The ORMLite database of the program's bookings: booklets, trips, flights and booking widgets. */
public class PersistenceManager extends OrmLiteSqliteOpenHelper {
    /**
     * onCreate creates tables in this order, and only when the file is new: a class added here
     * gets no table in a database that already exists at version 1.
     */
    private static final Class<?>[] TABLES = {Airline.class, Airport.class, User.class, Booklet.class, Trip.class,
            Flight.class, FlightStatus.class, WBookingDetails.class, WBaggage.class, WBookingClass.class, WSeat.class,
            WSpecialBaggage.class};

    private static PersistenceManager instance;

    private PersistenceManager(Context context) {
        // Version 1: onCreate runs only for a missing file; onUpgrade is called only when this
        // number is higher than the stored one.
        super(context, "bookings.db", null, 1);
    }

    public static synchronized void initialize(Context context) {
        // A later call is ignored and keeps the first context.
        if (instance == null) {
            instance = new PersistenceManager(context);
            // Opening the database here runs onCreate now, so the tables exist before any dao
            // call.
            instance.getWritableDatabase();
        }
    }

    public static PersistenceManager getInstance() {
        // Null before initialize.
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                // A table that already exists is left as it is.
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            Log.e(PersistenceManager.class.getName(), "Can't create database", e);
            // onCreate cannot throw SQLException, so the failure is rethrown unchecked and the
            // database open fails with it.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    public <T, ID> Dao<T, ID> dao(Class<T> type) throws SQLException {
        // DaoManager keeps built DAOs per connection source and class, so repeated calls reuse one
        // DAO.
        return DaoManager.createDao(getConnectionSource(), type);
    }
}
