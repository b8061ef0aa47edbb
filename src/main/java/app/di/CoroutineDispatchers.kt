/*
 * Dagger module that supplies RxJava schedulers under names and bundles five of them into a
 * DispatcherProvider. Dagger fills each @Named parameter of createDispatchers from the provider
 * below carrying the same name, so the strings must match exactly.
 */
package app.di

import app.coroutines2.DefaultDispatcherProvider
import app.coroutines2.DispatcherProvider
import dagger.Module

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import dagger.Provides
import javax.inject.Named

@Module
object CoroutineDispatchers {

    @Provides
    @JvmStatic
    fun createDispatchers(
            @Named("Computation") computation: Scheduler,
            @Named("IO") dbIO: Scheduler,
            @Named("DiskIO") diskIO: Scheduler,
            @Named("NetworkIO") networkIO: Scheduler,
            @Named("Main") mainThread: Scheduler,
    ): DispatcherProvider =
            DefaultDispatcherProvider(computation, dbIO, diskIO, networkIO, mainThread)

    @Provides
    @Named("Main")
    @JvmStatic
    fun getMainDispatcher(): Scheduler = AndroidSchedulers.mainThread()

    @Provides
    @Named("IO")
    @JvmStatic
    fun getIoDispatcher(): Scheduler = Schedulers.io()

    /**
     * DiskIO uses the single-thread scheduler, so disk work given to it runs one task at a time,
     * in submission order.
     */
    @Provides
    @Named("DiskIO")
    @JvmStatic
    fun getSingleDispatcher(): Scheduler = Schedulers.single()

    /**
     * NetworkIO resolves to the same shared Schedulers.io() pool as IO.
     */
    @Provides
    @Named("NetworkIO")
    @JvmStatic
    fun getNetworkIoDispatcher(): Scheduler = Schedulers.io()

    @Provides
    @Named("Computation")
    @JvmStatic
    fun getComputationDispatcher(): Scheduler = Schedulers.computation()

}
