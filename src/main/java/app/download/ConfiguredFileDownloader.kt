/*
 * Adds no behaviour to OkHttpFileDownloader and only passes the client and schedulers on.
 */
package app.download

import app.coroutines2.DispatcherProvider
import okhttp3.OkHttpClient

class ConfiguredFileDownloader(
    okHttpClient: OkHttpClient,
    coreSchedulers: DispatcherProvider
) : OkHttpFileDownloader(okHttpClient, coreSchedulers)
