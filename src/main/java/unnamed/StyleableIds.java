/*
 * Holds 34 int arrays plus int index fields, all filled by the static initializer when the class
 * is first used. A field named styleableNN_indexK always holds K, a position in styleableNN, so
 * styleable13[styleable13_index86] reads 2130969686. Every array is strictly ascending. Several
 * arrays have no index fields at all, and two are empty.
 */
package unnamed;

// Each attribute array is followed by the indices of its entries.
public final class StyleableIds
{
    /**
     * styleable01 has 29 entries, positions 0–28, but index fields for only 18 of them. Positions
     * 4–6, 8, 11, 16, 18, 19, 21, 23 and 24 have none.
     */
    public static int[] styleable01;
    public static int styleable01_index0;
    public static int styleable01_index1;
    public static int styleable01_index2;
    public static int styleable01_index3;
    public static int styleable01_index7;
    public static int styleable01_index9;
    public static int styleable01_index10;
    public static int styleable01_index12;
    public static int styleable01_index13;
    public static int styleable01_index14;
    public static int styleable01_index15;
    public static int styleable01_index17;
    public static int styleable01_index20;
    public static int styleable01_index22;
    public static int styleable01_index25;
    public static int styleable01_index26;
    public static int styleable01_index27;
    public static int styleable01_index28;
    public static int[] styleable02;
    public static int styleable02_index0;
    public static int[] styleable03;
    public static int styleable03_index0;
    public static int[] styleable04;
    public static int[] styleable05;
    public static int styleable05_index0;
    public static int styleable05_index2;
    public static int styleable05_index3;
    public static int styleable05_index4;
    public static int styleable05_index5;
    public static int[] styleable06;
    public static int[] styleable07;
    public static int styleable07_index0;
    public static int styleable07_index1;
    public static int styleable07_index2;
    public static int styleable07_index3;
    public static int styleable07_index4;
    public static int styleable07_index5;
    public static int styleable07_index6;
    public static int styleable07_index7;
    public static int[] styleable08;
    public static int[] styleable09;
    public static int styleable09_index1;
    public static int styleable09_index2;
    public static int styleable09_index3;
    public static int[] styleable10;
    public static int styleable10_index0;
    public static int styleable10_index1;
    public static int styleable10_index2;
    public static int styleable10_index3;
    public static int[] styleable11;
    public static int styleable11_index0;
    public static int styleable11_index1;
    public static int styleable11_index2;
    public static int styleable11_index3;
    public static int styleable11_index4;
    public static int styleable11_index5;
    public static int styleable11_index6;
    public static int[] styleable12;
    public static int styleable12_index1;
    public static int styleable12_index2;
    public static int styleable12_index3;
    public static int styleable12_index4;
    public static int styleable12_index5;
    public static int styleable12_index6;
    public static int styleable12_index7;
    public static int styleable12_index8;
    public static int styleable12_index9;
    public static int styleable12_index10;
    public static int styleable12_index11;
    public static int styleable12_index12;
    public static int styleable12_index13;
    public static int styleable12_index14;
    public static int styleable12_index15;
    public static int styleable12_index18;
    public static int styleable12_index19;
    public static int[] styleable13;
    public static int styleable13_index0;
    public static int styleable13_index1;
    public static int styleable13_index86;
    public static int styleable13_index116;
    public static int styleable13_index117;
    public static int styleable13_index118;
    public static int styleable13_index119;
    public static int styleable13_index120;
    public static int styleable13_index121;
    public static int styleable13_index122;
    public static int styleable13_index123;
    public static int styleable13_index124;
    public static int styleable13_index125;
    public static int styleable13_index126;
    public static int[] styleable14;
    public static int styleable14_index0;
    public static int[] styleable15;
    public static int styleable15_index0;
    public static int styleable15_index1;
    public static int styleable15_index2;
    public static int styleable15_index3;
    public static int[] styleable16;
    public static int styleable16_index0;
    public static int styleable16_index1;
    public static int styleable16_index2;
    public static int styleable16_index3;
    public static int[] styleable17;
    public static int[] styleable18;
    public static int styleable18_index0;
    public static int styleable18_index1;
    public static int styleable18_index2;
    public static int styleable18_index3;
    public static int styleable18_index4;
    public static int styleable18_index5;
    public static int styleable18_index6;
    public static int styleable18_index7;
    public static int styleable18_index8;
    public static int[] styleable19;
    public static int[] styleable20;
    public static int styleable20_index0;
    public static int styleable20_index1;
    public static int[] styleable21;
    public static int styleable21_index0;
    public static int styleable21_index1;
    public static int styleable21_index2;
    public static int styleable21_index3;
    public static int styleable21_index4;
    public static int styleable21_index5;
    public static int[] styleable22;
    public static int styleable22_index0;
    public static int styleable22_index1;
    public static int styleable22_index2;
    public static int styleable22_index3;
    public static int styleable22_index4;
    public static int styleable22_index5;
    public static int styleable22_index6;
    public static int styleable22_index7;
    public static int styleable22_index8;
    public static int styleable22_index9;
    public static int styleable22_index10;
    public static int styleable22_index11;
    public static int styleable22_index12;
    public static int styleable22_index13;
    public static int styleable22_index14;
    public static int styleable22_index15;
    public static int styleable22_index16;
    public static int styleable22_index17;
    public static int styleable22_index18;
    public static int styleable22_index19;
    public static int styleable22_index20;
    public static int styleable22_index21;
    public static int styleable22_index22;
    public static int[] styleable23;
    public static int styleable23_index1;
    public static int styleable23_index5;
    public static int styleable23_index7;
    public static int styleable23_index8;
    public static int[] styleable24;
    public static int styleable24_index0;
    public static int styleable24_index2;
    public static int[] styleable25;
    public static int[] styleable26;
    public static int styleable26_index0;
    public static int styleable26_index1;
    public static int[] styleable27;
    public static int[] styleable28;
    public static int styleable28_index0;
    public static int styleable28_index1;
    public static int styleable28_index2;
    public static int styleable28_index3;
    public static int styleable28_index4;
    public static int[] styleable29;
    public static int styleable29_index0;
    public static int styleable29_index1;
    public static int styleable29_index2;
    public static int styleable29_index3;
    public static int styleable29_index4;
    public static int styleable29_index5;
    public static int styleable29_index6;
    public static int styleable29_index7;
    public static int styleable29_index8;
    public static int styleable29_index9;
    public static int styleable29_index10;
    public static int styleable29_index11;
    public static int styleable29_index12;
    public static int styleable29_index13;
    public static int[] styleable30;
    public static int styleable30_index0;
    public static int styleable30_index1;
    public static int styleable30_index2;
    public static int styleable30_index3;
    public static int styleable30_index10;
    public static int styleable30_index11;
    public static int styleable30_index12;
    public static int styleable30_index13;
    public static int styleable30_index14;
    public static int styleable30_index15;
    public static int[] styleable31;
    public static int styleable31_index0;
    public static int styleable31_index2;
    public static int styleable31_index3;
    public static int styleable31_index4;
    public static int styleable31_index5;
    public static int styleable31_index6;
    public static int styleable31_index7;
    public static int styleable31_index8;
    public static int styleable31_index9;
    public static int styleable31_index10;
    public static int styleable31_index11;
    public static int styleable31_index12;
    public static int styleable31_index13;
    public static int styleable31_index14;
    public static int styleable31_index15;
    public static int styleable31_index16;
    public static int styleable31_index17;
    public static int styleable31_index18;
    public static int styleable31_index19;
    public static int styleable31_index20;
    public static int styleable31_index21;
    public static int styleable31_index22;
    public static int styleable31_index23;
    public static int styleable31_index24;
    public static int styleable31_index25;
    public static int styleable31_index26;
    public static int styleable31_index27;
    public static int styleable31_index28;
    public static int styleable31_index29;
    public static int[] styleable32;
    public static int styleable32_index0;
    public static int styleable32_index4;
    public static int[] styleable33;
    public static int styleable33_index0;
    public static int styleable33_index1;
    public static int styleable33_index2;
    public static int[] styleable34;
    public static int styleable34_index0;
    public static int styleable34_index1;
    public static int styleable34_index2;
    
