/*
 * Holds static tables of int ids: each ATTRS_nnn array lists ids in a fixed order, and the
 * ATTRS_nnn_INDEX_k constants after some arrays name positions inside that array. A caller reads
 * one entry as ATTRS_nnn[ATTRS_nnn_INDEX_k], so ATTRS_011[ATTRS_011_INDEX_3] yields 2130969139.
 * Every INDEX constant equals the number in its own suffix, and each one belongs only to the array
 * whose number it carries. The class has no methods and no state besides these fields. Java
 * creates the arrays once, when the class is initialised. Ids are either eight-digit values near
 * 16842000 or ten-digit values near 2130968000, and in an array that holds both, the eight-digit
 * ones come first.
 */
package app.resources;

/**
 * Styleable attribute arrays, each followed by the indices of its entries.
 */
public final class ResourceIds {
  /**
   * Holds 29 ids in ascending order, positions 0 through 28. Position 12 holds 2130969139, which
   * also appears in ATTRS_011 at 3, ATTRS_022 at 2 and ATTRS_050 at 4. Because one id sits at a
   * different position in each array, a position taken from one array cannot be used to read
   * another. Declaring the field final fixes only the reference: any code that writes into an
   * element changes what every later reader of ATTRS_001 sees.
   */
  public static final int[] ATTRS_001 = new int[] {
    2130968656, 2130968663, 2130968664, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983,
    2130968984, 2130969066, 2130969092, 2130969093, 2130969139, 2130969282, 2130969290, 2130969298,
    2130969299, 2130969303, 2130969324, 2130969351, 2130969485, 2130969649, 2130969712, 2130969722,
    2130969723, 2130969900, 2130969904, 2130970046, 2130970060
  };
  /**
   * Single-entry array, so position 0 is its only valid index. Its one value, 16842931, is also
   * the first entry of ATTRS_044, ATTRS_069 and ATTRS_102.
   */
  public static final int[] ATTRS_002 = new int[] {16842931};
  /**
   * Single entry 16843071, a value that also appears in ATTRS_027 at position 0 and in ATTRS_039,
   * ATTRS_042 and ATTRS_133.
   */
  public static final int[] ATTRS_003 = new int[] {16843071};
  /**
   * Zero-length array: a loop over it runs no iterations, and reading any index, 0 included,
   * throws ArrayIndexOutOfBoundsException. ATTRS_014 is a separate empty array, so comparing the
   * two with == gives false even though Arrays.equals gives true.
   */
  public static final int[] ATTRS_004 = new int[0];
  /**
   * Six ascending ids. Five of them appear in ATTRS_001, and 2130968656 and 2130968663 sit at
   * positions 0 and 1 in both arrays. Only 2130968880 is not in ATTRS_001.
   */
  public static final int[] ATTRS_005 = new int[] {2130968656, 2130968663, 2130968880, 2130969282, 2130969904, 2130970060};
  public static final int[] ATTRS_006 = new int[] {2130969168, 2130969331};
  /**
   * Eight entries. Position 0 holds the only eight-digit id, 16842994, and the ten-digit ids
   * follow it in ascending order.
   */
  public static final int[] ATTRS_007 = new int[] {16842994, 2130968735, 2130968738, 2130969474, 2130969475, 2130969644, 2130969829, 2130969849};
  /**
   * Equal element by element to ATTRS_124 but a distinct array object, so Arrays.equals on the
   * pair returns true while == returns false. An edit to one leaves the other unchanged.
   */
  public static final int[] ATTRS_008 = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
  /**
   * Two entries, 16842960 then 16843161. The second value is also the first entry of ATTRS_010 and
   * the only entry of ATTRS_125.
   */
  public static final int[] ATTRS_009 = new int[] {16842960, 16843161};
  public static final int[] ATTRS_010 = new int[] {16843161, 16843849, 16843850, 16843851};
  /**
   * Nine ids, positions 0 through 8. ATTRS_011_INDEX_0 through ATTRS_011_INDEX_8 below name every
   * one of those positions.
   */
  public static final int[] ATTRS_011 = new int[] {
    16842964, 16843919, 16844096, 2130969139, 2130969169, 2130969459, 2130969460, 2130969461,
    2130969889
  };
  /**
   * Selects 16842964, the first entry of ATTRS_011. A static final int with a constant initialiser
   * is inlined into the classes that use it at compile time, so changing its value only takes
   * effect in callers after they are recompiled.
   */
  public static final int ATTRS_011_INDEX_0 = 0;
  public static final int ATTRS_011_INDEX_1 = 1;
  public static final int ATTRS_011_INDEX_2 = 2;
  /**
   * Selects 2130969139, the first ten-digit id in ATTRS_011. The same id sits at position 12 of
   * ATTRS_001.
   */
  public static final int ATTRS_011_INDEX_3 = 3;
  public static final int ATTRS_011_INDEX_4 = 4;
  public static final int ATTRS_011_INDEX_5 = 5;
  public static final int ATTRS_011_INDEX_6 = 6;
  public static final int ATTRS_011_INDEX_7 = 7;
  /**
   * Names the last valid position of ATTRS_011, whose length is 9, and reads 2130969889. The
   * number 9 is already out of range for this array.
   */
  public static final int ATTRS_011_INDEX_8 = 8;
  /**
   * Four ascending ids taken in two adjacent pairs: 2130969880 and 2130969881, then 2130969885 and
   * 2130969886.
   */
  public static final int[] ATTRS_012 = new int[] {2130969880, 2130969881, 2130969885, 2130969886};
  /**
   * Three consecutive ids, 2130969455 to 2130969457. The INDEX constants 0 to 2 that follow map
   * straight onto them, so ATTRS_013[ATTRS_013_INDEX_2] is 2130969457.
   */
  public static final int[] ATTRS_013 = new int[] {2130969455, 2130969456, 2130969457};
  public static final int ATTRS_013_INDEX_0 = 0;
  public static final int ATTRS_013_INDEX_1 = 1;
  public static final int ATTRS_013_INDEX_2 = 2;
  /**
   * Second zero-length array. Like ATTRS_004 it has no readable positions, and it is a different
   * object from ATTRS_004.
   */
  public static final int[] ATTRS_014 = new int[0];
  /**
   * Four entries: one eight-digit id, 16843033, followed by three ascending ten-digit ids.
   */
  public static final int[] ATTRS_015 = new int[] {16843033, 2130969867, 2130970043, 2130970044};
  public static final int[] ATTRS_016 = new int[] {16843074, 2130970036, 2130970037, 2130970038};
  /**
   * Seven ids, all in the eight-digit band. It starts with 16842804, as do ATTRS_018, ATTRS_030,
   * ATTRS_087 and ATTRS_114.
   */
  public static final int[] ATTRS_017 = new int[] {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
  /**
   * Twenty-two ids, positions 0 through 21. Its last four ten-digit values show up in ATTRS_131 as
   * well, at other positions. For example 2130969239 sits at position 16 here but at 12 in
   * ATTRS_131.
   */
  public static final int[] ATTRS_018 = new int[] {
    16842804, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130969119, 2130969120,
    2130969121, 2130969122, 2130969124, 2130969125, 2130969126, 2130969127, 2130969143, 2130969203,
    2130969239, 2130969249, 2130969380, 2130969465, 2130969951, 2130970006
  };
  /**
   * Holds 127 ids in ascending order. Positions 0 and 1 are the two eight-digit values, 16842839
   * and 16842926, and the remaining 125 are ten-digit ids. No INDEX constants are declared for it
   * in this class.
   */
  public static final int[] ATTRS_019 = new int[] {
    16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
    2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
    2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
    2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
    2130968610, 2130968611, 2130968617, 2130968621, 2130968622, 2130968623, 2130968624, 2130968645,
    2130968706, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968740, 2130968741,
    2130968827, 2130968838, 2130968893, 2130968894, 2130968895, 2130968897, 2130968898, 2130968899,
    2130968900, 2130968925, 2130968927, 2130968949, 2130968994, 2130969089, 2130969090, 2130969091,
    2130969095, 2130969100, 2130969132, 2130969133, 2130969136, 2130969137, 2130969138, 2130969298,
    2130969317, 2130969470, 2130969471, 2130969472, 2130969473, 2130969476, 2130969477, 2130969478,
    2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969679, 2130969680,
    2130969681, 2130969711, 2130969713, 2130969731, 2130969733, 2130969734, 2130969735, 2130969775,
    2130969778, 2130969781, 2130969782, 2130969859, 2130969860, 2130969914, 2130969974, 2130969976,
    2130969977, 2130969978, 2130969980, 2130969981, 2130969982, 2130969983, 2130969994, 2130969995,
    2130970063, 2130970064, 2130970066, 2130970067, 2130970128, 2130970154, 2130970155, 2130970156,
    2130970157, 2130970158, 2130970159, 2130970160, 2130970161, 2130970162, 2130970163
  };
  /**
   * Twenty-seven ascending ids with INDEX constants for every position from 0 to 26. The first 18
   * run from 2130968643 to 2130968683, and the final nine are spread from 2130969300 up to
   * 2130970127.
   */
  public static final int[] ATTRS_020 = new int[] {
    2130968643, 2130968657, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968673,
    2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681,
    2130968682, 2130968683, 2130969300, 2130969301, 2130969379, 2130969567, 2130969572, 2130969657,
    2130969659, 2130970126, 2130970127
  };
  /**
   * Reads 2130968643, the first entry of ATTRS_020. Like every INDEX constant here, it is an
   * absolute position inside its own array and not an offset from another constant.
   */
  public static final int ATTRS_020_INDEX_0 = 0;
  public static final int ATTRS_020_INDEX_1 = 1;
  public static final int ATTRS_020_INDEX_2 = 2;
  public static final int ATTRS_020_INDEX_3 = 3;
  public static final int ATTRS_020_INDEX_4 = 4;
  public static final int ATTRS_020_INDEX_5 = 5;
  public static final int ATTRS_020_INDEX_6 = 6;
  public static final int ATTRS_020_INDEX_7 = 7;
  public static final int ATTRS_020_INDEX_8 = 8;
  public static final int ATTRS_020_INDEX_9 = 9;
  public static final int ATTRS_020_INDEX_10 = 10;
  public static final int ATTRS_020_INDEX_11 = 11;
  public static final int ATTRS_020_INDEX_12 = 12;
  public static final int ATTRS_020_INDEX_13 = 13;
  public static final int ATTRS_020_INDEX_14 = 14;
  public static final int ATTRS_020_INDEX_15 = 15;
  public static final int ATTRS_020_INDEX_16 = 16;
  public static final int ATTRS_020_INDEX_17 = 17;
  /**
   * Position 18 is where ATTRS_020 moves from the run near 2130968683 to 2130969300.
   * ATTRS_020[ATTRS_020_INDEX_18] is therefore 2130969300.
   */
  public static final int ATTRS_020_INDEX_18 = 18;
  public static final int ATTRS_020_INDEX_19 = 19;
  public static final int ATTRS_020_INDEX_20 = 20;
  public static final int ATTRS_020_INDEX_21 = 21;
  public static final int ATTRS_020_INDEX_22 = 22;
  public static final int ATTRS_020_INDEX_23 = 23;
  public static final int ATTRS_020_INDEX_24 = 24;
  public static final int ATTRS_020_INDEX_25 = 25;
  /**
   * Last valid position of ATTRS_020 (length 27), reading 2130970127.
   */
  public static final int ATTRS_020_INDEX_26 = 26;
  /**
   * Ten ids. Position 0 holds the eight-digit 16843065, and positions 1 to 9 hold ascending
   * ten-digit ids.
   */
  public static final int[] ATTRS_021 = new int[] {
    16843065, 2130969287, 2130969325, 2130969330, 2130969583, 2130969821, 2130969823, 2130970076,
    2130970079, 2130970086
  };
  /**
   * Reads 2130969287, the first ten-digit id of ATTRS_021.
   */
  public static final int ATTRS_021_INDEX_1 = 1;
  public static final int ATTRS_021_INDEX_2 = 2;
  public static final int ATTRS_021_INDEX_3 = 3;
  public static final int ATTRS_021_INDEX_4 = 4;
  public static final int ATTRS_021_INDEX_5 = 5;
  public static final int ATTRS_021_INDEX_6 = 6;
  public static final int ATTRS_021_INDEX_7 = 7;
  public static final int ATTRS_021_INDEX_8 = 8;
  /**
   * Reads 2130970086, the last of the ten entries of ATTRS_021.
   */
  public static final int ATTRS_021_INDEX_9 = 9;
  /**
   * Seventeen ascending ids. Positions 13 to 15 hold 2130969671, 2130969673 and 2130969674, the
   * same three values found at positions 17 to 19 of ATTRS_024 and 3 to 5 of ATTRS_061.
   */
  public static final int[] ATTRS_022 = new int[] {
    2130968620, 2130968665, 2130969139, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191,
    2130969192, 2130969193, 2130969291, 2130969578, 2130969648, 2130969671, 2130969673, 2130969674,
    2130969747
  };
  /**
   * Five entries. The ids 2130969788 and 2130969796 at positions 3 and 4 recur as an adjacent pair
   * in many arrays here, always at different positions.
   */
  public static final int[] ATTRS_023 = new int[] {16843072, 2130968969, 2130969345, 2130969788, 2130969796};
  /**
   * Reads 16843072, the eight-digit id at the head of ATTRS_023.
   */
  public static final int ATTRS_023_INDEX_0 = 0;
  public static final int ATTRS_023_INDEX_1 = 1;
  public static final int ATTRS_023_INDEX_2 = 2;
  /**
   * Twenty-four ids, positions 0 through 23. Positions 21 and 22 hold the pair 2130969788 and
   * 2130969796. In ATTRS_030 the same pair sits at 37 and 38, and in ATTRS_084 at 0 and 1.
   */
  public static final int[] ATTRS_024 = new int[] {
    16843039, 16843040, 16843840, 2130968665, 2130968692, 2130968693, 2130968694, 2130968695,
    2130968696, 2130968698, 2130968699, 2130968700, 2130968701, 2130969258, 2130969514, 2130969515,
    2130969516, 2130969671, 2130969673, 2130969674, 2130969678, 2130969788, 2130969796, 2130969820
  };
  /**
   * Reads 16843039, the first of the three eight-digit ids that open ATTRS_024.
   */
  public static final int ATTRS_024_INDEX_0 = 0;
  public static final int ATTRS_024_INDEX_1 = 1;
  public static final int ATTRS_024_INDEX_2 = 2;
  /**
   * Reads 2130968665, the first ten-digit id of ATTRS_024. The same id is at position 1 of
   * ATTRS_022 and ATTRS_050.
   */
  public static final int ATTRS_024_INDEX_3 = 3;
  public static final int ATTRS_024_INDEX_4 = 4;
  public static final int ATTRS_024_INDEX_5 = 5;
  public static final int ATTRS_024_INDEX_6 = 6;
  public static final int ATTRS_024_INDEX_7 = 7;
  public static final int ATTRS_024_INDEX_8 = 8;
  public static final int ATTRS_024_INDEX_9 = 9;
  public static final int ATTRS_024_INDEX_10 = 10;
  public static final int ATTRS_024_INDEX_11 = 11;
  public static final int ATTRS_024_INDEX_12 = 12;
  public static final int ATTRS_024_INDEX_13 = 13;
  public static final int ATTRS_024_INDEX_14 = 14;
  public static final int ATTRS_024_INDEX_15 = 15;
  public static final int ATTRS_024_INDEX_16 = 16;
  public static final int ATTRS_024_INDEX_17 = 17;
  public static final int ATTRS_024_INDEX_18 = 18;
  public static final int ATTRS_024_INDEX_19 = 19;
  public static final int ATTRS_024_INDEX_20 = 20;
  public static final int ATTRS_024_INDEX_21 = 21;
  /**
   * Last valid position of ATTRS_024, whose length is 24, reading 2130969820.
   */
  public static final int ATTRS_024_INDEX_23 = 23;
  /**
   * Single entry, so only position 0 can be read.
   */
  public static final int[] ATTRS_025 = new int[] {2130968625};
  public static final int[] ATTRS_026 = new int[] {2130969730, 2130969819};
  /**
   * Thirteen ids, starting with the eight-digit pair 16843071 and 16843072. The last five, from
   * 2130968985 to 2130968991, also appear in ATTRS_117.
   */
  public static final int[] ATTRS_027 = new int[] {
    16843071, 16843072, 2130968803, 2130968804, 2130968805, 2130968807, 2130968808, 2130968809,
    2130968985, 2130968986, 2130968988, 2130968989, 2130968991
  };
  /**
   * Eleven consecutive ids, 2130968811 to 2130968821. Here position k holds 2130968811 + k, so
   * position 10 holds 2130968821.
   */
  public static final int[] ATTRS_028 = new int[] {
    2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818,
    2130968819, 2130968820, 2130968821
  };
  /**
   * Reads 2130968811, the first entry of ATTRS_028.
   */
  public static final int ATTRS_028_INDEX_0 = 0;
  public static final int[] ATTRS_029 = new int[] {16843016, 2130968824, 2130968825, 2130968826};
  /**
   * Forty-two ascending ids, positions 0 through 41. Positions 0 to 6 hold the eight-digit ids,
   * and the ten-digit ids start at position 7 with 2130968830.
   */
  public static final int[] ATTRS_030 = new int[] {
    16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968830, 2130968831,
    2130968835, 2130968836, 2130968839, 2130968840, 2130968841, 2130968843, 2130968844, 2130968845,
    2130968846, 2130968847, 2130968848, 2130968849, 2130968854, 2130968855, 2130968856, 2130968858,
    2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130969155,
    2130969288, 2130969304, 2130969308, 2130969756, 2130969788, 2130969796, 2130969826, 2130969996,
    2130970011
  };
  /**
   * Reads 16842804, the same value that opens ATTRS_018, ATTRS_087 and ATTRS_114.
   */
  public static final int ATTRS_030_INDEX_0 = 0;
  public static final int ATTRS_030_INDEX_1 = 1;
  public static final int ATTRS_030_INDEX_3 = 3;
  public static final int ATTRS_030_INDEX_4 = 4;
  public static final int ATTRS_030_INDEX_5 = 5;
  public static final int ATTRS_030_INDEX_6 = 6;
  /**
   * Marks where ATTRS_030 switches to ten-digit ids: ATTRS_030[ATTRS_030_INDEX_7] is 2130968830,
   * and the entry at 6 is 16843237.
   */
  public static final int ATTRS_030_INDEX_7 = 7;
  public static final int ATTRS_030_INDEX_8 = 8;
  public static final int ATTRS_030_INDEX_9 = 9;
  public static final int ATTRS_030_INDEX_10 = 10;
  public static final int ATTRS_030_INDEX_11 = 11;
  public static final int ATTRS_030_INDEX_12 = 12;
  public static final int ATTRS_030_INDEX_13 = 13;
  public static final int ATTRS_030_INDEX_14 = 14;
  public static final int ATTRS_030_INDEX_15 = 15;
  public static final int ATTRS_030_INDEX_16 = 16;
  public static final int ATTRS_030_INDEX_17 = 17;
  public static final int ATTRS_030_INDEX_18 = 18;
  public static final int ATTRS_030_INDEX_19 = 19;
  public static final int ATTRS_030_INDEX_20 = 20;
  public static final int ATTRS_030_INDEX_21 = 21;
  public static final int ATTRS_030_INDEX_22 = 22;
  public static final int ATTRS_030_INDEX_23 = 23;
  public static final int ATTRS_030_INDEX_24 = 24;
  public static final int ATTRS_030_INDEX_25 = 25;
  public static final int ATTRS_030_INDEX_26 = 26;
  public static final int ATTRS_030_INDEX_27 = 27;
  public static final int ATTRS_030_INDEX_28 = 28;
  public static final int ATTRS_030_INDEX_29 = 29;
  public static final int ATTRS_030_INDEX_30 = 30;
  public static final int ATTRS_030_INDEX_31 = 31;
  public static final int ATTRS_030_INDEX_32 = 32;
  public static final int ATTRS_030_INDEX_33 = 33;
  public static final int ATTRS_030_INDEX_34 = 34;
  public static final int ATTRS_030_INDEX_35 = 35;
  public static final int ATTRS_030_INDEX_36 = 36;
  /**
   * Reads 2130969788. The entry right after it, at position 38, is 2130969796, so the pair keeps
   * the same order here as in ATTRS_024 and ATTRS_084.
   */
  public static final int ATTRS_030_INDEX_37 = 37;
  public static final int ATTRS_030_INDEX_39 = 39;
  public static final int ATTRS_030_INDEX_40 = 40;
  /**
   * Last valid position of ATTRS_030 (length 42), reading 2130970011.
   */
  public static final int ATTRS_030_INDEX_41 = 41;
  /**
   * Seven ascending ids. 2130969785 and 2130969851 appear again at positions 2 and 3 of ATTRS_076.
   */
  public static final int[] ATTRS_031 = new int[] {2130968829, 2130968850, 2130968851, 2130968852, 2130969785, 2130969850, 2130969851};
  public static final int[] ATTRS_032 = new int[] {2130969326, 2130969328, 2130969329};
  /**
   * Two ids, each named by the INDEX constants 0 and 1 that follow.
   */
  public static final int[] ATTRS_033 = new int[] {2130968869, 2130968872};
  public static final int ATTRS_033_INDEX_0 = 0;
  public static final int ATTRS_033_INDEX_1 = 1;
  /**
   * Three ids. The middle one, 2130969545, is also the only entry of ATTRS_108.
   */
  public static final int[] ATTRS_034 = new int[] {2130968870, 2130969545, 2130969786};
  public static final int ATTRS_034_INDEX_0 = 0;
  public static final int ATTRS_034_INDEX_1 = 1;
  public static final int ATTRS_034_INDEX_2 = 2;
  /**
   * Twenty-four ascending ids, with an INDEX constant for every position from 0 to 23. Positions 4
   * to 11 run consecutively from 2130969171 to 2130969178.
   */
  public static final int[] ATTRS_035 = new int[] {
    2130968884, 2130968885, 2130968886, 2130968992, 2130969171, 2130969172, 2130969173, 2130969174,
    2130969175, 2130969176, 2130969177, 2130969178, 2130969186, 2130969251, 2130969571, 2130969764,
    2130969766, 2130969890, 2130970046, 2130970048, 2130970049, 2130970056, 2130970059, 2130970062
  };
  public static final int ATTRS_035_INDEX_0 = 0;
  public static final int ATTRS_035_INDEX_1 = 1;
  public static final int ATTRS_035_INDEX_2 = 2;
  public static final int ATTRS_035_INDEX_3 = 3;
  public static final int ATTRS_035_INDEX_4 = 4;
  public static final int ATTRS_035_INDEX_5 = 5;
  public static final int ATTRS_035_INDEX_6 = 6;
  public static final int ATTRS_035_INDEX_7 = 7;
  public static final int ATTRS_035_INDEX_8 = 8;
  public static final int ATTRS_035_INDEX_9 = 9;
  public static final int ATTRS_035_INDEX_10 = 10;
  public static final int ATTRS_035_INDEX_11 = 11;
  public static final int ATTRS_035_INDEX_12 = 12;
  public static final int ATTRS_035_INDEX_13 = 13;
  public static final int ATTRS_035_INDEX_14 = 14;
  public static final int ATTRS_035_INDEX_15 = 15;
  public static final int ATTRS_035_INDEX_16 = 16;
  public static final int ATTRS_035_INDEX_17 = 17;
  /**
   * Reads 2130970046, which is also held at position 27 of ATTRS_001.
   */
  public static final int ATTRS_035_INDEX_18 = 18;
  public static final int ATTRS_035_INDEX_19 = 19;
  public static final int ATTRS_035_INDEX_20 = 20;
  public static final int ATTRS_035_INDEX_21 = 21;
  public static final int ATTRS_035_INDEX_22 = 22;
  /**
   * Last valid position of ATTRS_035 (length 24), reading 2130970062.
   */
  public static final int ATTRS_035_INDEX_23 = 23;
  /**
   * Two consecutive ids, 2130969390 and 2130969391, named by the INDEX constants 0 and 1 that
   * follow.
   */
  public static final int[] ATTRS_036 = new int[] {2130969390, 2130969391};
  public static final int ATTRS_036_INDEX_0 = 0;
  public static final int ATTRS_036_INDEX_1 = 1;
  public static final int[] ATTRS_037 = new int[] {16843173, 16843551, 16844359, 2130968626, 2130969375};
  /**
   * Four ids. 16843015, 2130968732 and 2130968742 are also at positions 0, 1 and 5 of ATTRS_080,
   * so the same value has to be read through a different position in each.
   */
  public static final int[] ATTRS_038 = new int[] {16843015, 2130968732, 2130968742, 2130968743};
  /**
   * Long ascending table whose middle is a run from 2130969392 to 2130969437. ATTRS_040, ATTRS_042
   * and ATTRS_067 hold nearly the same run, but each leaves out or adds a few values, so positions
   * in one do not line up with the others.
   */
  public static final int[] ATTRS_039 = new int[] {
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
    16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
    16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968629, 2130968632,
    2130968687, 2130968688, 2130968689, 2130968823, 2130968974, 2130968975, 2130969118, 2130969219,
    2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
    2130969228, 2130969229, 2130969230, 2130969231, 2130969233, 2130969234, 2130969235, 2130969236,
    2130969237, 2130969274, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397,
    2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405,
    2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413,
    2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421,
    2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429,
    2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437,
    2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449,
    2130969450, 2130969453, 2130969458, 2130969638, 2130969639, 2130969687, 2130969695, 2130969704,
    2130969725, 2130969726, 2130969727, 2130970089, 2130970091, 2130970093, 2130970133
  };
  /**
   * Starts, like ATTRS_039, with 16842948, but then adds 16842965 to 16842969 ahead of the shared
   * run. Every later shared value therefore sits at a higher position than in ATTRS_039.
   */
  public static final int[] ATTRS_040 = new int[] {
    16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
    16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
    16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968687, 2130968688, 2130968689,
    2130968823, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968971, 2130968974,
    2130968975, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225,
    2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969233, 2130969234,
    2130969235, 2130969236, 2130969237, 2130969274, 2130969384, 2130969392, 2130969393, 2130969394,
    2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402,
    2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410,
    2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418,
    2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426,
    2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434,
    2130969435, 2130969436, 2130969437, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446,
    2130969447, 2130969448, 2130969449, 2130969450, 2130969453, 2130969454, 2130969458
  };
  public static final int[] ATTRS_041 = new int[] {2130968977, 2130969699};
  /**
   * Closely follows ATTRS_039 but inserts extra ids such as 16843189 and 16843190, and leaves
   * 2130969410 and 2130969433 out of the run. Positions that hold equal values in the two arrays
   * therefore drift apart.
   */
  public static final int[] ATTRS_042 = new int[] {
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
    16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
    16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
    2130968629, 2130968632, 2130968687, 2130968688, 2130968689, 2130968823, 2130968970, 2130968974,
    2130968975, 2130969086, 2130969118, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223,
    2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231,
    2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969274, 2130969392, 2130969393,
    2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401,
    2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409,
    2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418,
    2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426,
    2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969434, 2130969435,
    2130969436, 2130969437, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447,
    2130969448, 2130969449, 2130969450, 2130969453, 2130969458, 2130969638, 2130969639, 2130969687,
    2130969695, 2130969704, 2130969727, 2130969878, 2130970091, 2130970093
  };
  public static final int[] ATTRS_043 = new int[] {2130969374, 2130969888};
  /**
   * Seven ids. It opens with 16842931, the only entry of ATTRS_002, and ends with 2130969451 and
   * 2130969452.
   */
  public static final int[] ATTRS_044 = new int[] {16842931, 2130969387, 2130969388, 2130969389, 2130969438, 2130969451, 2130969452};
  /**
   * Eleven ids. Positions 1 to 6 run consecutively from 2130969060 to 2130969065, then 2130969066
   * is skipped before 2130969067.
   */
  public static final int[] ATTRS_045 = new int[] {
    2130968642, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969067,
    2130969068, 2130969069, 2130969580
  };
  public static final int[] ATTRS_046 = new int[] {2130968639, 2130968640, 2130968684, 2130968892, 2130969123, 2130969257, 2130969858, 2130970017};
  /**
   * Single entry 2130969139, the id that recurs at varying positions in ATTRS_001, ATTRS_011,
   * ATTRS_048 and others.
   */
  public static final int[] ATTRS_047 = new int[] {2130969139};
  public static final int[] ATTRS_048 = new int[] {2130968883, 2130969139, 2130969179, 2130969180, 2130969288, 2130969826, 2130969839};
  /**
   * Two consecutive ids. ATTRS_051 holds only the first of them, 2130968690, so
   * ATTRS_049[ATTRS_049_INDEX_0] and ATTRS_051[ATTRS_051_INDEX_0] both read 2130968690.
   */
  public static final int[] ATTRS_049 = new int[] {2130968690, 2130968691};
  public static final int ATTRS_049_INDEX_0 = 0;
  public static final int ATTRS_049_INDEX_1 = 1;
  /**
   * Seventeen ids, positions 0 to 16. Position 0 holds the eight-digit 16842766, and positions 13
   * and 14 hold the recurring pair 2130969788 and 2130969796.
   */
  public static final int[] ATTRS_050 = new int[] {
    16842766, 2130968665, 2130968666, 2130968705, 2130969139, 2130969155, 2130969194, 2130969195,
    2130969288, 2130969302, 2130969570, 2130969718, 2130969756, 2130969788, 2130969796, 2130969826,
    2130970120
  };
  /**
   * Reads 16842766, which also opens ATTRS_076, ATTRS_090 and ATTRS_119.
   */
  public static final int ATTRS_050_INDEX_0 = 0;
  public static final int ATTRS_050_INDEX_1 = 1;
  public static final int ATTRS_050_INDEX_2 = 2;
  public static final int ATTRS_050_INDEX_3 = 3;
  public static final int ATTRS_050_INDEX_4 = 4;
  public static final int ATTRS_050_INDEX_5 = 5;
  public static final int ATTRS_050_INDEX_6 = 6;
  public static final int ATTRS_050_INDEX_7 = 7;
  public static final int ATTRS_050_INDEX_8 = 8;
  public static final int ATTRS_050_INDEX_9 = 9;
  public static final int ATTRS_050_INDEX_10 = 10;
  public static final int ATTRS_050_INDEX_11 = 11;
  public static final int ATTRS_050_INDEX_12 = 12;
  public static final int ATTRS_050_INDEX_15 = 15;
  /**
   * Last valid position of ATTRS_050 (length 17), reading 2130970120.
   */
  public static final int ATTRS_050_INDEX_16 = 16;
  /**
   * Single entry, identical to position 0 of ATTRS_049 but held in a separate array.
   */
  public static final int[] ATTRS_051 = new int[] {2130968690};
  public static final int ATTRS_051_INDEX_0 = 0;
  public static final int[] ATTRS_052 = new int[] {2130969362, 2130969466};
  /**
   * Eight consecutive ids, 2130969240 to 2130969247, so position k holds 2130969240 + k.
   */
  public static final int[] ATTRS_053 = new int[] {2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247};
  public static final int[] ATTRS_054 = new int[] {
    16844082, 16844083, 16844095, 16844143, 16844144, 2130969238, 2130969248, 2130969249, 2130969250,
    2130970100
  };
  /**
   * Three ids with INDEX constants 0 to 2. Position 2, 2130969253, is the only ten-digit id.
   */
  public static final int[] ATTRS_055 = new int[] {16843017, 16843264, 2130969253};
  public static final int ATTRS_055_INDEX_0 = 0;
  public static final int ATTRS_055_INDEX_1 = 1;
  public static final int ATTRS_055_INDEX_2 = 2;
  public static final int[] ATTRS_056 = new int[] {16842755, 16842960, 16842961};
  /**
   * Holds ATTRS_056 minus its middle entry 16842960. As a result 16842961 is at position 1 here
   * but at position 2 in ATTRS_056.
   */
  public static final int[] ATTRS_057 = new int[] {16842755, 16842961};
  public static final int[] ATTRS_058 = new int[] {
    16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
    16844049, 16844050, 16844051
  };
  public static final int[] ATTRS_059 = new int[] {16843173, 16844052};
  public static final int[] ATTRS_060 = new int[] {
    2130968628, 2130968702, 2130968724, 2130968993, 2130969055, 2130969318, 2130969319, 2130969320,
    2130969321, 2130969669, 2130969758, 2130969759, 2130969761, 2130970138
  };
  public static final int[] ATTRS_061 = new int[] {2130969514, 2130969515, 2130969516, 2130969671, 2130969673, 2130969674, 2130969676, 2130969678};
  public static final int[] ATTRS_062 = new int[] {
    16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
    16843560, 16843770, 16843840, 2130969059, 2130969254, 2130969638, 2130969640, 2130970089, 2130970091,
    2130970093
  };
  /**
   * Twenty-one ids that match ATTRS_065 at positions 0 to 15. From position 16 they differ: here
   * 16 holds 2130970140 and 20 holds 2130970144, while ATTRS_065 has 2130970139 at 16 and ends at
   * 2130970143.
   */
  public static final int[] ATTRS_063 = new int[] {
    16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
    16843840, 2130969059, 2130969254, 2130969638, 2130969640, 2130970091, 2130970093, 2130970140,
    2130970141, 2130970142, 2130970143, 2130970144
  };
  public static final int[] ATTRS_064 = new int[] {
    2130969059, 2130969118, 2130969254, 2130969372, 2130969640, 2130969687, 2130969690, 2130969691,
    2130969692, 2130969693, 2130969852, 2130970091
  };
  /**
   * Same first 16 entries as ATTRS_063, then 2130970139 to 2130970143. Each value from 2130970140
   * on therefore sits one position later than in ATTRS_063.
   */
  public static final int[] ATTRS_065 = new int[] {
    16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
    16843840, 2130969059, 2130969254, 2130969638, 2130969640, 2130970091, 2130970093, 2130970139,
    2130970140, 2130970141, 2130970142, 2130970143
  };
  public static final int[] ATTRS_066 = new int[] {
    2130969254, 2130969640, 2130969641, 2130969642, 2130969660, 2130969662, 2130969663, 2130970097,
    2130970098, 2130970099, 2130970130, 2130970131, 2130970132
  };
  /**
   * Opens with nine eight-digit ids from 16842948, then follows the same long ten-digit run as
   * ATTRS_039, without 2130969426. It closes with four ids not found in ATTRS_039.
   */
  public static final int[] ATTRS_067 = new int[] {
    16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
    2130968687, 2130968688, 2130968689, 2130968823, 2130968974, 2130968975, 2130969274, 2130969392,
    2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400,
    2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408,
    2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416,
    2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424,
    2130969425, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433,
    2130969434, 2130969435, 2130969436, 2130969437, 2130969442, 2130969443, 2130969444, 2130969445,
    2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969453, 2130969458, 2130969568,
    2130969574, 2130969582, 2130969586
  };
  public static final int[] ATTRS_068 = new int[] {16842927, 16842948, 16843046, 16843047, 16843048, 2130969093, 2130969098, 2130969576, 2130969824};
  public static final int[] ATTRS_069 = new int[] {16842931, 16842996, 16842997, 16843137};
  /**
   * Three ids with INDEX constants 0 to 2. The last one, 2130970085, is also the final entry of
   * ATTRS_119, at position 29.
   */
  public static final int[] ATTRS_070 = new int[] {2130969323, 2130969327, 2130970085};
  public static final int ATTRS_070_INDEX_0 = 0;
  public static final int ATTRS_070_INDEX_1 = 1;
  public static final int ATTRS_070_INDEX_2 = 2;
  public static final int[] ATTRS_071 = new int[] {16843436, 16843437};
  public static final int[] ATTRS_072 = new int[] {2130968658, 2130968659, 2130968660, 2130968661, 2130968665};
  /**
   * Six consecutive ids, 2130969517 to 2130969522, so position k holds 2130969517 + k.
   */
  public static final int[] ATTRS_073 = new int[] {2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522};
  /**
   * Seven ids, each named by the INDEX constants 0 to 6 that follow. Positions 3 to 6 run
   * consecutively from 2130969845 to 2130969848.
   */
  public static final int[] ATTRS_074 = new int[] {16843296, 16843916, 2130969131, 2130969845, 2130969846, 2130969847, 2130969848};
  public static final int ATTRS_074_INDEX_0 = 0;
  public static final int ATTRS_074_INDEX_1 = 1;
  public static final int ATTRS_074_INDEX_2 = 2;
  public static final int ATTRS_074_INDEX_3 = 3;
  public static final int ATTRS_074_INDEX_4 = 4;
  public static final int ATTRS_074_INDEX_5 = 5;
  public static final int ATTRS_074_INDEX_6 = 6;
  /**
   * Twenty-two ids, positions 0 to 21. Positions 1 to 4, from 16843191 to 16843194, are also the
   * first four entries of ATTRS_078, where they sit at 0 to 3.
   */
  public static final int[] ATTRS_075 = new int[] {
    16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665, 2130968666, 2130969003,
    2130969139, 2130969303, 2130969305, 2130969306, 2130969307, 2130969309, 2130969310, 2130969756,
    2130969788, 2130969796, 2130969892, 2130969893, 2130970061
  };
  /**
   * Reads 16842964, which also opens ATTRS_011.
   */
  public static final int ATTRS_075_INDEX_0 = 0;
  public static final int ATTRS_075_INDEX_1 = 1;
  public static final int ATTRS_075_INDEX_2 = 2;
  public static final int ATTRS_075_INDEX_3 = 3;
  public static final int ATTRS_075_INDEX_4 = 4;
  public static final int ATTRS_075_INDEX_5 = 5;
  public static final int ATTRS_075_INDEX_6 = 6;
  public static final int ATTRS_075_INDEX_7 = 7;
  public static final int ATTRS_075_INDEX_8 = 8;
  /**
   * Reads 2130969139 at position 9. The same id sits at position 3 in ATTRS_011 and at position 12
   * in ATTRS_001.
   */
  public static final int ATTRS_075_INDEX_9 = 9;
  public static final int ATTRS_075_INDEX_10 = 10;
  public static final int ATTRS_075_INDEX_11 = 11;
  public static final int ATTRS_075_INDEX_12 = 12;
  public static final int ATTRS_075_INDEX_13 = 13;
  public static final int ATTRS_075_INDEX_14 = 14;
  public static final int ATTRS_075_INDEX_15 = 15;
  public static final int ATTRS_075_INDEX_16 = 16;
  public static final int ATTRS_075_INDEX_19 = 19;
  public static final int ATTRS_075_INDEX_20 = 20;
  /**
   * Last valid position of ATTRS_075 (length 22), reading 2130970061.
   */
  public static final int ATTRS_075_INDEX_21 = 21;
  /**
   * Four ids, each named by the INDEX constants 0 to 3 that follow. Positions 2 and 3 repeat two
   * values from ATTRS_031.
   */
  public static final int[] ATTRS_076 = new int[] {16842766, 2130968828, 2130969785, 2130969851};
  public static final int ATTRS_076_INDEX_0 = 0;
  public static final int ATTRS_076_INDEX_1 = 1;
  public static final int ATTRS_076_INDEX_2 = 2;
  public static final int ATTRS_076_INDEX_3 = 3;
  /**
   * Eleven ids. Position 0 is the eight-digit 16843277, positions 2 to 5 run from 2130969074 to
   * 2130969077, and positions 8 to 10 run from 2130970164 to 2130970166.
   */
  public static final int[] ATTRS_077 = new int[] {
    16843277, 2130968665, 2130969074, 2130969075, 2130969076, 2130969077, 2130969654, 2130969732,
    2130970164, 2130970165, 2130970166
  };
  /**
   * Reads 2130968665, which sits at position 1 in ATTRS_077, ATTRS_022 and ATTRS_050 alike.
   */
  public static final int ATTRS_077_INDEX_1 = 1;
  public static final int ATTRS_077_INDEX_2 = 2;
  public static final int ATTRS_077_INDEX_3 = 3;
  public static final int ATTRS_077_INDEX_4 = 4;
  public static final int ATTRS_077_INDEX_5 = 5;
  public static final int ATTRS_077_INDEX_7 = 7;
  public static final int ATTRS_077_INDEX_8 = 8;
  public static final int ATTRS_077_INDEX_9 = 9;
  public static final int ATTRS_077_INDEX_10 = 10;
  /**
   * Ten ids, positions 0 to 9. Positions 5 and 6 hold 2130969355 and 2130969356, the same values
   * found at positions 17 and 18 of ATTRS_102.
   */
  public static final int[] ATTRS_078 = new int[] {
    16843191, 16843192, 16843193, 16843194, 2130969343, 2130969355, 2130969356, 2130969363,
    2130969364, 2130969369
  };
  public static final int ATTRS_078_INDEX_0 = 0;
  public static final int ATTRS_078_INDEX_1 = 1;
  public static final int ATTRS_078_INDEX_2 = 2;
  public static final int ATTRS_078_INDEX_3 = 3;
  public static final int ATTRS_078_INDEX_4 = 4;
  public static final int ATTRS_078_INDEX_5 = 5;
  public static final int ATTRS_078_INDEX_6 = 6;
  public static final int ATTRS_078_INDEX_7 = 7;
  public static final int ATTRS_078_INDEX_8 = 8;
  public static final int ATTRS_078_INDEX_9 = 9;
  /**
   * Thirteen ascending ids. The eight-digit 16843237 at position 0 also appears in ATTRS_030 and
   * ATTRS_075.
   */
  public static final int[] ATTRS_079 = new int[] {
    16843237, 2130968806, 2130968830, 2130968832, 2130968833, 2130968834, 2130968835, 2130969756,
    2130969788, 2130969796, 2130969882, 2130969892, 2130969893
  };
  /**
   * Eleven ids. Position 10, the last, holds 2130970122, which is also the second entry of
   * ATTRS_083 and the only entry of ATTRS_128.
   */
  public static final int[] ATTRS_080 = new int[] {
    16843015, 2130968732, 2130968734, 2130968736, 2130968737, 2130968742, 2130968822, 2130968837,
    2130969157, 2130969164, 2130970122
  };
  /**
   * Reads 16843015, which also opens ATTRS_038.
   */
  public static final int ATTRS_080_INDEX_0 = 0;
  public static final int ATTRS_080_INDEX_1 = 1;
  public static final int ATTRS_080_INDEX_2 = 2;
  public static final int ATTRS_080_INDEX_3 = 3;
  public static final int ATTRS_080_INDEX_4 = 4;
  public static final int ATTRS_080_INDEX_6 = 6;
  public static final int ATTRS_080_INDEX_7 = 7;
  public static final int ATTRS_080_INDEX_8 = 8;
  public static final int ATTRS_080_INDEX_9 = 9;
  /**
   * Last valid position of ATTRS_080 (length 11), reading 2130970122.
   */
  public static final int ATTRS_080_INDEX_10 = 10;
  public static final int[] ATTRS_081 = new int[] {2130969883, 2130969884};
  /**
   * Five ascending ids. The INDEX constants below name positions 0 to 3, for example
   * ATTRS_082[ATTRS_082_INDEX_3] is 2130969099.
   */
  public static final int[] ATTRS_082 = new int[] {2130969094, 2130969096, 2130969097, 2130969099, 2130969381};
  public static final int ATTRS_082_INDEX_0 = 0;
  public static final int ATTRS_082_INDEX_1 = 1;
  public static final int ATTRS_082_INDEX_2 = 2;
  public static final int ATTRS_082_INDEX_3 = 3;
  /**
   * Two ids, 2130968742 and 2130970122. In ATTRS_080 they sit at positions 5 and 10.
   */
  public static final int[] ATTRS_083 = new int[] {2130968742, 2130970122};
  public static final int ATTRS_083_INDEX_0 = 0;
  public static final int ATTRS_083_INDEX_1 = 1;
  /**
   * Holds only the recurring pair 2130969788 and 2130969796, at positions 0 and 1.
   */
  public static final int[] ATTRS_084 = new int[] {2130969788, 2130969796};
  public static final int ATTRS_084_INDEX_0 = 0;
  public static final int ATTRS_084_INDEX_1 = 1;
  public static final int[] ATTRS_085 = new int[] {2130970021, 2130970022, 2130970023, 2130970024, 2130970080, 2130970081, 2130970082};
  /**
   * Three ids. It matches ATTRS_087 at positions 1 and 2 and differs only at position 0, where it
   * has 16843958 and ATTRS_087 has 16842804.
   */
  public static final int[] ATTRS_086 = new int[] {16843958, 16844159, 2130969465};
  public static final int ATTRS_086_INDEX_0 = 0;
  public static final int ATTRS_086_INDEX_1 = 1;
  public static final int ATTRS_086_INDEX_2 = 2;
  public static final int[] ATTRS_087 = new int[] {16842804, 16844159, 2130969465};
  public static final int ATTRS_087_INDEX_0 = 0;
  public static final int ATTRS_087_INDEX_1 = 1;
  public static final int ATTRS_087_INDEX_2 = 2;
  /**
   * Three ids with INDEX constants 0 to 2. Position 0 is 2130968665.
   */
  public static final int[] ATTRS_088 = new int[] {2130968665, 2130968871, 2130969373};
  public static final int ATTRS_088_INDEX_0 = 0;
  public static final int ATTRS_088_INDEX_1 = 1;
  public static final int ATTRS_088_INDEX_2 = 2;
  /**
   * Five ascending ids, each named by the INDEX constants 0 to 4 that follow.
   */
  public static final int[] ATTRS_089 = new int[] {2130969486, 2130969488, 2130969648, 2130969901, 2130970047};
  public static final int ATTRS_089_INDEX_0 = 0;
  public static final int ATTRS_089_INDEX_1 = 1;
  public static final int ATTRS_089_INDEX_2 = 2;
  public static final int ATTRS_089_INDEX_3 = 3;
  public static final int ATTRS_089_INDEX_4 = 4;
  public static final int[] ATTRS_090 = new int[] {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
  /**
   * Twenty-three ids. The first thirteen are eight-digit ids, and the other ten follow in
   * ascending order from 2130968592.
   */
  public static final int[] ATTRS_091 = new int[] {
    16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
    16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968627, 2130968978,
    2130969309, 2130969310, 2130969658, 2130969822, 2130970069
  };
  public static final int[] ATTRS_092 = new int[] {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969717, 2130969894};
  /**
   * Six consecutive ids, 2130969587 to 2130969592.
   */
  public static final int[] ATTRS_093 = new int[] {2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592};
  public static final int[] ATTRS_094 = new int[] {
    2130968629, 2130968632, 2130969118, 2130969637, 2130969639, 2130969687, 2130969725, 2130969726,
    2130969727, 2130970091
  };
  public static final int[] ATTRS_095 = new int[] {2130969661, 2130969664};
  public static final int[] ATTRS_096 = new int[] {2130968636, 2130969056, 2130969384, 2130969598, 2130969638, 2130969827};
  public static final int[] ATTRS_097 = new int[] {2130969078, 2130969385};
  public static final int[] ATTRS_098 = new int[] {2130969948, 2130969949, 2130969950};
  /**
   * Five ids with INDEX constants 0 to 4. It holds 2130969788 at position 4 without 2130969796
   * next to it.
   */
  public static final int[] ATTRS_099 = new int[] {16843093, 16843097, 16843173, 2130969513, 2130969788};
  public static final int ATTRS_099_INDEX_0 = 0;
  public static final int ATTRS_099_INDEX_1 = 1;
  public static final int ATTRS_099_INDEX_2 = 2;
  public static final int ATTRS_099_INDEX_3 = 3;
  public static final int ATTRS_099_INDEX_4 = 4;
  /**
   * Sixteen ascending ids, with an INDEX constant for every position from 0 to 15.
   */
  public static final int[] ATTRS_100 = new int[] {
    2130968615, 2130968665, 2130969139, 2130969341, 2130969342, 2130969347, 2130969348, 2130969352,
    2130969353, 2130969354, 2130969366, 2130969367, 2130969368, 2130969369, 2130969378, 2130969577
  };
  public static final int ATTRS_100_INDEX_0 = 0;
  public static final int ATTRS_100_INDEX_1 = 1;
  public static final int ATTRS_100_INDEX_2 = 2;
  public static final int ATTRS_100_INDEX_3 = 3;
  public static final int ATTRS_100_INDEX_4 = 4;
  public static final int ATTRS_100_INDEX_5 = 5;
  public static final int ATTRS_100_INDEX_6 = 6;
  public static final int ATTRS_100_INDEX_7 = 7;
  public static final int ATTRS_100_INDEX_8 = 8;
  public static final int ATTRS_100_INDEX_9 = 9;
  public static final int ATTRS_100_INDEX_10 = 10;
  public static final int ATTRS_100_INDEX_11 = 11;
  public static final int ATTRS_100_INDEX_12 = 12;
  public static final int ATTRS_100_INDEX_13 = 13;
  public static final int ATTRS_100_INDEX_14 = 14;
  /**
   * Last valid position of ATTRS_100, reading 2130969577, an id that ATTRS_102 and ATTRS_135 also
   * contain.
   */
  public static final int ATTRS_100_INDEX_15 = 15;
  public static final int[] ATTRS_101 = new int[] {2130969280, 2130969350, 2130969579, 2130969671, 2130969676, 2130969678, 2130969788, 2130969796};
  /**
   * Thirty-six ids. It starts with four eight-digit ids, and most of the rest fall between
   * 2130969342 and 2130969370.
   */
  public static final int[] ATTRS_102 = new int[] {
    16842931, 16842964, 16842973, 16843039, 2130968708, 2130969096, 2130969097, 2130969129,
    2130969139, 2130969280, 2130969342, 2130969344, 2130969346, 2130969347, 2130969348, 2130969349,
    2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361,
    2130969365, 2130969367, 2130969369, 2130969370, 2130969577, 2130969788, 2130969796, 2130969895,
    2130969896, 2130969897, 2130969898, 2130970070
  };
  public static final int[] ATTRS_103 = new int[] {2130968868, 2130969946};
  public static final int[] ATTRS_104 = new int[] {
    2130968644, 2130969110, 2130969115, 2130969116, 2130969464, 2130969564, 2130969573, 2130969643,
    2130969652, 2130969666, 2130969757, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866,
    2130970071, 2130970072, 2130970073
  };
  public static final int[] ATTRS_105 = new int[] {16843126, 16843465, 2130969668};
  public static final int[] ATTRS_106 = new int[] {2130969879};
  public static final int[] ATTRS_107 = new int[] {16842972, 16843551, 2130969426, 2130969638, 2130970133};
  /**
   * Single id 2130969545, read through ATTRS_108_INDEX_0. The same value is at position 1 of
   * ATTRS_034.
   */
  public static final int[] ATTRS_108 = new int[] {2130969545};
  public static final int ATTRS_108_INDEX_0 = 0;
  public static final int[] ATTRS_109 = new int[] {2130969584, 2130970125};
  public static final int[] ATTRS_110 = new int[] {2130969670, 2130969677};
  /**
   * Twelve ids. Positions 3 to 7 run consecutively from 2130969197 to 2130969201.
   */
  public static final int[] ATTRS_111 = new int[] {
    16842948, 16842987, 16842993, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201,
    2130969386, 2130969754, 2130969857, 2130969868
  };
  /**
   * Reads 16842948, which is also the only entry of ATTRS_142 and the first entry of ATTRS_039,
   * ATTRS_040 and ATTRS_067.
   */
  public static final int ATTRS_111_INDEX_0 = 0;
  public static final int[] ATTRS_112 = new int[] {2130969332};
  public static final int[] ATTRS_113 = new int[] {2130968697};
  public static final int ATTRS_113_INDEX_0 = 0;
  public static final int[] ATTRS_114 = new int[] {
    16842804, 16843087, 16843088, 2130968665, 2130969079, 2130969081, 2130969139, 2130969252,
    2130969289, 2130969648, 2130969892, 2130969893, 2130970045
  };
  public static final int[] ATTRS_115 = new int[] {
    16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968630, 2130968631,
    2130968646, 2130968655, 2130968665, 2130968873, 2130968968, 2130969080, 2130969259, 2130969280,
    2130969289, 2130969311, 2130969383, 2130969728, 2130969729, 2130969772, 2130969773, 2130969774,
    2130969899, 2130969910, 2130970121, 2130970134
  };
  /**
   * Ten ids, positions 0 to 9. Positions 0 to 4 run from 2130968998 to 2130969002, and positions 5
   * to 9 continue from 2130969005, so the value at a position cannot be worked out from the
   * position alone.
   */
  public static final int[] ATTRS_116 = new int[] {
    2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969005, 2130969006, 2130969007,
    2130969008, 2130969009
  };
  public static final int ATTRS_116_INDEX_0 = 0;
  public static final int ATTRS_116_INDEX_1 = 1;
  public static final int ATTRS_116_INDEX_2 = 2;
  public static final int ATTRS_116_INDEX_3 = 3;
  public static final int ATTRS_116_INDEX_4 = 4;
  /**
   * Reads 2130969005. It would not be 2130969003, because the sequence jumps by three after
   * position 4.
   */
  public static final int ATTRS_116_INDEX_5 = 5;
  public static final int ATTRS_116_INDEX_6 = 6;
  public static final int ATTRS_116_INDEX_7 = 7;
  public static final int ATTRS_116_INDEX_8 = 8;
  public static final int ATTRS_116_INDEX_9 = 9;
  /**
   * Eleven ids. The first seven run from 2130968985 to 2130968991, which includes the values
   * 2130968987 and 2130968990 that ATTRS_027 lacks.
   */
  public static final int[] ATTRS_117 = new int[] {
    2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130969788,
    2130969796, 2130969892, 2130969893
  };
  /**
   * Eight ids. Their first three eight-digit values, from 16843039, match the opening of
   * ATTRS_024.
   */
  public static final int[] ATTRS_118 = new int[] {16843039, 16843040, 16843840, 2130968665, 2130968692, 2130968997, 2130969788, 2130969796};
  public static final int ATTRS_118_INDEX_2 = 2;
  public static final int ATTRS_118_INDEX_3 = 3;
  public static final int ATTRS_118_INDEX_4 = 4;
  public static final int ATTRS_118_INDEX_5 = 5;
  public static final int ATTRS_118_INDEX_6 = 6;
  /**
   * Thirty ids, positions 0 to 29. The first five are eight-digit ids, and the ten-digit ids start
   * at position 5 with 2130969275.
   */
  public static final int[] ATTRS_119 = new int[] {
    16842766, 16842788, 16843078, 16843486, 16843487, 2130969275, 2130969276, 2130969376, 2130969377,
    2130969585, 2130970018, 2130970019, 2130970020, 2130970025, 2130970026, 2130970027, 2130970031,
    2130970032, 2130970033, 2130970034, 2130970035, 2130970039, 2130970040, 2130970041, 2130970076,
    2130970077, 2130970078, 2130970083, 2130970084, 2130970085
  };
  /**
   * Reads 16842766, the eight-digit id that also opens ATTRS_050.
   */
  public static final int ATTRS_119_INDEX_0 = 0;
  public static final int ATTRS_119_INDEX_2 = 2;
  public static final int ATTRS_119_INDEX_3 = 3;
  public static final int ATTRS_119_INDEX_4 = 4;
  public static final int ATTRS_119_INDEX_5 = 5;
  public static final int ATTRS_119_INDEX_6 = 6;
  public static final int ATTRS_119_INDEX_7 = 7;
  public static final int ATTRS_119_INDEX_8 = 8;
  public static final int ATTRS_119_INDEX_9 = 9;
  public static final int ATTRS_119_INDEX_10 = 10;
  public static final int ATTRS_119_INDEX_11 = 11;
  public static final int ATTRS_119_INDEX_12 = 12;
  public static final int ATTRS_119_INDEX_13 = 13;
  public static final int ATTRS_119_INDEX_14 = 14;
  public static final int ATTRS_119_INDEX_15 = 15;
  public static final int ATTRS_119_INDEX_16 = 16;
  public static final int ATTRS_119_INDEX_17 = 17;
  public static final int ATTRS_119_INDEX_18 = 18;
  public static final int ATTRS_119_INDEX_19 = 19;
  public static final int ATTRS_119_INDEX_20 = 20;
  public static final int ATTRS_119_INDEX_21 = 21;
  public static final int ATTRS_119_INDEX_22 = 22;
  public static final int ATTRS_119_INDEX_23 = 23;
  public static final int ATTRS_119_INDEX_24 = 24;
  public static final int ATTRS_119_INDEX_25 = 25;
  public static final int ATTRS_119_INDEX_26 = 26;
  public static final int ATTRS_119_INDEX_27 = 27;
  public static final int ATTRS_119_INDEX_28 = 28;
  /**
   * Last valid position of ATTRS_119 (length 30), reading 2130970085.
   */
  public static final int ATTRS_119_INDEX_29 = 29;
  public static final int[] ATTRS_120 = new int[] {2130969854, 2130969855, 2130969856};
  /**
   * Ten ids, positions 0 to 9, ending with the pair 2130969788 and 2130969796 at positions 8 and
   * 9.
   */
  public static final int[] ATTRS_121 = new int[] {
    16843039, 2130968613, 2130968633, 2130968662, 2130968665, 2130968666, 2130969139, 2130969565,
    2130969788, 2130969796
  };
  public static final int ATTRS_121_INDEX_0 = 0;
  public static final int ATTRS_121_INDEX_1 = 1;
  public static final int ATTRS_121_INDEX_2 = 2;
  public static final int ATTRS_121_INDEX_3 = 3;
  public static final int ATTRS_121_INDEX_4 = 4;
  public static final int ATTRS_121_INDEX_5 = 5;
  public static final int ATTRS_121_INDEX_6 = 6;
  public static final int ATTRS_121_INDEX_7 = 7;
  public static final int ATTRS_121_INDEX_8 = 8;
  public static final int ATTRS_121_INDEX_9 = 9;
  public static final int[] ATTRS_122 = new int[] {16842930, 16843126, 16843131, 16843362, 2130969712};
  public static final int[] ATTRS_123 = new int[] {16842960, 2130968976};
  /**
   * Equal in content to ATTRS_008 but a separate array object.
   */
  public static final int[] ATTRS_124 = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
  public static final int[] ATTRS_125 = new int[] {16843161};
  public static final int[] ATTRS_126 = new int[] {2130969082};
  public static final int[] ATTRS_127 = new int[] {
    16843044, 16843045, 16843074, 2130969828, 2130969861, 2130969912, 2130969913, 2130969915,
    2130970028, 2130970029, 2130970030, 2130970075, 2130970087, 2130970088
  };
  public static final int[] ATTRS_128 = new int[] {2130970122};
  public static final int[] ATTRS_129 = new int[] {16842754, 16842994, 16843087};
  /**
   * Twenty-seven ids, positions 0 to 26. Positions 0 to 21 hold 2130969917 + k. From position 22
   * onward two values are skipped, so the table cannot be replaced by arithmetic.
   */
  public static final int[] ATTRS_130 = new int[] {
    2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924,
    2130969925, 2130969926, 2130969927, 2130969928, 2130969929, 2130969930, 2130969931, 2130969932,
    2130969933, 2130969934, 2130969935, 2130969936, 2130969937, 2130969938, 2130969940, 2130969941,
    2130969943, 2130969944, 2130969945
  };
  public static final int ATTRS_130_INDEX_0 = 0;
  public static final int ATTRS_130_INDEX_1 = 1;
  public static final int ATTRS_130_INDEX_2 = 2;
  public static final int ATTRS_130_INDEX_3 = 3;
  public static final int ATTRS_130_INDEX_4 = 4;
  public static final int ATTRS_130_INDEX_5 = 5;
  public static final int ATTRS_130_INDEX_6 = 6;
  public static final int ATTRS_130_INDEX_7 = 7;
  public static final int ATTRS_130_INDEX_8 = 8;
  public static final int ATTRS_130_INDEX_9 = 9;
  public static final int ATTRS_130_INDEX_10 = 10;
  public static final int ATTRS_130_INDEX_11 = 11;
  public static final int ATTRS_130_INDEX_12 = 12;
  public static final int ATTRS_130_INDEX_13 = 13;
  public static final int ATTRS_130_INDEX_14 = 14;
  public static final int ATTRS_130_INDEX_15 = 15;
  public static final int ATTRS_130_INDEX_16 = 16;
  public static final int ATTRS_130_INDEX_17 = 17;
  public static final int ATTRS_130_INDEX_18 = 18;
  public static final int ATTRS_130_INDEX_19 = 19;
  public static final int ATTRS_130_INDEX_20 = 20;
  /**
   * Reads 2130969938, the last value that fits the pattern 2130969917 + k.
   */
  public static final int ATTRS_130_INDEX_21 = 21;
  /**
   * Reads 2130969940. The pattern 2130969917 + k would give 2130969939 here, so position 22 is
   * where the sequence breaks.
   */
  public static final int ATTRS_130_INDEX_22 = 22;
  public static final int ATTRS_130_INDEX_23 = 23;
  public static final int ATTRS_130_INDEX_24 = 24;
  public static final int ATTRS_130_INDEX_25 = 25;
  public static final int ATTRS_130_INDEX_26 = 26;
  /**
   * Sixteen ids. Positions 12 to 15 repeat values from ATTRS_018, where they sit at positions 16,
   * 17, 20 and 21.
   */
  public static final int[] ATTRS_131 = new int[] {
    16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
    16843108, 16843692, 16844165, 2130969239, 2130969249, 2130969951, 2130970006
  };
  public static final int ATTRS_131_INDEX_0 = 0;
  public static final int ATTRS_131_INDEX_1 = 1;
  public static final int ATTRS_131_INDEX_2 = 2;
  public static final int ATTRS_131_INDEX_3 = 3;
  public static final int ATTRS_131_INDEX_4 = 4;
  public static final int ATTRS_131_INDEX_5 = 5;
  public static final int ATTRS_131_INDEX_6 = 6;
  public static final int ATTRS_131_INDEX_7 = 7;
  public static final int ATTRS_131_INDEX_8 = 8;
  public static final int ATTRS_131_INDEX_9 = 9;
  public static final int ATTRS_131_INDEX_10 = 10;
  public static final int ATTRS_131_INDEX_12 = 12;
  public static final int ATTRS_131_INDEX_14 = 14;
  /**
   * Single id read through ATTRS_132_INDEX_0, giving 2130970001.
   */
  public static final int[] ATTRS_132 = new int[] {2130970001};
  public static final int ATTRS_132_INDEX_0 = 0;
  /**
   * Seventy-four ids, positions 0 to 73. It opens with seven eight-digit ids, and positions 62 and
   * 63 hold the recurring pair 2130969788 and 2130969796.
   */
  public static final int[] ATTRS_133 = new int[] {
    16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968713, 2130968714,
    2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722,
    2130968723, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969057,
    2130969058, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
    2130969152, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969165,
    2130969166, 2130969170, 2130969283, 2130969284, 2130969285, 2130969286, 2130969294, 2130969295,
    2130969296, 2130969297, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969696,
    2130969697, 2130969698, 2130969714, 2130969715, 2130969716, 2130969788, 2130969796, 2130969871,
    2130969872, 2130969873, 2130969874, 2130969875, 2130969876, 2130969877, 2130969907, 2130969908,
    2130969909
  };
  /**
   * Reads 16842766, which also opens ATTRS_050 and ATTRS_119.
   */
  public static final int ATTRS_133_INDEX_0 = 0;
  public static final int ATTRS_133_INDEX_1 = 1;
  public static final int ATTRS_133_INDEX_2 = 2;
  public static final int ATTRS_133_INDEX_3 = 3;
  public static final int ATTRS_133_INDEX_4 = 4;
  public static final int ATTRS_133_INDEX_5 = 5;
  public static final int ATTRS_133_INDEX_6 = 6;
  public static final int ATTRS_133_INDEX_7 = 7;
  public static final int ATTRS_133_INDEX_8 = 8;
  public static final int ATTRS_133_INDEX_9 = 9;
  public static final int ATTRS_133_INDEX_10 = 10;
  public static final int ATTRS_133_INDEX_11 = 11;
  public static final int ATTRS_133_INDEX_12 = 12;
  public static final int ATTRS_133_INDEX_13 = 13;
  public static final int ATTRS_133_INDEX_14 = 14;
  public static final int ATTRS_133_INDEX_15 = 15;
  public static final int ATTRS_133_INDEX_16 = 16;
  public static final int ATTRS_133_INDEX_17 = 17;
  public static final int ATTRS_133_INDEX_18 = 18;
  public static final int ATTRS_133_INDEX_19 = 19;
  public static final int ATTRS_133_INDEX_20 = 20;
  public static final int ATTRS_133_INDEX_21 = 21;
  public static final int ATTRS_133_INDEX_22 = 22;
  public static final int ATTRS_133_INDEX_23 = 23;
  public static final int ATTRS_133_INDEX_24 = 24;
  public static final int ATTRS_133_INDEX_25 = 25;
  public static final int ATTRS_133_INDEX_26 = 26;
  public static final int ATTRS_133_INDEX_27 = 27;
  public static final int ATTRS_133_INDEX_28 = 28;
  public static final int ATTRS_133_INDEX_29 = 29;
  public static final int ATTRS_133_INDEX_30 = 30;
  public static final int ATTRS_133_INDEX_31 = 31;
  public static final int ATTRS_133_INDEX_32 = 32;
  public static final int ATTRS_133_INDEX_33 = 33;
  public static final int ATTRS_133_INDEX_34 = 34;
  public static final int ATTRS_133_INDEX_35 = 35;
  public static final int ATTRS_133_INDEX_36 = 36;
  public static final int ATTRS_133_INDEX_37 = 37;
  public static final int ATTRS_133_INDEX_38 = 38;
  public static final int ATTRS_133_INDEX_39 = 39;
  public static final int ATTRS_133_INDEX_40 = 40;
  public static final int ATTRS_133_INDEX_41 = 41;
  public static final int ATTRS_133_INDEX_42 = 42;
  public static final int ATTRS_133_INDEX_43 = 43;
  public static final int ATTRS_133_INDEX_44 = 44;
  public static final int ATTRS_133_INDEX_45 = 45;
  public static final int ATTRS_133_INDEX_46 = 46;
  public static final int ATTRS_133_INDEX_47 = 47;
  public static final int ATTRS_133_INDEX_48 = 48;
  public static final int ATTRS_133_INDEX_49 = 49;
  public static final int ATTRS_133_INDEX_50 = 50;
  public static final int ATTRS_133_INDEX_51 = 51;
  public static final int ATTRS_133_INDEX_52 = 52;
  public static final int ATTRS_133_INDEX_53 = 53;
  public static final int ATTRS_133_INDEX_54 = 54;
  public static final int ATTRS_133_INDEX_55 = 55;
  public static final int ATTRS_133_INDEX_56 = 56;
  public static final int ATTRS_133_INDEX_57 = 57;
  public static final int ATTRS_133_INDEX_58 = 58;
  public static final int ATTRS_133_INDEX_59 = 59;
  public static final int ATTRS_133_INDEX_60 = 60;
  public static final int ATTRS_133_INDEX_61 = 61;
  public static final int ATTRS_133_INDEX_64 = 64;
  public static final int ATTRS_133_INDEX_65 = 65;
  public static final int ATTRS_133_INDEX_66 = 66;
  public static final int ATTRS_133_INDEX_67 = 67;
  public static final int ATTRS_133_INDEX_68 = 68;
  public static final int ATTRS_133_INDEX_69 = 69;
  public static final int ATTRS_133_INDEX_70 = 70;
  public static final int ATTRS_133_INDEX_71 = 71;
  public static final int ATTRS_133_INDEX_72 = 72;
  /**
   * Last valid position of ATTRS_133 (length 74), reading 2130969909.
   */
  public static final int ATTRS_133_INDEX_73 = 73;
  /**
   * Three ids with INDEX constants 0 to 2: 16842804 followed by 2130969153 and 2130969154.
   */
  public static final int[] ATTRS_134 = new int[] {16842804, 2130969153, 2130969154};
  public static final int ATTRS_134_INDEX_0 = 0;
  public static final int ATTRS_134_INDEX_1 = 1;
  public static final int ATTRS_134_INDEX_2 = 2;
  /**
   * Thirty ids. Six of them, 2130968979 to 2130968984, are also found as a run in ATTRS_001.
   */
  public static final int[] ATTRS_135 = new int[] {
    16842927, 16843072, 2130968733, 2130968881, 2130968882, 2130968979, 2130968980, 2130968981,
    2130968982, 2130968983, 2130968984, 2130969485, 2130969487, 2130969566, 2130969577, 2130969646,
    2130969647, 2130969712, 2130969900, 2130969902, 2130969903, 2130970046, 2130970050, 2130970051,
    2130970052, 2130970053, 2130970054, 2130970055, 2130970057, 2130970058
  };
  /**
   * Nine ids, each named by the INDEX constants 0 to 8 that follow. The first seven are
   * eight-digit ids.
   */
  public static final int[] ATTRS_136 = new int[] {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968665, 2130969825};
  public static final int ATTRS_136_INDEX_0 = 0;
  public static final int ATTRS_136_INDEX_1 = 1;
  public static final int ATTRS_136_INDEX_2 = 2;
  public static final int ATTRS_136_INDEX_3 = 3;
  public static final int ATTRS_136_INDEX_4 = 4;
  public static final int ATTRS_136_INDEX_5 = 5;
  public static final int ATTRS_136_INDEX_6 = 6;
  /**
   * Reads 2130968665, the first ten-digit id in ATTRS_136.
   */
  public static final int ATTRS_136_INDEX_7 = 7;
  public static final int ATTRS_136_INDEX_8 = 8;
  /**
   * Twelve ids: eleven eight-digit ids, then 2130970089.
   */
  public static final int[] ATTRS_137 = new int[] {
    16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
    16843770, 16843840, 2130970089
  };
  public static final int[] ATTRS_138 = new int[] {
    16842960, 2130968652, 2130968972, 2130968973, 2130969134, 2130969385, 2130969635, 2130969687,
    2130969869, 2130970090, 2130970092
  };
  public static final int[] ATTRS_139 = new int[] {2130968976, 2130969743, 2130969744, 2130969745, 2130969746};
  public static final int[] ATTRS_140 = new int[] {16842752, 16842970, 2130969672, 2130969675, 2130970016};
  /**
   * Three ids. 2130968665 and 2130968666 appear together at positions 1 and 2 here, at 6 and 7 in
   * ATTRS_075, and at 1 and 2 in ATTRS_050.
   */
  public static final int[] ATTRS_141 = new int[] {16842964, 2130968665, 2130968666};
  /**
   * Single id 16842948, the same value read through ATTRS_111_INDEX_0.
   */
  public static final int[] ATTRS_142 = new int[] {16842948};
  /**
   * Three eight-digit ids. Its first value, 16842960, also opens ATTRS_090 and ATTRS_123.
   */
  public static final int[] ATTRS_143 = new int[] {16842960, 16842994, 16842995};
}
