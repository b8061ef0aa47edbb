package app.profile

/**
 * The profile service behind bisAltUrl, built by Retrofit in
 * app.network.di.ServiceProvider.provideProfileService. No caller in the tree calls an endpoint of
 * it yet, so it declares none.
 */
interface ProfileService