    static {
        // Because the array is sorted, inserting a value shifts every later entry. Each index
        // field at or past that point would then have to rise by one; for example,
        // styleable01_index28 would become 29. Five of these values also occur in styleable05, and
        // ten occur in styleable31.
        StyleableIds.styleable01 = new int[] { 2130968659, 2130968666, 2130968667, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968972, 2130968998, 2130968999, 2130969032, 2130969165, 2130969173, 2130969181, 2130969182, 2130969186, 2130969207, 2130969234, 2130969367, 2130969657, 2130969725, 2130969737, 2130969738, 2130969915, 2130969919, 2130970064, 2130970078 };
        // styleable01_index28 is the last position and reads 2130970078, the largest value in the
        // array.
        StyleableIds.styleable01_index0 = 0;
        StyleableIds.styleable01_index1 = 1;
        StyleableIds.styleable01_index2 = 2;
        StyleableIds.styleable01_index3 = 3;
        StyleableIds.styleable01_index7 = 7;
        StyleableIds.styleable01_index9 = 9;
        StyleableIds.styleable01_index10 = 10;
        StyleableIds.styleable01_index12 = 12;
        StyleableIds.styleable01_index13 = 13;
        StyleableIds.styleable01_index14 = 14;
        StyleableIds.styleable01_index15 = 15;
        StyleableIds.styleable01_index17 = 17;
        StyleableIds.styleable01_index20 = 20;
        StyleableIds.styleable01_index22 = 22;
        StyleableIds.styleable01_index25 = 25;
        StyleableIds.styleable01_index26 = 26;
        StyleableIds.styleable01_index27 = 27;
        StyleableIds.styleable01_index28 = 28;
        // Single-entry array; its one value is also the first entry of styleable19.
        StyleableIds.styleable02 = new int[] { 16842931 };
        StyleableIds.styleable02_index0 = 0;
        // Single-entry array whose value appears in no other array here.
        StyleableIds.styleable03 = new int[] { 16843071 };
        StyleableIds.styleable03_index0 = 0;
        // styleable04 and styleable08 are zero-length arrays with no index fields, so reading any
        // position from them throws ArrayIndexOutOfBoundsException.
        StyleableIds.styleable04 = new int[0];
        // Six entries, but there is no styleable05_index1: position 1 (2130968666) has no named
        // index, while index5 reads 2130970078.
        StyleableIds.styleable05 = new int[] { 2130968659, 2130968666, 2130968838, 2130969165, 2130969919, 2130970078 };
        StyleableIds.styleable05_index0 = 0;
        StyleableIds.styleable05_index2 = 2;
        StyleableIds.styleable05_index3 = 3;
        StyleableIds.styleable05_index4 = 4;
        StyleableIds.styleable05_index5 = 5;
        // Two entries and no index fields; neither value appears in another array.
        StyleableIds.styleable06 = new int[] { 2130969063, 2130969214 };
        // All eight positions have index fields; position 0 holds 16842994, which is also
        // styleable34[1].
        StyleableIds.styleable07 = new int[] { 16842994, 2130968738, 2130968741, 2130969355, 2130969356, 2130969652, 2130969834, 2130969855 };
        StyleableIds.styleable07_index0 = 0;
        StyleableIds.styleable07_index1 = 1;
        StyleableIds.styleable07_index2 = 2;
        StyleableIds.styleable07_index3 = 3;
        StyleableIds.styleable07_index4 = 4;
        StyleableIds.styleable07_index5 = 5;
        StyleableIds.styleable07_index6 = 6;
        StyleableIds.styleable07_index7 = 7;
        StyleableIds.styleable08 = new int[0];
        // There is no styleable09_index0, so the first entry, 16843033, has no named position;
        // index1 through index3 cover the other three entries.
        StyleableIds.styleable09 = new int[] { 16843033, 2130969880, 2130970061, 2130970062 };
        StyleableIds.styleable09_index1 = 1;
        StyleableIds.styleable09_index2 = 2;
        StyleableIds.styleable09_index3 = 3;
        // Four entries, each with an index field; the first value, 16843074, is also
        // styleable29[2].
        StyleableIds.styleable10 = new int[] { 16843074, 2130970054, 2130970055, 2130970056 };
        StyleableIds.styleable10_index0 = 0;
        StyleableIds.styleable10_index1 = 1;
        StyleableIds.styleable10_index2 = 2;
        StyleableIds.styleable10_index3 = 3;
        // Seven entries, all indexed; the first, 16842804, also starts styleable12 and
        // styleable27.
        StyleableIds.styleable11 = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
        StyleableIds.styleable11_index0 = 0;
        StyleableIds.styleable11_index1 = 1;
        StyleableIds.styleable11_index2 = 2;
        StyleableIds.styleable11_index3 = 3;
        StyleableIds.styleable11_index4 = 4;
        StyleableIds.styleable11_index5 = 5;
        StyleableIds.styleable11_index6 = 6;
        // 22 entries, with index fields for 1–15, 18 and 19. Positions 0, 16, 17, 20 and 21 have
        // none. Those last four hold 2130969136, 2130969145, 2130969967 and 2130970023, which
        // styleable30 indexes at positions 12–15.
        StyleableIds.styleable12 = new int[] { 16842804, 2130968651, 2130968652, 2130968653, 2130968654, 2130968655, 2130969012, 2130969013, 2130969014, 2130969015, 2130969017, 2130969018, 2130969019, 2130969020, 2130969036, 2130969099, 2130969136, 2130969145, 2130969263, 2130969347, 2130969967, 2130970023 };
        StyleableIds.styleable12_index1 = 1;
        StyleableIds.styleable12_index2 = 2;
        StyleableIds.styleable12_index3 = 3;
        StyleableIds.styleable12_index4 = 4;
        StyleableIds.styleable12_index5 = 5;
        StyleableIds.styleable12_index6 = 6;
        StyleableIds.styleable12_index7 = 7;
        StyleableIds.styleable12_index8 = 8;
        StyleableIds.styleable12_index9 = 9;
        StyleableIds.styleable12_index10 = 10;
        StyleableIds.styleable12_index11 = 11;
        StyleableIds.styleable12_index12 = 12;
        StyleableIds.styleable12_index13 = 13;
        StyleableIds.styleable12_index14 = 14;
        StyleableIds.styleable12_index15 = 15;
        StyleableIds.styleable12_index18 = 18;
        StyleableIds.styleable12_index19 = 19;
        // 127 entries, positions 0–126, yet only 14 index fields: 0, 1, 86 and 116–126, the last
        // eleven. Every value of AttrIds appears here; for example, AttrIds.attr_7f040005
        // (2130968581) is styleable13[4].
        StyleableIds.styleable13 = new int[] { 16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617, 2130968622, 2130968623, 2130968624, 2130968625, 2130968649, 2130968709, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968743, 2130968744, 2130968784, 2130968795, 2130968851, 2130968852, 2130968853, 2130968855, 2130968856, 2130968857, 2130968858, 2130968883, 2130968885, 2130968907, 2130968940, 2130968994, 2130968995, 2130968996, 2130969001, 2130969006, 2130969025, 2130969026, 2130969029, 2130969030, 2130969031, 2130969181, 2130969199, 2130969351, 2130969352, 2130969353, 2130969354, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969686, 2130969687, 2130969688, 2130969724, 2130969726, 2130969745, 2130969747, 2130969748, 2130969749, 2130969798, 2130969801, 2130969802, 2130969803, 2130969867, 2130969868, 2130969930, 2130969990, 2130969992, 2130969993, 2130969994, 2130969996, 2130969997, 2130969998, 2130969999, 2130970011, 2130970012, 2130970081, 2130970082, 2130970085, 2130970086, 2130970140, 2130970155, 2130970156, 2130970157, 2130970158, 2130970159, 2130970160, 2130970161, 2130970162, 2130970163, 2130970164 };
        StyleableIds.styleable13_index0 = 0;
        StyleableIds.styleable13_index1 = 1;
        // styleable13_index86 reads 2130969686. The next entry, 2130969687, equals
        // AttrIds.attr_7f040457 but has no index field.
        StyleableIds.styleable13_index86 = 86;
        StyleableIds.styleable13_index116 = 116;
        StyleableIds.styleable13_index117 = 117;
        StyleableIds.styleable13_index118 = 118;
        StyleableIds.styleable13_index119 = 119;
        StyleableIds.styleable13_index120 = 120;
        StyleableIds.styleable13_index121 = 121;
        StyleableIds.styleable13_index122 = 122;
        StyleableIds.styleable13_index123 = 123;
        StyleableIds.styleable13_index124 = 124;
        StyleableIds.styleable13_index125 = 125;
        StyleableIds.styleable13_index126 = 126;
        // Single entry, 2130968626, reached through index0; no other array holds it.
        StyleableIds.styleable14 = new int[] { 2130968626 };
        StyleableIds.styleable14_index0 = 0;
        // Four entries, all indexed. Like styleable16, it has one small value followed by three
        // larger ones, but the two arrays share no values.
        StyleableIds.styleable15 = new int[] { 16843016, 2130968781, 2130968782, 2130968783 };
        StyleableIds.styleable15_index0 = 0;
        StyleableIds.styleable15_index1 = 1;
        StyleableIds.styleable15_index2 = 2;
        StyleableIds.styleable15_index3 = 3;
        StyleableIds.styleable16 = new int[] { 16843015, 2130968735, 2130968746, 2130968747 };
        StyleableIds.styleable16_index0 = 0;
        StyleableIds.styleable16_index1 = 1;
        StyleableIds.styleable16_index2 = 2;
        StyleableIds.styleable16_index3 = 3;
        // Eight entries with no index fields, so none of its positions has a name.
        StyleableIds.styleable17 = new int[] { 2130968643, 2130968644, 2130968687, 2130968850, 2130969016, 2130969156, 2130969866, 2130970035 };
        // Nine entries, all indexed 0–8. Its first value, 16842927, is also styleable31[0], and
        // 2130968999 is also styleable01[11].
        StyleableIds.styleable18 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968999, 2130969004, 2130969562, 2130969828 };
        StyleableIds.styleable18_index0 = 0;
        StyleableIds.styleable18_index1 = 1;
        StyleableIds.styleable18_index2 = 2;
        StyleableIds.styleable18_index3 = 3;
        StyleableIds.styleable18_index4 = 4;
        StyleableIds.styleable18_index5 = 5;
        StyleableIds.styleable18_index6 = 6;
        StyleableIds.styleable18_index7 = 7;
        StyleableIds.styleable18_index8 = 8;
        // Four entries without any index fields.
        StyleableIds.styleable19 = new int[] { 16842931, 16842996, 16842997, 16843137 };
        StyleableIds.styleable20 = new int[] { 16843436, 16843437 };
        StyleableIds.styleable20_index0 = 0;
        StyleableIds.styleable20_index1 = 1;
        // Six entries, all indexed. Every entry except 16843232 also occurs in styleable22, at
        // positions 1, 2, 4, 5 and 6 there.
        StyleableIds.styleable21 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
        StyleableIds.styleable21_index0 = 0;
        StyleableIds.styleable21_index1 = 1;
        StyleableIds.styleable21_index2 = 2;
        StyleableIds.styleable21_index3 = 3;
        StyleableIds.styleable21_index4 = 4;
        StyleableIds.styleable21_index5 = 5;
        // 23 entries with an index field for every position from 0 to 22, making it the longest
        // array that is fully covered; position 22 reads 2130970088.
        StyleableIds.styleable22 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968628, 2130968924, 2130969192, 2130969193, 2130969666, 2130969826, 2130970088 };
        StyleableIds.styleable22_index0 = 0;
        StyleableIds.styleable22_index1 = 1;
        StyleableIds.styleable22_index2 = 2;
        StyleableIds.styleable22_index3 = 3;
        StyleableIds.styleable22_index4 = 4;
        StyleableIds.styleable22_index5 = 5;
        StyleableIds.styleable22_index6 = 6;
        StyleableIds.styleable22_index7 = 7;
        StyleableIds.styleable22_index8 = 8;
        StyleableIds.styleable22_index9 = 9;
        StyleableIds.styleable22_index10 = 10;
        StyleableIds.styleable22_index11 = 11;
        StyleableIds.styleable22_index12 = 12;
        StyleableIds.styleable22_index13 = 13;
        StyleableIds.styleable22_index14 = 14;
        StyleableIds.styleable22_index15 = 15;
        StyleableIds.styleable22_index16 = 16;
        StyleableIds.styleable22_index17 = 17;
        StyleableIds.styleable22_index18 = 18;
        StyleableIds.styleable22_index19 = 19;
        StyleableIds.styleable22_index20 = 20;
        StyleableIds.styleable22_index21 = 21;
        StyleableIds.styleable22_index22 = 22;
        // Nine entries, indexed only at 1, 5, 7 and 8: index7 reads 2130969731 and index8 reads
        // 2130969909.
        StyleableIds.styleable23 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969731, 2130969909 };
        StyleableIds.styleable23_index1 = 1;
        StyleableIds.styleable23_index5 = 5;
        StyleableIds.styleable23_index7 = 7;
        StyleableIds.styleable23_index8 = 8;
        // Three entries with index0 and index2; position 1 (16843465) has none. 16843126 at
        // position 0 is also styleable28[1].
        StyleableIds.styleable24 = new int[] { 16843126, 16843465, 2130969675 };
        StyleableIds.styleable24_index0 = 0;
        StyleableIds.styleable24_index2 = 2;
        // Single entry with no index field.
        StyleableIds.styleable25 = new int[] { 2130969892 };
        StyleableIds.styleable26 = new int[] { 2130969677, 2130969684 };
        StyleableIds.styleable26_index0 = 0;
        StyleableIds.styleable26_index1 = 1;
        // 29 entries and not one index field. 16842804 at position 0 also starts styleable11 and
        // styleable12, and 2130968668 is also styleable33[1].
        StyleableIds.styleable27 = new int[] { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968633, 2130968634, 2130968650, 2130968658, 2130968668, 2130968831, 2130968914, 2130968986, 2130969159, 2130969164, 2130969172, 2130969194, 2130969270, 2130969742, 2130969743, 2130969795, 2130969796, 2130969797, 2130969914, 2130969925, 2130970131, 2130970146 };
        // Five entries, all indexed; index4 reads 2130969725, a value also found in styleable01
        // and styleable31.
        StyleableIds.styleable28 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969725 };
        StyleableIds.styleable28_index0 = 0;
        StyleableIds.styleable28_index1 = 1;
        StyleableIds.styleable28_index2 = 2;
        StyleableIds.styleable28_index3 = 3;
        StyleableIds.styleable28_index4 = 4;
        // Fourteen entries, each with its own index field.
        StyleableIds.styleable29 = new int[] { 16843044, 16843045, 16843074, 2130969833, 2130969874, 2130969928, 2130969929, 2130969931, 2130970046, 2130970047, 2130970048, 2130970094, 2130970106, 2130970107 };
        StyleableIds.styleable29_index0 = 0;
        StyleableIds.styleable29_index1 = 1;
        StyleableIds.styleable29_index2 = 2;
        StyleableIds.styleable29_index3 = 3;
        StyleableIds.styleable29_index4 = 4;
        StyleableIds.styleable29_index5 = 5;
        StyleableIds.styleable29_index6 = 6;
        StyleableIds.styleable29_index7 = 7;
        StyleableIds.styleable29_index8 = 8;
        StyleableIds.styleable29_index9 = 9;
        StyleableIds.styleable29_index10 = 10;
        StyleableIds.styleable29_index11 = 11;
        StyleableIds.styleable29_index12 = 12;
        StyleableIds.styleable29_index13 = 13;
        // 16 entries. Index fields cover 0–3 and 10–15, leaving positions 4–9 (16842906 to
        // 16843108) unnamed. For example, styleable30_index10 reads 16843692.
        StyleableIds.styleable30 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969136, 2130969145, 2130969967, 2130970023 };
        StyleableIds.styleable30_index0 = 0;
        StyleableIds.styleable30_index1 = 1;
        StyleableIds.styleable30_index2 = 2;
        StyleableIds.styleable30_index3 = 3;
        StyleableIds.styleable30_index10 = 10;
        StyleableIds.styleable30_index11 = 11;
        StyleableIds.styleable30_index12 = 12;
        StyleableIds.styleable30_index13 = 13;
        StyleableIds.styleable30_index14 = 14;
        StyleableIds.styleable30_index15 = 15;
        // 30 entries, indexed at every position except 1, which holds 16843072. Positions 5–10
        // repeat the run 2130968925–2130968930 that sits at positions 3–8 of styleable01.
        StyleableIds.styleable31 = new int[] { 16842927, 16843072, 2130968736, 2130968839, 2130968840, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130969367, 2130969369, 2130969552, 2130969563, 2130969654, 2130969655, 2130969725, 2130969915, 2130969917, 2130969918, 2130970064, 2130970068, 2130970069, 2130970070, 2130970071, 2130970072, 2130970073, 2130970075, 2130970076 };
        StyleableIds.styleable31_index0 = 0;
        StyleableIds.styleable31_index2 = 2;
        StyleableIds.styleable31_index3 = 3;
        StyleableIds.styleable31_index4 = 4;
        StyleableIds.styleable31_index5 = 5;
        StyleableIds.styleable31_index6 = 6;
        StyleableIds.styleable31_index7 = 7;
        StyleableIds.styleable31_index8 = 8;
        StyleableIds.styleable31_index9 = 9;
        StyleableIds.styleable31_index10 = 10;
        StyleableIds.styleable31_index11 = 11;
        StyleableIds.styleable31_index12 = 12;
        StyleableIds.styleable31_index13 = 13;
        StyleableIds.styleable31_index14 = 14;
        StyleableIds.styleable31_index15 = 15;
        StyleableIds.styleable31_index16 = 16;
        StyleableIds.styleable31_index17 = 17;
        StyleableIds.styleable31_index18 = 18;
        StyleableIds.styleable31_index19 = 19;
        StyleableIds.styleable31_index20 = 20;
        StyleableIds.styleable31_index21 = 21;
        StyleableIds.styleable31_index22 = 22;
        StyleableIds.styleable31_index23 = 23;
        StyleableIds.styleable31_index24 = 24;
        StyleableIds.styleable31_index25 = 25;
        StyleableIds.styleable31_index26 = 26;
        StyleableIds.styleable31_index27 = 27;
        StyleableIds.styleable31_index28 = 28;
        StyleableIds.styleable31_index29 = 29;
        // Five entries, indexed only at 0 and 4; index4 reads 2130970034, the largest entry.
        StyleableIds.styleable32 = new int[] { 16842752, 16842970, 2130969679, 2130969682, 2130970034 };
        StyleableIds.styleable32_index0 = 0;
        StyleableIds.styleable32_index4 = 4;
        // Three entries, all indexed.
        StyleableIds.styleable33 = new int[] { 16842964, 2130968668, 2130968669 };
        StyleableIds.styleable33_index0 = 0;
        StyleableIds.styleable33_index1 = 1;
        StyleableIds.styleable33_index2 = 2;
        // Three entries, all indexed. 16842960 at position 0 also occurs in styleable21 and
        // styleable22, and 16842994 also occurs in styleable07.
        StyleableIds.styleable34 = new int[] { 16842960, 16842994, 16842995 };
        StyleableIds.styleable34_index0 = 0;
        StyleableIds.styleable34_index1 = 1;
        StyleableIds.styleable34_index2 = 2;
    }
}
