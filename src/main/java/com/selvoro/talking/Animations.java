/*
 * Holds the fixed animation catalogue: integer ids, the id groups for each kind of animation, and
 * the frame image file names for every id. Ids 0 to 29 form six groups of five consecutive ids,
 * each with one wait, one listen and one talk id and two touch ids. Ids 30 to 113 form six piano
 * blocks of fourteen three-frame animations, starting at the ANIMATION_PIANO_START entries.
 * dumpAnimsMain fills a caller's list so that, when that list starts empty, the list index equals
 * the animation id. The static is* helpers classify an id by scanning the group arrays or, for
 * piano ids, by one comparison.
 */
package com.selvoro.talking;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * All members are static, and every array is a public static final field, so all callers share the
 * same array instances.
 */
public class Animations {
    /**
     * Equals the leading letter of every frame file name added by dumpAnimsMain, such as
     * "a0_00.png" or "a113_2.png".
     */
    public static final String ANIMATION_ID = "a";
    /**
     * Matches the 114 lists dumpAnimsMain adds for ids 0 through 113; it is also the end of the
     * last piano block, 100 + 14.
     */
    public static final int ANIMATION_COUNT = 114;
    /**
     * Sentinel outside the id range 0 to 113; isWaitAnimation, isListenAnimation, isTalkAnimation
     * and isPianoAnimation all return false for -1.
     */
    public static final int NO_ANIMATION = -1;
    /**
     * Entry k belongs to group k, whose ids are 5k to 5k+4; the wait id is the first of the five,
     * for example 15 for group 3.
     */
    public static final int[] ANIMATION_WAIT = { 0, 5, 10, 15, 20, 25 };
    /**
     * The listen id is always the wait id plus one, for example 21 for group 4.
     */
    public static final int[] ANIMATION_LISTEN = { 1, 6, 11, 16, 21, 26 };
    /**
     * Group 0 uses id 3 for talk, while groups 1 to 5 use the third id of their group (7, 12, 17
     * and so on); code must not derive a talk id as wait plus two.
     */
    public static final int[] ANIMATION_TALK = { 3, 7, 12, 17, 22, 27 };
    /**
     * Each pair lists the two touch ids of group k; group 0 takes 2 and 4 around its talk id 3,
     * and groups 1 to 5 take the last two ids of their group, such as 8 and 9.
     */
    public static final int[][] ANIMATION_TOUCH = {
    		{ 2, 4 }, { 8, 9 }, { 13, 14 }, { 18, 19 }, { 23, 24 }, { 28, 29 }
    };
    /**
     * The starts are 14 apart, so block k covers ids 30 + 14k to 43 + 14k; for example block 2
     * runs from 58 to 71, and block 5 from 100 to 113, ending just below ANIMATION_COUNT.
     */
    public static final int[] ANIMATION_PIANO_START = { 30, 44, 58, 72, 86, 100 };
    
    public static final String EXTRA_ANIMATION = "Animation";
    public static final int ANIMATION_INTERVAL = 150;
    
