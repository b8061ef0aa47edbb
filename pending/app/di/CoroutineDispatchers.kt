package app.di

import app.coroutines2.DefaultDispatcherProvider
import app.coroutines2.DispatcherProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
object CoroutineDispatchers {

    @Provides
    @JvmStatic
    fun createDispatchers(
            @Named("Computation") computation: Qu.r,
            @Named("IO") dbIO: Qu.r,
            @Named("DiskIO") diskIO: Qu.r,
            @Named("NetworkIO") networkIO: Qu.r,
            @Named("Main") mainThread: Qu.r,
    ): DispatcherProvider =
            DefaultDispatcherProvider(computation, dbIO, diskIO, networkIO, mainThread)

    @Provides
    @Named("Main")
    @JvmStatic
    fun getMainDispatcher(): Qu.r = Pu.b_2.e()

    @Provides
    @Named("IO")
    @JvmStatic
    fun getIoDispatcher(): Qu.r = ov.a_2.d()

    @Provides
    @Named("DiskIO")
    @JvmStatic
    fun getSingleDispatcher(): Qu.r = ov.a_2.e()

    /**
     * Makes the same call as the IO binding, so network and database work use the same kind of
     * dispatcher.
     */
    @Provides
    @Named("NetworkIO")
    @JvmStatic
    fun getNetworkIoDispatcher(): Qu.r = ov.a_2.d()

    @Provides
    @Named("Computation")
    @JvmStatic
    fun getComputationDispatcher(): Qu.r = ov.a_2.a()

}
