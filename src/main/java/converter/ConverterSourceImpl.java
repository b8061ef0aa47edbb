package converter;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room-generated-style implementation of [ConverterSource]: it has no queries, so it needs no
 * converters supplied to the database.
 */
public final class ConverterSourceImpl implements ConverterSource {
  private final RoomDatabase __db;

  public ConverterSourceImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
