package com.gartatra.ringtones;

/**
 * Data-binding variable ids, numbered as the compiler numbers them (alphabetically, _all first).
 */
public class BR {
    public static final int _all = 0;
    public static final int inPlaying = 1;
    public static final int item = 2;
    public static final int itemClickChildIds = 3;
    public static final int labels = 4;
    public static final int moreData = 5;
    public static final int onClickListener = 6;
    public static final int onItemClick = 7;
    public static final int page = 8;
    public static final int vm = 12;
}
