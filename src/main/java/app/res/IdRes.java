/*
 * Holds view id values as public static int fields for other code to read by name, with no methods
 * and no instance state.
 */
package app.res;

/**
 * 资源管理员。
 *
 */
public final class IdRes {

    public static int adapter_sample_item_id = 2131230797;

    public static int float_close = 2131231092;
    public static int frame_layout = 2131231099;


    public static int toast = 2131231639;

    public static int image_close = 2131231137;
    public static int image_view = 2131231138;
    public static int web_container = 2131231833;
    public static int content = 2131230969;
    public static int fragment_container = 2131231096;



    /**
     * The five dialog_advert_common_ ids are distinct values, one per name, so each must be used
     * only where its own name applies.
     */
    public static int dialog_advert_common_iv = 2131231007;
    public static int dialog_advert_common_click_layout = 2131231005;
    public static int dialog_advert_common_click_tv = 2131231006;
    public static int dialog_advert_common_click_confirm = 2131231004;
    public static int dialog_advert_common_click_cancel = 2131231003;
    public static int ivImage = 2131231156;
    public static int tvMsg = 2131231664;
}
