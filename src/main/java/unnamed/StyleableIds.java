/*
 * Holds constant attribute id arrays, each meant to be passed to obtainStyledAttributes, and int
 * positions used to read single values back from the resulting TypedArray. A position constant is
 * tied to its own array: it reads the intended attribute only from a TypedArray built from that
 * array, since the same id can sit at different positions in different arrays. The class has only
 * static final fields and no methods.
 */
package unnamed;

/**
 * Attribute id arrays for obtaining styled attributes, and the positions of attributes within
 * them: each {@code STYLEABLE_n_INDEX_k} is position k in {@code STYLEABLE_n}.
 */
public final class StyleableIds {
    /**
     * Every array here lists its ids in ascending order, which obtainStyledAttributes relies on;
     * adding an id shifts every later position, so the matching index constants must change with
     * it.
     */
    public static final int[] STYLEABLE_1 = new int[]{16843534, 2130969319};
    public static final int STYLEABLE_5_INDEX_1 = 1;
    public static final int STYLEABLE_9_INDEX_1 = 1;
    public static final int STYLEABLE_5_INDEX_2 = 2;
    public static final int STYLEABLE_9_INDEX_2 = 2;
    public static final int STYLEABLE_5_INDEX_3 = 3;
    /**
     * STYLEABLE_12 holds all six of these ids but puts the last three two places later, so
     * STYLEABLE_2_INDEX_3 (position 3, value 2130968867) corresponds to STYLEABLE_12_INDEX_5, not
     * STYLEABLE_12_INDEX_3.
     */
    public static final int[] STYLEABLE_2 = new int[]{16843247, 16843248, 16843249, 2130968867, 2130969393, 2130969394};
    public static final int[] STYLEABLE_10 = new int[]{16843039, 16843040, 2130969182, 2130969186};
    public static final int STYLEABLE_5_INDEX_4 = 4;
    public static final int STYLEABLE_10_INDEX_2 = 2;
    /**
     * STYLEABLE_5 begins with these same four ids, so STYLEABLE_6_INDEX_0 through _3 and
     * STYLEABLE_5_INDEX_0 through _3 name the same attributes at the same positions.
     */
    public static final int[] STYLEABLE_6 = new int[]{16842930, 16843256, 2130968909, 2130968910};
    public static final int STYLEABLE_10_INDEX_3 = 3;
    public static final int STYLEABLE_6_INDEX_0 = 0;
    public static final int[] STYLEABLE_11 = new int[]{16842994, 16843062, 2130968613, 2130969189, 2130969315, 2130969335, 2130969527};
    public static final int STYLEABLE_6_INDEX_1 = 1;
    public static final int STYLEABLE_11_INDEX_1 = 1;
    public static final int STYLEABLE_6_INDEX_2 = 2;
    public static final int STYLEABLE_11_INDEX_2 = 2;
    public static final int STYLEABLE_6_INDEX_3 = 3;
    public static final int STYLEABLE_11_INDEX_3 = 3;
    public static final int STYLEABLE_11_INDEX_4 = 4;
    /**
     * Twelve ids, with one position constant for each, STYLEABLE_3_INDEX_0 through
     * STYLEABLE_3_INDEX_11.
     */
    public static final int[] STYLEABLE_3 = new int[]{16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968860, 2130968861, 2130968862, 2130968866, 2130969216, 2130969266};
    /**
     * With 36 ids this is the longest array; its position constants run from STYLEABLE_7_INDEX_0
     * up to STYLEABLE_7_INDEX_35, one for each entry, so for example STYLEABLE_7_INDEX_35 reads
     * the last id, 2130969545.
     */
    public static final int[] STYLEABLE_7 = new int[]{16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968618, 2130968620, 2130968853, 2130968857, 2130968898, 2130968899, 2130968976, 2130969003, 2130969008, 2130969028, 2130969054, 2130969062, 2130969227, 2130969253, 2130969318, 2130969328, 2130969351, 2130969392, 2130969486, 2130969545};
    public static final int STYLEABLE_7_INDEX_0 = 0;
    public static final int STYLEABLE_11_INDEX_5 = 5;
    public static final int STYLEABLE_7_INDEX_1 = 1;
    public static final int STYLEABLE_11_INDEX_6 = 6;
    public static final int STYLEABLE_7_INDEX_2 = 2;
    public static final int[] STYLEABLE_12 = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130968867, 2130969393, 2130969394, 2130969402, 2130969403};
    public static final int STYLEABLE_7_INDEX_3 = 3;
    public static final int STYLEABLE_12_INDEX_0 = 0;
    public static final int STYLEABLE_7_INDEX_4 = 4;
    public static final int STYLEABLE_12_INDEX_1 = 1;
    public static final int STYLEABLE_7_INDEX_5 = 5;
    public static final int STYLEABLE_12_INDEX_2 = 2;
    public static final int STYLEABLE_7_INDEX_6 = 6;
    public static final int STYLEABLE_12_INDEX_3 = 3;
    public static final int STYLEABLE_7_INDEX_7 = 7;
    public static final int STYLEABLE_12_INDEX_4 = 4;
    public static final int STYLEABLE_7_INDEX_8 = 8;
    public static final int STYLEABLE_12_INDEX_5 = 5;
    public static final int STYLEABLE_7_INDEX_9 = 9;
    public static final int STYLEABLE_12_INDEX_6 = 6;
    public static final int STYLEABLE_7_INDEX_10 = 10;
    /**
     * Four ids with a constant per position; its first id, 16842994, also opens STYLEABLE_11 and
     * sits at position 3 of STYLEABLE_7, so the same attribute is read at index 0 here but with
     * STYLEABLE_7_INDEX_3 from a STYLEABLE_7 TypedArray.
     */
    public static final int[] STYLEABLE_8 = new int[]{16842994, 16843049, 16843050, 2130968619};
    public static final int STYLEABLE_12_INDEX_7 = 7;
    public static final int STYLEABLE_7_INDEX_11 = 11;
    public static final int STYLEABLE_12_INDEX_8 = 8;
    /**
     * Its one id is also the last entry of STYLEABLE_5, where STYLEABLE_5_INDEX_4 reads it; from a
     * TypedArray of this array the same attribute is at STYLEABLE_4_INDEX_0.
     */
    public static final int[] STYLEABLE_4 = new int[]{2130969530};
    public static final int STYLEABLE_7_INDEX_12 = 12;
    public static final int STYLEABLE_12_INDEX_9 = 9;
    public static final int STYLEABLE_7_INDEX_13 = 13;
    /**
     * Lists exactly the same ten ids in the same order as STYLEABLE_12, so STYLEABLE_12_INDEX_k
     * and STYLEABLE_13_INDEX_k with equal k read the same attribute, though each should still go
     * with a TypedArray from its own array.
     */
    public static final int[] STYLEABLE_13 = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130968867, 2130969393, 2130969394, 2130969402, 2130969403};
    public static final int[] STYLEABLE_5 = new int[]{16842930, 16843256, 2130968909, 2130968910, 2130969530};
    public static final int STYLEABLE_7_INDEX_14 = 14;
    public static final int STYLEABLE_13_INDEX_0 = 0;
    public static final int STYLEABLE_7_INDEX_15 = 15;
    public static final int STYLEABLE_13_INDEX_1 = 1;
    /**
     * Three ids; STYLEABLE_9_INDEX_1 and STYLEABLE_9_INDEX_2 read its second and third entries.
     */
    public static final int[] STYLEABLE_9 = new int[]{16843239, 2130969024, 2130969228};
    public static final int STYLEABLE_7_INDEX_16 = 16;
    public static final int STYLEABLE_13_INDEX_2 = 2;
    public static final int STYLEABLE_1_INDEX_0 = 0;
    public static final int STYLEABLE_7_INDEX_17 = 17;
    public static final int STYLEABLE_13_INDEX_3 = 3;
    public static final int STYLEABLE_7_INDEX_18 = 18;
    public static final int STYLEABLE_13_INDEX_4 = 4;
    public static final int STYLEABLE_2_INDEX_0 = 0;
    public static final int STYLEABLE_7_INDEX_19 = 19;
    public static final int STYLEABLE_13_INDEX_5 = 5;
    public static final int STYLEABLE_2_INDEX_1 = 1;
    public static final int STYLEABLE_7_INDEX_20 = 20;
    public static final int STYLEABLE_13_INDEX_6 = 6;
    public static final int STYLEABLE_2_INDEX_2 = 2;
    public static final int STYLEABLE_7_INDEX_21 = 21;
    public static final int STYLEABLE_13_INDEX_7 = 7;
    public static final int STYLEABLE_2_INDEX_3 = 3;
    public static final int STYLEABLE_7_INDEX_22 = 22;
    public static final int STYLEABLE_13_INDEX_8 = 8;
    public static final int STYLEABLE_2_INDEX_4 = 4;
    public static final int STYLEABLE_7_INDEX_23 = 23;
    public static final int STYLEABLE_13_INDEX_9 = 9;
    public static final int STYLEABLE_2_INDEX_5 = 5;
    public static final int STYLEABLE_7_INDEX_24 = 24;
    public static final int STYLEABLE_7_INDEX_25 = 25;
    public static final int STYLEABLE_3_INDEX_0 = 0;
    public static final int STYLEABLE_7_INDEX_26 = 26;
    public static final int STYLEABLE_3_INDEX_1 = 1;
    public static final int STYLEABLE_7_INDEX_27 = 27;
    public static final int STYLEABLE_3_INDEX_2 = 2;
    public static final int STYLEABLE_7_INDEX_28 = 28;
    public static final int STYLEABLE_3_INDEX_3 = 3;
    public static final int STYLEABLE_7_INDEX_29 = 29;
    public static final int STYLEABLE_3_INDEX_4 = 4;
    public static final int STYLEABLE_7_INDEX_30 = 30;
    public static final int STYLEABLE_3_INDEX_5 = 5;
    public static final int STYLEABLE_7_INDEX_31 = 31;
    public static final int STYLEABLE_3_INDEX_6 = 6;
    public static final int STYLEABLE_7_INDEX_32 = 32;
    public static final int STYLEABLE_3_INDEX_7 = 7;
    public static final int STYLEABLE_7_INDEX_33 = 33;
    public static final int STYLEABLE_3_INDEX_8 = 8;
    public static final int STYLEABLE_7_INDEX_34 = 34;
    public static final int STYLEABLE_3_INDEX_9 = 9;
    public static final int STYLEABLE_7_INDEX_35 = 35;
    public static final int STYLEABLE_3_INDEX_10 = 10;
    public static final int STYLEABLE_3_INDEX_11 = 11;
    public static final int STYLEABLE_8_INDEX_0 = 0;
    public static final int STYLEABLE_8_INDEX_1 = 1;
    public static final int STYLEABLE_4_INDEX_0 = 0;
    public static final int STYLEABLE_8_INDEX_2 = 2;
    public static final int STYLEABLE_8_INDEX_3 = 3;
    /**
     * Completes the constants for STYLEABLE_5, which now cover each of its five positions, 0
     * through 4.
     */
    public static final int STYLEABLE_5_INDEX_0 = 0;
}
