/*
 * Provides one shared Room database per process with BookingCache and PendingBookingCache tables,
 * converting dates through LegacyDateTimeConverter; callers get it from getDatabase and reach each
 * table through its DAO getter.
 */
package com.ixlelia.lhgroupapp.core.legacy.sn.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import dao.BookingCacheDao
import dao.PendingBookingCacheDao

@Database(
	entities = [BookingCache::class, PendingBookingCache::class],
	version = 1,
	exportSchema = false
)
@TypeConverters(value = [LegacyDateTimeConverter::class])
abstract class LegacyBookingsDatabase : RoomDatabase() {
	abstract fun getBookingDao(): BookingCacheDao
	
	abstract fun getSessionDao(): PendingBookingCacheDao
	
	companion object {
		@Volatile
		private var INSTANCE: LegacyBookingsDatabase? = null
		
		private fun buildDatabase(context: Context): LegacyBookingsDatabase =
			Room.databaseBuilder(
				context,
				LegacyBookingsDatabase::class.java, "bookingsDatabase.db"
			).build()
		
		fun getDatabase(context: Context): LegacyBookingsDatabase =
			INSTANCE ?: synchronized(this) {
				INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
			}
	}
}
