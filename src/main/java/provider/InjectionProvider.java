/*
 * Marker provider type that the injection helpers accept; it adds nothing to Provider.
 */
package provider;

import javax.inject.Provider;

public interface InjectionProvider<T> extends Provider<T> {

}
