package provider;

import sv.a_2;

/**
 * Adds no members and only narrows the provider type.
 */
public interface InjectionProvider<T> extends a_2<T> {

}
