/*
 * Holds integer identifiers for three attributes as non-final static fields.
 */
package app.resources;

public final class AttrRes {
        public static int attrElevation = 2130968627;
        public static int attrPadding = 2130969258;
        public static int attrShape = 2130969661;
}
