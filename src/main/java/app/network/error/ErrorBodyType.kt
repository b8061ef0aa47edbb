/*
 * Annotates a service method with the class its HTTP error bodies are parsed into.
 */
package app.network.error

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ErrorBodyType(val type: KClass<*>)