    // Adds the frame file names of every animation, in animation id order.
    static void dumpAnimsMain(ArrayList<List<String>> images) {
    	// Each list is built with Arrays.asList, so it is fixed-size and backed by its array: set
    	// works, but add or remove throws UnsupportedOperationException. Ids 0 to 29 use two-digit
    	// frame numbers and have varying lengths, here 4 frames.
    	images.add(Arrays.asList(new String[] {"a0_00.png", "a0_01.png", "a0_02.png", "a0_03.png"}));
    	images.add(Arrays.asList(new String[] {"a1_00.png", "a1_01.png", "a1_02.png", "a1_03.png"}));
    	// A trailing comma inside a Java array initializer adds no element, so this list holds
    	// exactly the 40 names a2_00 to a2_39.
    	images.add(Arrays.asList(new String[] {"a2_00.png", "a2_01.png", "a2_02.png", "a2_03.png", "a2_04.png", "a2_05.png", "a2_06.png", "a2_07.png", "a2_08.png", "a2_09.png", "a2_10.png", "a2_11.png", "a2_12.png", "a2_13.png", "a2_14.png", "a2_15.png", "a2_16.png", "a2_17.png", "a2_18.png", "a2_19.png", "a2_20.png", "a2_21.png", "a2_22.png", "a2_23.png", "a2_24.png", "a2_25.png", "a2_26.png", "a2_27.png", "a2_28.png", "a2_29.png", "a2_30.png", "a2_31.png", "a2_32.png", "a2_33.png", "a2_34.png", "a2_35.png", "a2_36.png", "a2_37.png", "a2_38.png", "a2_39.png", }));
    	images.add(Arrays.asList(new String[] {"a3_00.png", "a3_01.png", "a3_02.png", "a3_03.png", "a3_04.png", "a3_05.png", "a3_06.png", }));
    	images.add(Arrays.asList(new String[] {"a4_00.png", "a4_01.png", "a4_02.png", "a4_03.png", "a4_04.png", "a4_05.png", "a4_06.png", "a4_07.png", "a4_08.png", "a4_09.png", "a4_10.png", "a4_11.png", "a4_12.png", "a4_13.png", "a4_14.png", "a4_15.png", "a4_16.png", "a4_17.png", "a4_18.png", "a4_19.png", "a4_20.png", "a4_21.png", "a4_22.png", "a4_23.png", "a4_24.png", "a4_25.png", "a4_26.png", "a4_27.png", }));
    	images.add(Arrays.asList(new String[] {"a5_00.png", "a5_01.png", "a5_02.png", "a5_03.png", "a5_04.png", "a5_05.png", "a5_06.png", "a5_07.png", "a5_08.png", "a5_09.png", "a5_10.png", "a5_11.png", "a5_12.png", "a5_13.png", "a5_14.png", "a5_15.png", }));
    	images.add(Arrays.asList(new String[] {"a6_00.png", "a6_01.png", "a6_02.png", "a6_03.png", "a6_04.png", "a6_05.png", "a6_06.png", "a6_07.png", "a6_08.png", }));
    	images.add(Arrays.asList(new String[] {"a7_00.png", "a7_01.png", "a7_02.png", "a7_03.png", "a7_04.png", "a7_05.png", "a7_06.png", "a7_07.png", "a7_08.png", "a7_09.png", "a7_10.png", "a7_11.png", "a7_12.png", "a7_13.png", "a7_14.png", "a7_15.png", "a7_16.png", }));
    	images.add(Arrays.asList(new String[] {"a8_00.png", "a8_01.png", "a8_02.png", "a8_03.png", "a8_04.png", "a8_05.png", "a8_06.png", "a8_07.png", "a8_08.png", "a8_09.png", "a8_10.png", "a8_11.png", "a8_12.png", "a8_13.png", "a8_14.png", "a8_15.png", "a8_16.png", "a8_17.png", "a8_18.png", "a8_19.png", "a8_20.png", "a8_21.png", "a8_22.png", "a8_23.png", "a8_24.png", "a8_25.png", "a8_26.png", "a8_27.png", "a8_28.png", "a8_29.png", }));
    	images.add(Arrays.asList(new String[] {"a9_00.png", "a9_01.png", "a9_02.png", "a9_03.png", "a9_04.png", "a9_05.png", "a9_06.png", "a9_07.png", "a9_08.png", "a9_09.png", "a9_10.png", "a9_11.png", "a9_12.png", "a9_13.png", "a9_14.png", "a9_15.png", "a9_16.png", "a9_17.png", "a9_18.png", "a9_19.png", "a9_20.png", "a9_21.png", "a9_22.png", "a9_23.png", "a9_24.png", "a9_25.png", "a9_26.png", "a9_27.png", "a9_28.png", "a9_29.png", "a9_30.png", "a9_31.png", "a9_32.png", "a9_33.png", "a9_34.png", "a9_35.png", "a9_36.png", "a9_37.png", "a9_38.png", "a9_39.png", "a9_40.png", "a9_41.png", "a9_42.png", "a9_43.png", "a9_44.png", "a9_45.png", "a9_46.png", "a9_47.png", "a9_48.png", "a9_49.png", }));
    	images.add(Arrays.asList(new String[] {"a10_00.png", "a10_01.png", "a10_02.png", "a10_03.png", "a10_04.png", "a10_05.png", "a10_06.png", "a10_07.png", "a10_08.png", "a10_09.png", "a10_10.png", "a10_11.png", "a10_12.png", "a10_13.png", }));
    	images.add(Arrays.asList(new String[] {"a11_00.png", "a11_01.png", "a11_02.png", "a11_03.png", "a11_04.png", "a11_05.png", "a11_06.png", }));
    	images.add(Arrays.asList(new String[] {"a12_00.png", "a12_01.png", "a12_02.png", "a12_03.png", "a12_04.png", "a12_05.png", "a12_06.png", }));
    	images.add(Arrays.asList(new String[] {"a13_00.png", "a13_01.png", "a13_02.png", "a13_03.png", "a13_04.png", "a13_05.png", "a13_06.png", "a13_07.png", "a13_08.png", "a13_09.png", "a13_10.png", "a13_11.png", "a13_12.png", "a13_13.png", }));
    	// The longest list, with 71 frames numbered 00 to 70.
    	images.add(Arrays.asList(new String[] {"a14_00.png", "a14_01.png", "a14_02.png", "a14_03.png", "a14_04.png", "a14_05.png", "a14_06.png", "a14_07.png", "a14_08.png", "a14_09.png", "a14_10.png", "a14_11.png", "a14_12.png", "a14_13.png", "a14_14.png", "a14_15.png", "a14_16.png", "a14_17.png", "a14_18.png", "a14_19.png", "a14_20.png", "a14_21.png", "a14_22.png", "a14_23.png", "a14_24.png", "a14_25.png", "a14_26.png", "a14_27.png", "a14_28.png", "a14_29.png", "a14_30.png", "a14_31.png", "a14_32.png", "a14_33.png", "a14_34.png", "a14_35.png", "a14_36.png", "a14_37.png", "a14_38.png", "a14_39.png", "a14_40.png", "a14_41.png", "a14_42.png", "a14_43.png", "a14_44.png", "a14_45.png", "a14_46.png", "a14_47.png", "a14_48.png", "a14_49.png", "a14_50.png", "a14_51.png", "a14_52.png", "a14_53.png", "a14_54.png", "a14_55.png", "a14_56.png", "a14_57.png", "a14_58.png", "a14_59.png", "a14_60.png", "a14_61.png", "a14_62.png", "a14_63.png", "a14_64.png", "a14_65.png", "a14_66.png", "a14_67.png", "a14_68.png", "a14_69.png", "a14_70.png", }));
    	images.add(Arrays.asList(new String[] {"a15_00.png", "a15_01.png", "a15_02.png", "a15_03.png", "a15_04.png", "a15_05.png", "a15_06.png", "a15_07.png", "a15_08.png", "a15_09.png", "a15_10.png", }));
    	images.add(Arrays.asList(new String[] {"a16_00.png", "a16_01.png", "a16_02.png", "a16_03.png", "a16_04.png", "a16_05.png", "a16_06.png", "a16_07.png", "a16_08.png", "a16_09.png", }));
    	images.add(Arrays.asList(new String[] {"a17_00.png", "a17_01.png", "a17_02.png", "a17_03.png", "a17_04.png", "a17_05.png", "a17_06.png", "a17_07.png", "a17_08.png", "a17_09.png", "a17_10.png", }));
    	images.add(Arrays.asList(new String[] {"a18_00.png", "a18_01.png", "a18_02.png", "a18_03.png", "a18_04.png", "a18_05.png", "a18_06.png", "a18_07.png", "a18_08.png", "a18_09.png", "a18_10.png", "a18_11.png", "a18_12.png", "a18_13.png", }));
    	images.add(Arrays.asList(new String[] {"a19_00.png", "a19_01.png", "a19_02.png", "a19_03.png", "a19_04.png", "a19_05.png", "a19_06.png", "a19_07.png", "a19_08.png", "a19_09.png", "a19_10.png", "a19_11.png", "a19_12.png", "a19_13.png", "a19_14.png", "a19_15.png", "a19_16.png", "a19_17.png", "a19_18.png", "a19_19.png", "a19_20.png", "a19_21.png", "a19_22.png", "a19_23.png", "a19_24.png", }));
    	images.add(Arrays.asList(new String[] {"a20_00.png", "a20_01.png", "a20_02.png", "a20_03.png", "a20_04.png", "a20_05.png", "a20_06.png", "a20_07.png", "a20_08.png", "a20_09.png", "a20_10.png", "a20_11.png", "a20_12.png", "a20_13.png", "a20_14.png", }));
    	images.add(Arrays.asList(new String[] {"a21_00.png", "a21_01.png", "a21_02.png", "a21_03.png", "a21_04.png", "a21_05.png", "a21_06.png", "a21_07.png", }));
    	images.add(Arrays.asList(new String[] {"a22_00.png", "a22_01.png", "a22_02.png", "a22_03.png", "a22_04.png", "a22_05.png", "a22_06.png", "a22_07.png", "a22_08.png", "a22_09.png", "a22_10.png", "a22_11.png", "a22_12.png", "a22_13.png", "a22_14.png", "a22_15.png", }));
    	images.add(Arrays.asList(new String[] {"a23_00.png", "a23_01.png", "a23_02.png", "a23_03.png", "a23_04.png", "a23_05.png", "a23_06.png", "a23_07.png", "a23_08.png", "a23_09.png", "a23_10.png", "a23_11.png", "a23_12.png", "a23_13.png", "a23_14.png", "a23_15.png", "a23_16.png", "a23_17.png", "a23_18.png", "a23_19.png", "a23_20.png", "a23_21.png", "a23_22.png", "a23_23.png", "a23_24.png", "a23_25.png", "a23_26.png", "a23_27.png", "a23_28.png", "a23_29.png", "a23_30.png", "a23_31.png", "a23_32.png", "a23_33.png", "a23_34.png", "a23_35.png", "a23_36.png", "a23_37.png", "a23_38.png", "a23_39.png", "a23_40.png", "a23_41.png", "a23_42.png", "a23_43.png", "a23_44.png", "a23_45.png", "a23_46.png", "a23_47.png", "a23_48.png", "a23_49.png", }));
    	images.add(Arrays.asList(new String[] {"a24_00.png", "a24_01.png", "a24_02.png", "a24_03.png", "a24_04.png", "a24_05.png", "a24_06.png", "a24_07.png", "a24_08.png", "a24_09.png", "a24_10.png", "a24_11.png", "a24_12.png", "a24_13.png", "a24_14.png", "a24_15.png", "a24_16.png", "a24_17.png", "a24_18.png", "a24_19.png", "a24_20.png", "a24_21.png", "a24_22.png", "a24_23.png", "a24_24.png", "a24_25.png", "a24_26.png", "a24_27.png", "a24_28.png", "a24_29.png", "a24_30.png", "a24_31.png", "a24_32.png", "a24_33.png", "a24_34.png", "a24_35.png", "a24_36.png", "a24_37.png", "a24_38.png", "a24_39.png", }));
    	images.add(Arrays.asList(new String[] {"a25_00.png", "a25_01.png", "a25_02.png", "a25_03.png", "a25_04.png", "a25_05.png", "a25_06.png", "a25_07.png", "a25_08.png", "a25_09.png", "a25_10.png", "a25_11.png", "a25_12.png", "a25_13.png", }));
    	images.add(Arrays.asList(new String[] {"a26_00.png", "a26_01.png", "a26_02.png", "a26_03.png", "a26_04.png", "a26_05.png", "a26_06.png", }));
    	images.add(Arrays.asList(new String[] {"a27_00.png", "a27_01.png", "a27_02.png", "a27_03.png", "a27_04.png", "a27_05.png", "a27_06.png", }));
    	images.add(Arrays.asList(new String[] {"a28_00.png", "a28_01.png", "a28_02.png", "a28_03.png", "a28_04.png", "a28_05.png", "a28_06.png", "a28_07.png", "a28_08.png", "a28_09.png", "a28_10.png", "a28_11.png", "a28_12.png", "a28_13.png", }));
    	images.add(Arrays.asList(new String[] {"a29_00.png", "a29_01.png", "a29_02.png", "a29_03.png", "a29_04.png", "a29_05.png", "a29_06.png", "a29_07.png", "a29_08.png", "a29_09.png", "a29_10.png", "a29_11.png", "a29_12.png", "a29_13.png", "a29_14.png", "a29_15.png", "a29_16.png", "a29_17.png", "a29_18.png", "a29_19.png", "a29_20.png", "a29_21.png", "a29_22.png", "a29_23.png", "a29_24.png", "a29_25.png", "a29_26.png", "a29_27.png", }));
    	// From id 30 on, every animation has exactly three frames, numbered with a single digit
    	// (_0, _1, _2) and not the two digits used for ids 0 to 29; id 30 is the first piano
    	// start.
    	images.add(Arrays.asList(new String[] {"a30_0.png", "a30_1.png", "a30_2.png"}));
    	images.add(Arrays.asList(new String[] {"a31_0.png", "a31_1.png", "a31_2.png"}));
    	images.add(Arrays.asList(new String[] {"a32_0.png", "a32_1.png", "a32_2.png"}));
    	images.add(Arrays.asList(new String[] {"a33_0.png", "a33_1.png", "a33_2.png"}));
    	images.add(Arrays.asList(new String[] {"a34_0.png", "a34_1.png", "a34_2.png"}));
    	images.add(Arrays.asList(new String[] {"a35_0.png", "a35_1.png", "a35_2.png"}));
    	images.add(Arrays.asList(new String[] {"a36_0.png", "a36_1.png", "a36_2.png"}));
    	images.add(Arrays.asList(new String[] {"a37_0.png", "a37_1.png", "a37_2.png"}));
    	images.add(Arrays.asList(new String[] {"a38_0.png", "a38_1.png", "a38_2.png"}));
    	images.add(Arrays.asList(new String[] {"a39_0.png", "a39_1.png", "a39_2.png"}));
    	images.add(Arrays.asList(new String[] {"a40_0.png", "a40_1.png", "a40_2.png"}));
    	images.add(Arrays.asList(new String[] {"a41_0.png", "a41_1.png", "a41_2.png"}));
    	images.add(Arrays.asList(new String[] {"a42_0.png", "a42_1.png", "a42_2.png"}));
    	images.add(Arrays.asList(new String[] {"a43_0.png", "a43_1.png", "a43_2.png"}));
    	// Id 44 is the second entry of ANIMATION_PIANO_START, opening piano block 1.
    	images.add(Arrays.asList(new String[] {"a44_0.png", "a44_1.png", "a44_2.png"}));
    	images.add(Arrays.asList(new String[] {"a45_0.png", "a45_1.png", "a45_2.png"}));
    	images.add(Arrays.asList(new String[] {"a46_0.png", "a46_1.png", "a46_2.png"}));
    	images.add(Arrays.asList(new String[] {"a47_0.png", "a47_1.png", "a47_2.png"}));
    	images.add(Arrays.asList(new String[] {"a48_0.png", "a48_1.png", "a48_2.png"}));
    	images.add(Arrays.asList(new String[] {"a49_0.png", "a49_1.png", "a49_2.png"}));
    	images.add(Arrays.asList(new String[] {"a50_0.png", "a50_1.png", "a50_2.png"}));
    	images.add(Arrays.asList(new String[] {"a51_0.png", "a51_1.png", "a51_2.png"}));
    	images.add(Arrays.asList(new String[] {"a52_0.png", "a52_1.png", "a52_2.png"}));
    	images.add(Arrays.asList(new String[] {"a53_0.png", "a53_1.png", "a53_2.png"}));
    	images.add(Arrays.asList(new String[] {"a54_0.png", "a54_1.png", "a54_2.png"}));
    	images.add(Arrays.asList(new String[] {"a55_0.png", "a55_1.png", "a55_2.png"}));
    	images.add(Arrays.asList(new String[] {"a56_0.png", "a56_1.png", "a56_2.png"}));
    	images.add(Arrays.asList(new String[] {"a57_0.png", "a57_1.png", "a57_2.png"}));
    	// Id 58 opens piano block 2.
    	images.add(Arrays.asList(new String[] {"a58_0.png", "a58_1.png", "a58_2.png"}));
    	images.add(Arrays.asList(new String[] {"a59_0.png", "a59_1.png", "a59_2.png"}));
    	images.add(Arrays.asList(new String[] {"a60_0.png", "a60_1.png", "a60_2.png"}));
    	images.add(Arrays.asList(new String[] {"a61_0.png", "a61_1.png", "a61_2.png"}));
    	images.add(Arrays.asList(new String[] {"a62_0.png", "a62_1.png", "a62_2.png"}));
    	images.add(Arrays.asList(new String[] {"a63_0.png", "a63_1.png", "a63_2.png"}));
    	images.add(Arrays.asList(new String[] {"a64_0.png", "a64_1.png", "a64_2.png"}));
    	images.add(Arrays.asList(new String[] {"a65_0.png", "a65_1.png", "a65_2.png"}));
    	images.add(Arrays.asList(new String[] {"a66_0.png", "a66_1.png", "a66_2.png"}));
    	images.add(Arrays.asList(new String[] {"a67_0.png", "a67_1.png", "a67_2.png"}));
    	images.add(Arrays.asList(new String[] {"a68_0.png", "a68_1.png", "a68_2.png"}));
    	images.add(Arrays.asList(new String[] {"a69_0.png", "a69_1.png", "a69_2.png"}));
    	images.add(Arrays.asList(new String[] {"a70_0.png", "a70_1.png", "a70_2.png"}));
    	images.add(Arrays.asList(new String[] {"a71_0.png", "a71_1.png", "a71_2.png"}));
    	// Id 72 opens piano block 3.
    	images.add(Arrays.asList(new String[] {"a72_0.png", "a72_1.png", "a72_2.png"}));
    	images.add(Arrays.asList(new String[] {"a73_0.png", "a73_1.png", "a73_2.png"}));
    	images.add(Arrays.asList(new String[] {"a74_0.png", "a74_1.png", "a74_2.png"}));
    	images.add(Arrays.asList(new String[] {"a75_0.png", "a75_1.png", "a75_2.png"}));
    	images.add(Arrays.asList(new String[] {"a76_0.png", "a76_1.png", "a76_2.png"}));
    	images.add(Arrays.asList(new String[] {"a77_0.png", "a77_1.png", "a77_2.png"}));
    	images.add(Arrays.asList(new String[] {"a78_0.png", "a78_1.png", "a78_2.png"}));
    	images.add(Arrays.asList(new String[] {"a79_0.png", "a79_1.png", "a79_2.png"}));
    	images.add(Arrays.asList(new String[] {"a80_0.png", "a80_1.png", "a80_2.png"}));
    	images.add(Arrays.asList(new String[] {"a81_0.png", "a81_1.png", "a81_2.png"}));
    	images.add(Arrays.asList(new String[] {"a82_0.png", "a82_1.png", "a82_2.png"}));
    	images.add(Arrays.asList(new String[] {"a83_0.png", "a83_1.png", "a83_2.png"}));
    	images.add(Arrays.asList(new String[] {"a84_0.png", "a84_1.png", "a84_2.png"}));
    	images.add(Arrays.asList(new String[] {"a85_0.png", "a85_1.png", "a85_2.png"}));
    	// Id 86 opens piano block 4.
    	images.add(Arrays.asList(new String[] {"a86_0.png", "a86_1.png", "a86_2.png"}));
    	images.add(Arrays.asList(new String[] {"a87_0.png", "a87_1.png", "a87_2.png"}));
    	images.add(Arrays.asList(new String[] {"a88_0.png", "a88_1.png", "a88_2.png"}));
    	images.add(Arrays.asList(new String[] {"a89_0.png", "a89_1.png", "a89_2.png"}));
    	images.add(Arrays.asList(new String[] {"a90_0.png", "a90_1.png", "a90_2.png"}));
    	images.add(Arrays.asList(new String[] {"a91_0.png", "a91_1.png", "a91_2.png"}));
    	images.add(Arrays.asList(new String[] {"a92_0.png", "a92_1.png", "a92_2.png"}));
    	images.add(Arrays.asList(new String[] {"a93_0.png", "a93_1.png", "a93_2.png"}));
    	images.add(Arrays.asList(new String[] {"a94_0.png", "a94_1.png", "a94_2.png"}));
    	images.add(Arrays.asList(new String[] {"a95_0.png", "a95_1.png", "a95_2.png"}));
    	images.add(Arrays.asList(new String[] {"a96_0.png", "a96_1.png", "a96_2.png"}));
    	images.add(Arrays.asList(new String[] {"a97_0.png", "a97_1.png", "a97_2.png"}));
    	images.add(Arrays.asList(new String[] {"a98_0.png", "a98_1.png", "a98_2.png"}));
    	images.add(Arrays.asList(new String[] {"a99_0.png", "a99_1.png", "a99_2.png"}));
    	// Id 100 opens the last piano block, which runs to id 113.
    	images.add(Arrays.asList(new String[] {"a100_0.png", "a100_1.png", "a100_2.png"}));
    	images.add(Arrays.asList(new String[] {"a101_0.png", "a101_1.png", "a101_2.png"}));
    	images.add(Arrays.asList(new String[] {"a102_0.png", "a102_1.png", "a102_2.png"}));
    	images.add(Arrays.asList(new String[] {"a103_0.png", "a103_1.png", "a103_2.png"}));
    	images.add(Arrays.asList(new String[] {"a104_0.png", "a104_1.png", "a104_2.png"}));
    	images.add(Arrays.asList(new String[] {"a105_0.png", "a105_1.png", "a105_2.png"}));
    	images.add(Arrays.asList(new String[] {"a106_0.png", "a106_1.png", "a106_2.png"}));
    	images.add(Arrays.asList(new String[] {"a107_0.png", "a107_1.png", "a107_2.png"}));
    	images.add(Arrays.asList(new String[] {"a108_0.png", "a108_1.png", "a108_2.png"}));
    	images.add(Arrays.asList(new String[] {"a109_0.png", "a109_1.png", "a109_2.png"}));
    	images.add(Arrays.asList(new String[] {"a110_0.png", "a110_1.png", "a110_2.png"}));
    	images.add(Arrays.asList(new String[] {"a111_0.png", "a111_1.png", "a111_2.png"}));
    	images.add(Arrays.asList(new String[] {"a112_0.png", "a112_1.png", "a112_2.png"}));
    	// After this add, a list that started empty holds 114 entries, equal to ANIMATION_COUNT,
    	// and images.get(id) gives the frames of that id. A list that was not empty keeps its old
    	// entries, and every id is offset by its old size.
    	images.add(Arrays.asList(new String[] {"a113_0.png", "a113_1.png", "a113_2.png"}));
    }

