package app.ids;

/**
 * The fields are mutable statics rather than constants, so any caller can reassign them.
 */
public final class StyleIds {
    public static int styleIdA = 2132017193;
    public static int styleIdB = 2132017194;
    public static int styleIdC = 2132017218;
    public static int styleIdD = 2132017236;
    public static int styleIdE = 2132017245;
}
