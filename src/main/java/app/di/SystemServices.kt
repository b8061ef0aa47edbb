/*
 * Dagger module exposing WorkManager, Firestore and CookieManager through their getInstance calls,
 * plus a SHA-256 MessageDigest.
 */
package app.di

import android.content.Context
import android.webkit.CookieManager
import androidx.work.WorkManager
import com.google.firebase.firestore.FirebaseFirestore
import dagger.Module
import dagger.Provides
import java.security.MessageDigest

@Module
abstract class SystemServices {

    companion object {

        @Provides
        @JvmStatic
        fun getWorkManager(context: Context): WorkManager = WorkManager.getInstance(context)

        @Provides
        @JvmStatic
        fun getFirestore(): FirebaseFirestore = FirebaseFirestore.getInstance()

        @Provides
        @JvmStatic
        fun getCookieManager(): CookieManager = CookieManager.getInstance()

        /**
         * A MessageDigest keeps state between update and digest calls, so one instance must not be
         * shared across threads. This unscoped provider creates a new digest per injection.
         */
        @Provides
        @JvmStatic
        fun getSha256Digest(): MessageDigest {
            return MessageDigest.getInstance("SHA-256")
        }

    }
}
