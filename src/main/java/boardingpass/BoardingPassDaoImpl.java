/*
 * Maps BoardingPassDB objects to rows of the BoardingPass table and back through Room. Writes go
 * through two adapters built once in the constructor: one holds the insert statement and one the
 * delete-by-id statement, and each write runs inside its own transaction. Reads run SELECT * and
 * turn the cursor into objects in readRows, either once as a Single or again after every change to
 * the table as a Flowable. Date, URI and file values are stored as strings through the converter
 * classes.
 */
package boardingpass;

import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.convert.DateTimeConverter;
import app.convert.FileConverter;
import app.convert.UriConverter;

import boardingpass.store.BoardingPassDB;
import boardingpass.store.BoardingPassDao;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Reads and writes the BoardingPass table, in the form of Room's generated DAOs: an insert of a
 * pass whose id is already stored fails, a delete matches rows by id.
 */
public final class BoardingPassDaoImpl extends BoardingPassDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BoardingPassDB> __insertionAdapterOfBoardingPassDB;

  private final EntityDeletionOrUpdateAdapter<BoardingPassDB> __deletionAdapterOfBoardingPassDB;

  public BoardingPassDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds the twelve columns in the order of the column list in the query; only the ticket
    // number and the two file paths may be stored as NULL, and the rest are bound as strings.
    this.__insertionAdapterOfBoardingPassDB = new EntityInsertionAdapter<BoardingPassDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `BoardingPass` (`id`,`pnr`,`flightNumber`,`flightAirlineIataCode`,`lastChanged`,`firstName`,`lastName`,`passengerTicketNumber`,`htmlUri`,`rennelioUri`,`htmlFile`,`rennelioFile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BoardingPassDB entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getPnr());
        statement.bindString(3, entity.getFlightNumber());
        statement.bindString(4, entity.getFlightAirlineIataCode());
        // lastChanged is kept as the text DateTimeConverter produces, and readRows parses it back
        // with the same converter.
        statement.bindString(5, DateTimeConverter.formatDateTime(entity.getLastChanged()));
        statement.bindString(6, entity.getFirstName());
        statement.bindString(7, entity.getLastName());
        bindNullable(statement, 8, entity.getPassengerTicketNumber());
        statement.bindString(9, UriConverter.formatUri(entity.getHtmlUri()));
        statement.bindString(10, UriConverter.formatUri(entity.getRennelioUri()));
        bindNullable(statement, 11, FileConverter.toPath(entity.getHtmlFile()));
        bindNullable(statement, 12, FileConverter.toPath(entity.getRennelioFile()));
      }
    };
    this.__deletionAdapterOfBoardingPassDB = new EntityDeletionOrUpdateAdapter<BoardingPassDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id takes part, so the other fields of the passed entity are ignored, and an id
        // with no row deletes nothing.
        return "DELETE FROM `BoardingPass` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BoardingPassDB entity) {
        statement.bindString(1, entity.getId());
      }
    };
  }

  /**
   * Writes SQL NULL for a null value and the string otherwise, for the columns that may be empty.
   */
  private static void bindNullable(final SupportSQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The database has to supply no type converters for this DAO.
    return Collections.emptyList();
  }

  @Override
  public void insertLanleLor(@NonNull final Iterable<BoardingPassDB> lanleLor) {
    // Fails if called inside a suspending Room transaction, which this blocking write cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A duplicate id throws out of insert before setTransactionSuccessful, so the whole batch is
      // rolled back, including passes inserted before it.
      __insertionAdapterOfBoardingPassDB.insert(lanleLor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLanleLor(@NonNull final Iterable<BoardingPassDB> boardingPass) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per pass in the same transaction, so on an exception none of the
      // deletions is kept.
      __deletionAdapterOfBoardingPassDB.handleMultiple(boardingPass);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private List<BoardingPassDB> readRows(final Cursor _cursor) {
    // Column positions are looked up once by name before the loop; a result that lacks any of
    // these columns throws IllegalArgumentException.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "pnr");
    final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
    final int _cursorIndexOfFlightAirlineIataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "flightAirlineIataCode");
    final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
    final int _cursorIndexOfPassengerTicketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerTicketNumber");
    final int _cursorIndexOfHtmlUri = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlUri");
    final int _cursorIndexOfRennelioUri = CursorUtil.getColumnIndexOrThrow(_cursor, "rennelioUri");
    final int _cursorIndexOfHtmlFile = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlFile");
    final int _cursorIndexOfRennelioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "rennelioFile");
    // Sized to the row count; an empty table gives an empty list.
    final List<BoardingPassDB> _result = new ArrayList<BoardingPassDB>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final DateTime _tmpLastChanged = DateTimeConverter.parseDateTime(_cursor.getString(_cursorIndexOfLastChanged));
      // lastChanged and both URIs are required: if a converter yields null for any row, the whole
      // read throws instead of building a pass with missing values.
      if (_tmpLastChanged == null) {
        throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
      }
      final Uri _tmpHtmlUri = UriConverter.parseUri(_cursor.getString(_cursorIndexOfHtmlUri));
      final Uri _tmpRennelioUri = UriConverter.parseUri(_cursor.getString(_cursorIndexOfRennelioUri));
      if (_tmpHtmlUri == null || _tmpRennelioUri == null) {
        throw new IllegalStateException("Expected NON-NULL 'android.net.Uri', but it was NULL.");
      }
      // The ticket number and the two file paths are optional, and a NULL column becomes null.
      final String _tmpTicketNumber = _cursor.isNull(_cursorIndexOfPassengerTicketNumber) ? null : _cursor.getString(_cursorIndexOfPassengerTicketNumber);
      final File _tmpHtmlFile = FileConverter.toFile(_cursor.isNull(_cursorIndexOfHtmlFile) ? null : _cursor.getString(_cursorIndexOfHtmlFile));
      final File _tmpRennelioFile = FileConverter.toFile(_cursor.isNull(_cursorIndexOfRennelioFile) ? null : _cursor.getString(_cursorIndexOfRennelioFile));
      _result.add(new BoardingPassDB(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfPnr),
          _cursor.getString(_cursorIndexOfFlightNumber), _cursor.getString(_cursorIndexOfFlightAirlineIataCode),
          _tmpLastChanged, _cursor.getString(_cursorIndexOfFirstName), _cursor.getString(_cursorIndexOfLastName),
          _tmpTicketNumber, _tmpHtmlUri, _tmpRennelioUri, _tmpHtmlFile, _tmpRennelioFile));
    }
    return _result;
  }

  @Override
  @NonNull
  public Flowable<List<BoardingPassDB>> observeLanleLor() {
    final String _sql = "SELECT * FROM BoardingPass";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the current rows, then runs the query again and emits a fresh list each time a write
    // invalidates the BoardingPass table; false means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"BoardingPass"}, new Callable<List<BoardingPassDB>>() {
      @Override
      @NonNull
      public List<BoardingPassDB> call() throws Exception {
        // The cursor is closed even when readRows throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readRows(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  @NonNull
  public Single<List<BoardingPassDB>> streamLanleLor() {
    final String _sql = "SELECT * FROM BoardingPass";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the query once per subscription and emits the rows as they are at that moment; later
    // writes are not seen.
    return RxRoom.createSingle(new Callable<List<BoardingPassDB>>() {
      @Override
      @NonNull
      public List<BoardingPassDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readRows(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
