/*
 * Holds 45 int fields, filled once by the static initializer when the class is first touched. Each
 * field's value is the decimal form of the hexadecimal suffix in its name, and the fields are
 * listed in ascending order of that suffix. A new field must follow the same rule, or its name and
 * value will disagree.
 */
package unnamed;

public final class DrawableIds
{
    /**
     * The fields are public and not final, so any class can reassign them after the initializer
     * has run. Readers get whatever value is current at the moment of the read.
     */
    public static int drawable_7f080047;
    public static int drawable_7f080049;
    public static int drawable_7f08004a;
    public static int drawable_7f08004b;
    public static int drawable_7f08004e;
    public static int drawable_7f08004f;
    public static int drawable_7f080050;
    public static int drawable_7f080051;
    public static int drawable_7f080056;
    public static int drawable_7f080057;
    public static int drawable_7f080058;
    public static int drawable_7f08005a;
    public static int drawable_7f08005b;
    public static int drawable_7f08005c;
    public static int drawable_7f08005f;
    public static int drawable_7f080061;
    public static int drawable_7f080062;
    public static int drawable_7f080064;
    public static int drawable_7f080065;
    public static int drawable_7f080066;
    /**
     * The suffixes are not contiguous. 7f08006c is 2131230828, and the next field, 7f080077, is
     * 2131230839: a gap of eleven numbers with no field in it.
     */
    public static int drawable_7f08006c;
    public static int drawable_7f080077;
    public static int drawable_7f080078;
    public static int drawable_7f080079;
    public static int drawable_7f08007a;
    public static int drawable_7f08007b;
    public static int drawable_7f080081;
    public static int drawable_7f080082;
    public static int drawable_7f080083;
    public static int drawable_7f080084;
    public static int drawable_7f080085;
    public static int drawable_7f080086;
    public static int drawable_7f080087;
    public static int drawable_7f080088;
    public static int drawable_7f080089;
    public static int drawable_7f08008a;
    /**
     * 7f08008b is absent, so the values go from 2131230858 straight to 2131230860.
     */
    public static int drawable_7f08008c;
    public static int drawable_7f08008d;
    public static int drawable_7f08008e;
    public static int drawable_7f08008f;
    public static int drawable_7f080090;
    public static int drawable_7f080091;
    public static int drawable_7f080092;
    public static int drawable_7f080093;
    public static int drawable_7f080094;

    static
    {
        // Worked example: 0x7f080000 is 2131230720, and adding the suffix 0x47 (71) gives
        // 2131230791.
        DrawableIds.drawable_7f080047 = 2131230791;
        DrawableIds.drawable_7f080049 = 2131230793;
        DrawableIds.drawable_7f08004a = 2131230794;
        DrawableIds.drawable_7f08004b = 2131230795;
        DrawableIds.drawable_7f08004e = 2131230798;
        DrawableIds.drawable_7f08004f = 2131230799;
        DrawableIds.drawable_7f080050 = 2131230800;
        DrawableIds.drawable_7f080051 = 2131230801;
        DrawableIds.drawable_7f080056 = 2131230806;
        DrawableIds.drawable_7f080057 = 2131230807;
        DrawableIds.drawable_7f080058 = 2131230808;
        DrawableIds.drawable_7f08005a = 2131230810;
        DrawableIds.drawable_7f08005b = 2131230811;
        DrawableIds.drawable_7f08005c = 2131230812;
        DrawableIds.drawable_7f08005f = 2131230815;
        DrawableIds.drawable_7f080061 = 2131230817;
        DrawableIds.drawable_7f080062 = 2131230818;
        DrawableIds.drawable_7f080064 = 2131230820;
        DrawableIds.drawable_7f080065 = 2131230821;
        DrawableIds.drawable_7f080066 = 2131230822;
        DrawableIds.drawable_7f08006c = 2131230828;
        DrawableIds.drawable_7f080077 = 2131230839;
        DrawableIds.drawable_7f080078 = 2131230840;
        DrawableIds.drawable_7f080079 = 2131230841;
        DrawableIds.drawable_7f08007a = 2131230842;
        DrawableIds.drawable_7f08007b = 2131230843;
        DrawableIds.drawable_7f080081 = 2131230849;
        DrawableIds.drawable_7f080082 = 2131230850;
        DrawableIds.drawable_7f080083 = 2131230851;
        DrawableIds.drawable_7f080084 = 2131230852;
        DrawableIds.drawable_7f080085 = 2131230853;
        DrawableIds.drawable_7f080086 = 2131230854;
        DrawableIds.drawable_7f080087 = 2131230855;
        DrawableIds.drawable_7f080088 = 2131230856;
        DrawableIds.drawable_7f080089 = 2131230857;
        DrawableIds.drawable_7f08008a = 2131230858;
        DrawableIds.drawable_7f08008c = 2131230860;
        DrawableIds.drawable_7f08008d = 2131230861;
        DrawableIds.drawable_7f08008e = 2131230862;
        DrawableIds.drawable_7f08008f = 2131230863;
        DrawableIds.drawable_7f080090 = 2131230864;
        DrawableIds.drawable_7f080091 = 2131230865;
        DrawableIds.drawable_7f080092 = 2131230866;
        DrawableIds.drawable_7f080093 = 2131230867;
        DrawableIds.drawable_7f080094 = 2131230868;
    }
}
