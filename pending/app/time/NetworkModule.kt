/*
 * Builds app-wide singletons: a Moshi instance with the project's adapter factory registered, and
 * a database created from a Context.
 */
package app.time

import android.content.Context
import com.squareup.moshi.Moshi
import database.Database
import database.DatabaseFactory
import json.MoshiAdapterFactory

abstract class NetworkModule {

    companion object {

        @JvmStatic
        fun provideMoshi(): Moshi {
            return Moshi.Builder().add(MoshiAdapterFactory()).build()
        }

        fun createDatabase(context: Context): Database = DatabaseFactory.create(context)
    }
}