    /**
     * Linear scan over the six wait ids that stops at the first match. For example, 15 matches the
     * fourth entry and gives true, while 16 (a listen id), any piano id and NO_ANIMATION give
     * false.
     */
    static boolean isWaitAnimation(final int animation) {
    	// Remains false when no entry matches, which covers every id outside the six wait ids.
    	boolean result = false;
    	for (int id : ANIMATION_WAIT) {
    		if (id == animation) {
    			result = true;
    			break;
    		}
    	}
    	return result;
    }
    
    /**
     * Same scan as isWaitAnimation over ANIMATION_LISTEN; for example, 21 gives true at the fifth
     * entry, and 20 gives false because it is a wait id.
     */
    static boolean isListenAnimation(final int animation) {
    	boolean result = false;
    	for (int id : ANIMATION_LISTEN) {
    		if (id == animation) {
    			result = true;
    			break;
    		}
    	}
    	return result;
    }

    /**
     * Same scan over ANIMATION_TALK, so 3 and 7 give true but 2 gives false: 2 is a touch id of
     * group 0 even though it is the third id of that group.
     */
    static boolean isTalkAnimation(final int animation) {
    	boolean result = false;
    	for (int id : ANIMATION_TALK) {
    		if (id == animation) {
    			result = true;
    			break;
    		}
    	}
    	return result;
    }

    /**
     * Only one comparison against the first piano start, 30, with no lookup in the arrays. Ids 30
     * to 113 therefore give true, and any larger value does too, while 29 and NO_ANIMATION give
     * false.
     */
    static boolean isPianoAnimation(final int animation) {
    	return animation >= Animations.ANIMATION_PIANO_START[0];
    }

}
