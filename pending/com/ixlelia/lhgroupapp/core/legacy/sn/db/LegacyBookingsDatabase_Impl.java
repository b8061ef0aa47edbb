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

import w4.TableSchema;

import y4.SqlOpenHelper;

/**
 * Room database holding two cache tables, each keyed by controlNumber. Each DAO is created lazily
 * and then reused by this instance.
 */
public final class LegacyBookingsDatabase_Impl extends LegacyBookingsDatabase {
  /**
   * volatile so a DAO assigned inside the synchronized block is visible to threads that read it on
   * the unsynchronized fast path.
   */
  private volatile BookingCacheDao bookingCacheDao;

  private volatile PendingBookingCacheDao pendingBookingCacheDao;

  @Override
  public BookingCacheDao getBookingDao() {
    if (bookingCacheDao != null) {
      return bookingCacheDao;
    } else {
      // The second null check inside the lock stops two threads that both saw null from each
      // creating a DAO.
      synchronized(this) {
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
        if(pendingBookingCacheDao == null) {
          pendingBookingCacheDao = new PendingBookingCacheDao_Impl(this);
        }
        return pendingBookingCacheDao;
      }
    }
  }

  @Override
  protected InvalidationTracker g() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the table names in the CREATE TABLE statements, or changes to a table
    // are not tracked under that name.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "BookingCache","PendingBookingCache");
  }

  @Override
  protected SqlOpenHelper h(androidx.room.DatabaseConfiguration config) {
    // The first hash string passed after this delegate equals the one written into
    // room_master_table below. Change both together with the schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void a(y4.SqlDatabase _db) {
        // Column names, types and NOT NULL flags must stay in step with the ColumnSpec maps in g,
        // which compares them against the schema found on disk.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookingCache` (`controlNumber` TEXT NOT NULL, `lastName` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `bookingItemResponse` TEXT NOT NULL, PRIMARY KEY(`controlNumber`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PendingBookingCache` (`controlNumber` TEXT NOT NULL, `lastName` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `pendingBooking` TEXT NOT NULL, PRIMARY KEY(`controlNumber`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id makes INSERT OR REPLACE overwrite a single row instead of adding one on
        // each run.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '16b0fe557264e88e319d0a40e8023a58')");
      }

      @Override
      public void b(y4.SqlDatabase _db) {
        // Both tables are dropped before each entry of h receives the database.
        _db.execSQL("DROP TABLE IF EXISTS `BookingCache`");
        _db.execSQL("DROP TABLE IF EXISTS `PendingBookingCache`");
        if (LegacyBookingsDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = LegacyBookingsDatabase_Impl.this.h.size(); _i < _size; _i++) {
            LegacyBookingsDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(y4.SqlDatabase _db) {
        if (LegacyBookingsDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = LegacyBookingsDatabase_Impl.this.h.size(); _i < _size; _i++) {
            LegacyBookingsDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(y4.SqlDatabase _db) {
        // Assigned before v and the callbacks run, so they all see it already set.
        LegacyBookingsDatabase_Impl.this.a = _db;
        LegacyBookingsDatabase_Impl.this.v(_db);
        if (LegacyBookingsDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = LegacyBookingsDatabase_Impl.this.h.size(); _i < _size; _i++) {
            LegacyBookingsDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(y4.SqlDatabase _db) {
      }

      @Override
      public void f(y4.SqlDatabase _db) {
        w4.DbUtils.prepare(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult g(y4.SqlDatabase _db) {
        final HashMap<String, TableSchema.ColumnSpec> _columnsBookingCache = new HashMap<String, TableSchema.ColumnSpec>(4);
        _columnsBookingCache.put("controlNumber", new TableSchema.ColumnSpec("controlNumber", "TEXT", true, 1, null, 1));
        _columnsBookingCache.put("lastName", new TableSchema.ColumnSpec("lastName", "TEXT", true, 0, null, 1));
        _columnsBookingCache.put("timestamp", new TableSchema.ColumnSpec("timestamp", "INTEGER", true, 0, null, 1));
        _columnsBookingCache.put("bookingItemResponse", new TableSchema.ColumnSpec("bookingItemResponse", "TEXT", true, 0, null, 1));
        final HashSet<TableSchema.ForeignKeySpec> _foreignKeysBookingCache = new HashSet<TableSchema.ForeignKeySpec>(0);
        final HashSet<TableSchema.IndexSpec> _indicesBookingCache = new HashSet<TableSchema.IndexSpec>(0);
        final TableSchema _infoBookingCache = new TableSchema("BookingCache", _columnsBookingCache, _foreignKeysBookingCache, _indicesBookingCache);
        final TableSchema _existingBookingCache = TableSchema.readFrom(_db, "BookingCache");
        // Any difference in columns, foreign keys or indices yields a failed result showing
        // expected and found. The second table is not checked once the first fails.
        if (! _infoBookingCache.equals(_existingBookingCache)) {
          return new RoomOpenHelper.ValidationResult(false, "BookingCache(com.ixlelia.lhgroupapp.core.legacy.sn.db.entity.LegacyBookingCache).\n"
                  + " Expected:\n" + _infoBookingCache + "\n"
                  + " Found:\n" + _existingBookingCache);
        }
        // The same checks as for BookingCache. Only the last column differs, pendingBooking in
        // place of bookingItemResponse.
        final HashMap<String, TableSchema.ColumnSpec> _columnsPendingBookingCache = new HashMap<String, TableSchema.ColumnSpec>(4);
        _columnsPendingBookingCache.put("controlNumber", new TableSchema.ColumnSpec("controlNumber", "TEXT", true, 1, null, 1));
        _columnsPendingBookingCache.put("lastName", new TableSchema.ColumnSpec("lastName", "TEXT", true, 0, null, 1));
        _columnsPendingBookingCache.put("timestamp", new TableSchema.ColumnSpec("timestamp", "INTEGER", true, 0, null, 1));
        _columnsPendingBookingCache.put("pendingBooking", new TableSchema.ColumnSpec("pendingBooking", "TEXT", true, 0, null, 1));
        final HashSet<TableSchema.ForeignKeySpec> _foreignKeysPendingBookingCache = new HashSet<TableSchema.ForeignKeySpec>(0);
        final HashSet<TableSchema.IndexSpec> _indicesPendingBookingCache = new HashSet<TableSchema.IndexSpec>(0);
        final TableSchema _infoPendingBookingCache = new TableSchema("PendingBookingCache", _columnsPendingBookingCache, _foreignKeysPendingBookingCache, _indicesPendingBookingCache);
        final TableSchema _existingPendingBookingCache = TableSchema.readFrom(_db, "PendingBookingCache");
        if (! _infoPendingBookingCache.equals(_existingPendingBookingCache)) {
          return new RoomOpenHelper.ValidationResult(false, "PendingBookingCache(com.ixlelia.lhgroupapp.core.legacy.sn.db.entity.LegacyPendingBookingCache).\n"
                  + " Expected:\n" + _infoPendingBookingCache + "\n"
                  + " Found:\n" + _existingPendingBookingCache);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "16b0fe557264e88e319d0a40e8023a58", "579d65f192c6923f486a43fb57fcf877");
    final SqlOpenHelper.Config _sqliteConfig = SqlOpenHelper.Config.builder(config.b)
        .name(config.c)
        .callback(_openCallback)
        .build();
    final SqlOpenHelper _helper = config.a.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<v4.SchemaMigration> j(
      Map<Class<? extends v4.AutoMigrationConfig>, v4.AutoMigrationConfig> autoMigrationSpecs) {
    // Empty list, so no schema migrations are supplied for any given configs.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends v4.AutoMigrationConfig>> o() {
    final HashSet<Class<? extends v4.AutoMigrationConfig>> _autoMigrationSpecsSet = new HashSet<Class<? extends v4.AutoMigrationConfig>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> p() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO class maps to its own converter list, taken from its implementation.
    _typeConvertersMap.put(BookingCacheDao.class, BookingCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PendingBookingCacheDao.class, PendingBookingCacheDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
