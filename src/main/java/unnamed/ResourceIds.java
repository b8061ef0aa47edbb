/*
 * Holds two mutable static integer resource ids.
 */
package unnamed;

public final class ResourceIds {
    public static int resourceIdFirst = 2131165312;
    public static int resourceIdSecond = 2131165313;
}
