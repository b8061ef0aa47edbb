/*
 * Resolves string resources through the holder's context. getStringByName looks names up through a
 * second context fixed to Locale.US, and every other method uses the holder's own configuration.
 * That US context is built once during construction.
 */
package app.common

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import app.core.LocalizedContextHolder
import java.util.Locale

class ResourceProviderImpl(applicationContextProvider: LocalizedContextHolder) : ResourceProvider {
    private val contextProvider = applicationContextProvider
    val context get() = contextProvider.context
    /**
     * Runs during construction, so contextProvider must be declared above this line. Otherwise
     * createLocalizedContext would read it before it is set.
     */
    private val localizedContext: Context = createLocalizedContext()

    private fun createLocalizedContext(): Context {
        val resources = context.resources
        val configuration = resources.configuration
        // Copies the configuration so that setting the US locale leaves the shared resources
        // configuration unchanged.
        val baseConfiguration = Configuration(configuration)
        baseConfiguration.setLocale(Locale.US)
        return context.createConfigurationContext(baseConfiguration)
    }

    override fun getStringByName(resourceName: String, vararg params: Any) = try {
        // An unknown name gives id 0. getString then throws NotFoundException, and the catch
        // returns the name itself.
        val resId = localizedContext.resources.getIdentifier(resourceName, "string", localizedContext.packageName)
        localizedContext.resources.getString(resId, *params)
    } catch (exception: Resources.NotFoundException) {
        resourceName
    }

    override fun getQuantityString2(resId: Int, value: Int): String {
        return context.resources.getQuantityString(resId,value)
    }

    override fun getQuantityStringFormatted(resId: Int, quantity: Int, vararg params: Any) =
            context.resources.getQuantityString(resId, quantity, *params)

    override fun getStringByNameFormatted(resourceName: String, vararg params: Any)  = try {
        val resId = context.resources.getIdentifier(resourceName, "string", context.packageName)
        context.resources.getString(resId, *params)
    } catch (exception: Resources.NotFoundException) {
        resourceName
    }

    override fun getStringFormatted(resId: Int, vararg params: Any) =
            context.getString(resId, *params)

    override fun resolveResource(value: Any) = try {
        // For an Int that is not a resource id, getResourceName throws NotFoundException, so 42
        // falls back to "42". Any other type is simply converted with toString.
        if (value is Int && context.resources.getResourceName(value) != null) {
            context.getString(value)
        } else {
            value.toString()
        }
    } catch (exception: Resources.NotFoundException) {
        value.toString()
    }
}
