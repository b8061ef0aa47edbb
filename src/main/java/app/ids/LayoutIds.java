package app.ids;

/**
 * The fields are mutable statics rather than constants, so any caller can reassign them.
 */
public final class LayoutIds {
    public static int layoutIdA = 2131558400;
    public static int layoutIdB = 2131558497;
    public static int layoutIdC = 2131558505;
    public static int layoutIdD = 2131558544;
    public static int layoutIdE = 2131558733;
    public static int layoutIdF = 2131558753;
    public static int layoutIdG = 2131558754;
}
