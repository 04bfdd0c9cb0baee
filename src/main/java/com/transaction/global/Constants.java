package com.transaction.global;

public class Constants {

    public static String BASE_URL = "";

    public static String MESSAGE_READ_STATUS = "";

    public static boolean RELOAD_LEADLIST_NEW_LEAD_ADDED = false;

    public static final int PRICELIST_BATCH_COUNT = 1;
    public static final int BUILDER_MESSAGE_BATCH_COUNT = 1;
    public static final int BROCHURE_BATCH_COUNT = 1;
    public static final int FLOOR_PLAN_BATCH_COUNT = 1;
}
