package com.braberio.watermelon;

public final class ViewIds {

    /**
     * Static but not final: readers see the current value, and any code may reassign it.
     */
    public static int logo = 2131231304;
    public static int countdown_view = 2131230978;
    public static int adapter_sample_item_id = 2131230797;
    public static int root = 2131231476;
}
