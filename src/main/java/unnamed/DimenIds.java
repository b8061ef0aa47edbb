/*
 * Nine int fields set in the static initializer, each to the decimal value of its name's
 * hexadecimal suffix; for example, 0x7f070019 is 2131165209. The fields are not final, so code
 * elsewhere reads them at run time rather than inlining them.
 */
package unnamed;

public final class DimenIds
{
    public static int dimen_7f070019;
    public static int dimen_7f07001a;
    public static int dimen_7f070026;
    public static int dimen_7f070027;
    public static int dimen_7f070046;
    public static int dimen_7f070047;
    public static int dimen_7f07004b;
    public static int dimen_7f07004c;
    public static int dimen_7f07004d;

    static
    {
        DimenIds.dimen_7f070019 = 2131165209;
        DimenIds.dimen_7f07001a = 2131165210;
        DimenIds.dimen_7f070026 = 2131165222;
        DimenIds.dimen_7f070027 = 2131165223;
        DimenIds.dimen_7f070046 = 2131165254;
        DimenIds.dimen_7f070047 = 2131165255;
        DimenIds.dimen_7f07004b = 2131165259;
        DimenIds.dimen_7f07004c = 2131165260;
        DimenIds.dimen_7f07004d = 2131165261;
    }
}
