/*
 * Builds a lookup from each RoundedCornersTransformation.CornerType ordinal to a fixed case number
 * from 1 to 15, so a switch can use stable numbers instead of raw ordinals. The array is sized
 * from values() when the class loads. Any slot not filled below stays 0, which matches none of the
 * case numbers.
 */
package app.glide.transform;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CornerTypeMap {

    // maps CornerType ordinals to switch case numbers
    public static final int[] CASE_NUMBERS = new int[RoundedCornersTransformation.CornerType.values().length];

    static {
        try {
            // Each assignment has its own try, so a constant missing from the library at run time
            // raises NoSuchFieldError, leaves only its own slot at 0, and the later constants are
            // still filled.
            CASE_NUMBERS[RoundedCornersTransformation.CornerType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[RoundedCornersTransformation.CornerType.TOP_LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[RoundedCornersTransformation.CornerType.TOP_RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[RoundedCornersTransformation.CornerType.BOTTOM_LEFT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[RoundedCornersTransformation.CornerType.BOTTOM_RIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[RoundedCornersTransformation.CornerType.TOP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[RoundedCornersTransformation.CornerType.BOTTOM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[RoundedCornersTransformation.CornerType.LEFT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[RoundedCornersTransformation.CornerType.RIGHT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[RoundedCornersTransformation.CornerType.OTHER_TOP_LEFT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[RoundedCornersTransformation.CornerType.OTHER_TOP_RIGHT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[RoundedCornersTransformation.CornerType.OTHER_BOTTOM_LEFT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[RoundedCornersTransformation.CornerType.OTHER_BOTTOM_RIGHT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[RoundedCornersTransformation.CornerType.DIAGONAL_FROM_TOP_LEFT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[RoundedCornersTransformation.CornerType.DIAGONAL_FROM_TOP_RIGHT.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
    }

}
