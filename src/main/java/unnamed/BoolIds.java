/*
 * One int field, set at class load to 2131034114, which is 0x7f050002 as its name shows.
 */
package unnamed;

public final class BoolIds
{
    public static int bool_7f050002;

    static
    {
        BoolIds.bool_7f050002 = 2131034114;
    }
}
