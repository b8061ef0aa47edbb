/*
 * Binds NavigationPendingIntentFactory as the PendingIntentFactory by returning the given instance
 * unchanged.
 */
package app.di2

import app.navigation5.PendingIntentFactory
import app.notification7.NavigationPendingIntentFactory

abstract class ServiceBindings {

    companion object {
        fun bindPendingIntentFactory(impl: NavigationPendingIntentFactory): PendingIntentFactory = impl
    }
}
