/*
 * Holds 41 int fields, each set once in the static initializer when the class is first used. Each
 * value is the hexadecimal suffix of its field name written in decimal. Every value here also
 * appears as an entry of StyleableIds.styleable13.
 */
package unnamed;

public final class AttrIds
{
    /**
     * The fields are not final, so they are not compile-time constants. Other classes read them at
     * run time instead of copying the number in, and they cannot serve as switch case labels.
     */
    public static int attr_7f040005;
    public static int attr_7f040006;
    public static int attr_7f040008;
    public static int attr_7f04000a;
    public static int attr_7f04000b;
    public static int attr_7f04000c;
    public static int attr_7f04000d;
    public static int attr_7f04000f;
    public static int attr_7f04001b;
    public static int attr_7f04001f;
    public static int attr_7f040022;
    public static int attr_7f040023;
    public static int attr_7f04002f;
    public static int attr_7f040030;
    public static int attr_7f040031;
    public static int attr_7f040049;
    public static int attr_7f0400a7;
    public static int attr_7f0400d0;
    public static int attr_7f0400db;
    public static int attr_7f040113;
    public static int attr_7f040115;
    public static int attr_7f040117;
    public static int attr_7f040118;
    public static int attr_7f040119;
    public static int attr_7f040133;
    public static int attr_7f04014b;
    public static int attr_7f0401a4;
    public static int attr_7f0401c1;
    public static int attr_7f0401c7;
    public static int attr_7f04026f;
    public static int attr_7f04030d;
    public static int attr_7f04030e;
    public static int attr_7f040457;
    public static int attr_7f040491;
    public static int attr_7f040493;
    public static int attr_7f0404c9;
    public static int attr_7f04050c;
    public static int attr_7f04054a;
    public static int attr_7f04059c;
    public static int attr_7f0405e1;
    public static int attr_7f0405e2;

    static
    {
        // Worked example: 0x7f040005 = 2130968581, which is also StyleableIds.styleable13[4]. When
        // adding a field, keep its name, its value and its matching styleable13 entry in step.
        AttrIds.attr_7f040005 = 2130968581;
        AttrIds.attr_7f040006 = 2130968582;
        AttrIds.attr_7f040008 = 2130968584;
        AttrIds.attr_7f04000a = 2130968586;
        AttrIds.attr_7f04000b = 2130968587;
        AttrIds.attr_7f04000c = 2130968588;
        AttrIds.attr_7f04000d = 2130968589;
        AttrIds.attr_7f04000f = 2130968591;
        // Values rise with the names but not by one each time. 7f04000f gives 2130968591 and
        // 7f04001b gives 2130968603, because the suffixes in between have no field.
        AttrIds.attr_7f04001b = 2130968603;
        AttrIds.attr_7f04001f = 2130968607;
        AttrIds.attr_7f040022 = 2130968610;
        AttrIds.attr_7f040023 = 2130968611;
        AttrIds.attr_7f04002f = 2130968623;
        AttrIds.attr_7f040030 = 2130968624;
        AttrIds.attr_7f040031 = 2130968625;
        AttrIds.attr_7f040049 = 2130968649;
        AttrIds.attr_7f0400a7 = 2130968743;
        AttrIds.attr_7f0400d0 = 2130968784;
        AttrIds.attr_7f0400db = 2130968795;
        AttrIds.attr_7f040113 = 2130968851;
        AttrIds.attr_7f040115 = 2130968853;
        AttrIds.attr_7f040117 = 2130968855;
        AttrIds.attr_7f040118 = 2130968856;
        AttrIds.attr_7f040119 = 2130968857;
        AttrIds.attr_7f040133 = 2130968883;
        AttrIds.attr_7f04014b = 2130968907;
        AttrIds.attr_7f0401a4 = 2130968996;
        AttrIds.attr_7f0401c1 = 2130969025;
        AttrIds.attr_7f0401c7 = 2130969031;
        AttrIds.attr_7f04026f = 2130969199;
        AttrIds.attr_7f04030d = 2130969357;
        AttrIds.attr_7f04030e = 2130969358;
        AttrIds.attr_7f040457 = 2130969687;
        AttrIds.attr_7f040491 = 2130969745;
        AttrIds.attr_7f040493 = 2130969747;
        AttrIds.attr_7f0404c9 = 2130969801;
        AttrIds.attr_7f04050c = 2130969868;
        AttrIds.attr_7f04054a = 2130969930;
        AttrIds.attr_7f04059c = 2130970012;
        AttrIds.attr_7f0405e1 = 2130970081;
        AttrIds.attr_7f0405e2 = 2130970082;
    }
}
