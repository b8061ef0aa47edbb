/*
 * Supplies Dagger with the error reporter and the logger's format strategy. The reporter bound
 * here is the DefaultErrorReporter object itself.
 */
package app.di

import app.errorreporting.ErrorReporter
import app.errorreporting.impl.DefaultErrorReporter
import dagger.Module
import dagger.Provides
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.PrettyFormatStrategy

@Module
abstract class TrackingModule {

    companion object {
        @Provides
        @JvmStatic
        fun provideTrackingConfig(): ErrorReporter = DefaultErrorReporter

        // Output format for the app's log messages
        @Provides
        @JvmStatic
        fun createBuildConfig(): FormatStrategy {
            // Each entry shows thread info and four stack frames, skipping none, under one fixed
            // tag.
            return PrettyFormatStrategy.newBuilder().showThreadInfo(true).methodCount(4).methodOffset(0).tag("EXAMPLETAG").build()
        }
    }
}
