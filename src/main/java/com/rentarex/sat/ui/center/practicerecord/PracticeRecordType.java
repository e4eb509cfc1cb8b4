/*
 * String keys passed as the "id" argument and compared with equals; the three book values also
 * serve as substring filters on record names.
 */
package com.rentarex.sat.ui.center.practicerecord;

public class PracticeRecordType {
    public static final String WRITING = "Writing";
    public static final String READING = "Reading";
    public static final String MATH = "Math";
    public static final String OG = "OG";
    public static final String KAPLAN = "kaplan";
    public static final String BARRON = "BARRON";
}
