/*
 * Room-backed SQLite store with two tables of cached bookings, each keyed by a control number and
 * holding a last name, an integer timestamp and one text payload column. createOpenHelper supplies
 * a RoomOpenHelper delegate that creates, drops, validates and opens the schema and forwards each
 * lifecycle step to the callbacks in mCallbacks. The two DAO getters build their DAO lazily, once
 * per database instance, passing it this database. clearAllTables empties both tables in one
 * transaction, then checkpoints the write-ahead log and compacts the file.
 */
package com.ixlelia.lhgroupapp.core.legacy.sn.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import bookingcache.BookingCacheDao;
import bookingcache.BookingCacheDao_Impl;
import bookingcache.PendingBookingCacheDao;
import bookingcache.PendingBookingCacheDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class LegacyBookingsDatabase_Impl extends LegacyBookingsDatabase {
  /**
   * Volatile so the unlocked first read in getBookingDao sees an instance assigned inside the
   * synchronized block by another thread.
   */
  private volatile BookingCacheDao bookingCacheDao;

  private volatile PendingBookingCacheDao pendingBookingCacheDao;

  @Override
  public BookingCacheDao getBookingDao() {
    if (bookingCacheDao != null) {
      return bookingCacheDao;
    } else {
      synchronized(this) {
        // Second check under the lock: two threads that both saw null on the first read still
        // create only one BookingCacheDao_Impl.
        if(bookingCacheDao == null) {
          bookingCacheDao = new BookingCacheDao_Impl(this);
        }
        return bookingCacheDao;
      }
    }
  }

  @Override
  public PendingBookingCacheDao getSessionDao() {
    if (pendingBookingCacheDao != null) {
      return pendingBookingCacheDao;
    } else {
      synchronized(this) {
        // Same double-checked pattern as getBookingDao, locking on this database, so both DAO
        // getters share one monitor.
        if(pendingBookingCacheDao == null) {
          pendingBookingCacheDao = new PendingBookingCacheDao_Impl(this);
        }
        return pendingBookingCacheDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views; the tracker watches only the two tables named in the call
    // below.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "BookingCache","PendingBookingCache");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // The delegate is built with schema version 1; the first string after it equals the identity
    // hash that createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags must stay in step with the Column maps in onValidateSchema,
        // which compares them against the schema found on disk.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookingCache` (`controlNumber` TEXT NOT NULL, `lastName` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `bookingItemResponse` TEXT NOT NULL, PRIMARY KEY(`controlNumber`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PendingBookingCache` (`controlNumber` TEXT NOT NULL, `lastName` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `pendingBooking` TEXT NOT NULL, PRIMARY KEY(`controlNumber`))");
        // INSERT OR REPLACE on a fixed id keeps a single row holding this schema's identity hash
        // even if the statement runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '16b0fe557264e88e319d0a40e8023a58')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Both tables are dropped before each entry of mCallbacks receives the database.
        _db.execSQL("DROP TABLE IF EXISTS `BookingCache`");
        _db.execSQL("DROP TABLE IF EXISTS `PendingBookingCache`");
        // Each callback is told of the destructive migration after both drops, using the same
        // database handle.
        if (LegacyBookingsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LegacyBookingsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LegacyBookingsDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Forwards creation to each callback in list order; the size is read once before the loop.
        if (LegacyBookingsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LegacyBookingsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LegacyBookingsDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned before internalInitInvalidationTracker and the callbacks run, so they all see it already set.
        LegacyBookingsDatabase_Impl.this.mDatabase = _db;
        // Starts change tracking for BookingCache and PendingBookingCache on the open handle
        // before any callback's onOpen runs.
        LegacyBookingsDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (LegacyBookingsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LegacyBookingsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LegacyBookingsDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migrations run; the schema created above declares no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout of BookingCache: each Column gives name, SQLite type, NOT NULL flag and
        // primary-key position, so controlNumber is key column 1 and the others 0.
        final HashMap<String, TableInfo.Column> _columnsBookingCache = new HashMap<String, TableInfo.Column>(4);
        _columnsBookingCache.put("controlNumber", new TableInfo.Column("controlNumber", "TEXT", true, 1, null, 1));
        _columnsBookingCache.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        _columnsBookingCache.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsBookingCache.put("bookingItemResponse", new TableInfo.Column("bookingItemResponse", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookingCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookingCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookingCache = new TableInfo("BookingCache", _columnsBookingCache, _foreignKeysBookingCache, _indicesBookingCache);
        // Reads the live table's columns, foreign keys and indices from the file; if lastName
        // lacked NOT NULL, for example, equals fails and the result is false with both
        // descriptions.
        final TableInfo _existingBookingCache = TableInfo.read(_db, "BookingCache");
        if (! _infoBookingCache.equals(_existingBookingCache)) {
          return new RoomOpenHelper.ValidationResult(false, "BookingCache(com.ixlelia.lhgroupapp.core.legacy.sn.db.entity.LegacyBookingCache).\n"
                  + " Expected:\n" + _infoBookingCache + "\n"
                  + " Found:\n" + _existingBookingCache);
        }
        // Checked only after BookingCache passes, so a mismatch there is reported without
        // examining this table.
        final HashMap<String, TableInfo.Column> _columnsPendingBookingCache = new HashMap<String, TableInfo.Column>(4);
        _columnsPendingBookingCache.put("controlNumber", new TableInfo.Column("controlNumber", "TEXT", true, 1, null, 1));
        _columnsPendingBookingCache.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        _columnsPendingBookingCache.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsPendingBookingCache.put("pendingBooking", new TableInfo.Column("pendingBooking", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingBookingCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingBookingCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingBookingCache = new TableInfo("PendingBookingCache", _columnsPendingBookingCache, _foreignKeysPendingBookingCache, _indicesPendingBookingCache);
        final TableInfo _existingPendingBookingCache = TableInfo.read(_db, "PendingBookingCache");
        if (! _infoPendingBookingCache.equals(_existingPendingBookingCache)) {
          return new RoomOpenHelper.ValidationResult(false, "PendingBookingCache(com.ixlelia.lhgroupapp.core.legacy.sn.db.entity.LegacyPendingBookingCache).\n"
                  + " Expected:\n" + _infoPendingBookingCache + "\n"
                  + " Found:\n" + _existingPendingBookingCache);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "16b0fe557264e88e319d0a40e8023a58", "579d65f192c6923f486a43fb57fcf877");
    // The helper comes from the configured factory with this database's name and the delegate as
    // its callback, so create, open and migrate steps all route through the methods above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws unless called off the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // setTransactionSuccessful is reached only if both DELETEs succeed; an exception skips it
      // and endTransaction rolls both back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BookingCache`");
      _db.execSQL("DELETE FROM `PendingBookingCache`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even when a DELETE throws; the full checkpoint moves the
      // write-ahead log into the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an enclosing
      // transaction on this connection is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations, matching the empty set from getRequiredAutoMigrationSpecs.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookingCacheDao.class, BookingCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PendingBookingCacheDao.class, PendingBookingCacheDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
