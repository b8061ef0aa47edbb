/*
 * Holds seven public static int ids as literal numbers. None are final, so any caller can reassign
 * them.
 */
package app.ids;

public final class AssetIds {
    public static int assetIdA = 2131230990;
    public static int assetIdB = 2131231035;
    public static int assetIdC = 2131231270;
    public static int assetIdD = 2131231271;
    public static int assetIdE = 2131231289;
    public static int assetIdF = 2131231290;
    public static int assetIdG = 2131231291;
}
