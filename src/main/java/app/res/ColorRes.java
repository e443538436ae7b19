/*
 * Holds color resource identifiers as public static int fields that other code reads by name, with
 * no methods and no instance state. Because the fields are not final, Java does not inline them as
 * compile-time constants, so readers see each field's run-time value. Comment banners group the
 * opacity blacks, the opacity whites, a black and a blue, but many fields follow with no banner.
 */
package app.res;

public final class ColorRes {

    /**
     * black and white are distinct from the color_N_black and color_N_white opacity fields, each
     * of which has its own value.
     */
    public static int black = 2131034152;

    public static int white = 2131034993;



    /***********************************************透明度黑色****************************************************/
    public static int transparent = 2131034992;
    /**
     * 5%不透明度黑色
     */
    public static int color_5_black = 2131034222;
    /**
     * 8%不透明度黑色
     */
    public static int color_8_black = 2131034244;
    /**
     * 10%不透明度黑色
     */
    public static int color_10_black = 2131034179;
    /**
     * 14%不透明度黑色
     */
    public static int color_14_black = 2131034185;
    /**
     * 16%不透明度黑色
     */
    public static int color_16_black = 2131034187;

    /**
     * 17%不透明度黑色
     */
    public static int color_17_black = 2131034189;
    /**
     * 20%不透明度黑色
     */
    public static int color_20_black = 2131034194;
    /**
     * 30%不透明度黑色
     */
    public static int color_30_black = 2131034201;
    /**
     * 36%不透明度黑色
     */
    public static int color_36_black = 2131034206;
    /**
     * 50%不透明度黑色
     */
    public static int color_50_black = 2131034218;
    /**
     * 55%不透明度黑色
     */
    public static int color_55_black = 2131034220;
    /**
     * 60%不透明度黑色
     */
    public static int color_60_black = 2131034225;
    /**
     * 70%不透明度黑色
     */
    public static int color_70_black = 2131034234;
    /**
     * 75%不透明度黑色
     */
    public static int color_75_black = 2131034238;
    /**
     * 80%不透明度黑色
     */
    public static int color_80_black = 2131034240;
    /**
     * color_0d0d0d has no opacity comment and closes the black group, yet it is a separate field
     * from color_0d declared further down.
     */
    public static int color_0d0d0d = 2131034178;


    /** ******************************************透明度白色********************************************* */
    /**
     * 5%不透明度白色
     */
    public static int color_5_white = 2131034223;
    /**
     * 8%不透明度白色
     */
    public static int color_8_white = 2131034245;
    /**
     * 10%不透明度白色
     */
    public static int color_10_white = 2131034180;
    /**
     * 11%不透明度白色
     */
    public static int color_11_white = 2131034181;
    /**
     * 12%不透明度白色
     */
    public static int color_12_white = 2131034183;
    /**
     * 13%不透明度白色
     */
    public static int color_13_white = 2131034184;
    /**
     * 14%不透明度白色
     */
    public static int color_14_white = 2131034186;
    /**
     * 16%不透明度白色
     */
    public static int color_16_white = 2131034188;
    /**
     * 18%不透明度白色
     */
    public static int color_18_white = 2131034190;
    /**
     * 20%不透明度白色
     */
    public static int color_20_white = 2131034196;
    /**
     * 21%不透明度白色
     */
    public static int color_21_white = 2131034197;
    /**
     * 24%不透明度白色
     */
    public static int color_24_white = 2131034199;
    /**
     * 25%不透明度白色
     */
    public static int color_25_white = 2131034200;
    /**
     * 30%不透明度白色
     */
    public static int color_30_white = 2131034202;
    /**
     * 32%不透明度白色
     */
    public static int color_32_white = 2131034203;
    /**
     * 36%不透明度白色
     */
    public static int color_36_white = 2131034207;
    /**
     * 40%不透明度白色
     */
    public static int color_40_white = 2131034210;
    /**
     * 45%不透明度白色
     */
    public static int color_45_white = 2131034211;
    /**
     * 50%不透明度白色
     */
    public static int color_50_white = 2131034219;
    /**
     * 55%不透明度白色
     */
    public static int color_55_white = 2131034221;

    /**
     * 60%不透明度白色
     */
    public static int color_60_white = 2131034226;
    /**
     * 65%不透明度白色
     */
    public static int color_65_white = 2131034231;
    /**
     * 70%不透明度白色
     */
    public static int color_70_white = 2131034235;

    /**
     * 75%不透明度白色
     */
    public static int color_75_white = 2131034239;
    /**
     * 80%不透明度白色
     */
    public static int color_80_white = 2131034241;
    /**
     * 90%不透明度白色
     */
    public static int color_90_white = 2131034248;
    /**
     * 透明色
     */
    public static int color_translucence = 2131034275;



    /**
     * color_50_7b, color_1c, color_3c, color_0d and color_9e follow no banner; each is its own
     * identifier and does not alias a similarly named field such as color_0d0d0d.
     */
    public static int color_50_7b = 2131034217;
    public static int color_1c = 2131034192;
    public static int color_3c = 2131034209;

    public static int color_0d = 2131034177;
    public static int color_9e = 2131034250;




    /*************************************黑色*********************************************************/
    public static int color_1C1D22 = 2131034191;

    /*************************************蓝色*********************************************************/
    public static int color_3b66f1 = 2131034208;


    /**
     * These short-named fields are independent entries: color_35 holds 2131034204 and color_353535
     * holds 2131034205, so one cannot stand in for the other.
     */
    public static int color_35 = 2131034204;
    public static int color_87 = 2131034242;
    public static int color_8f8f91 = 2131034247;
    public static int color_626a75 = 2131034227;




    /**
     * color_f7f8fa, color_f7f7f7 and the later color_f6 and color_f8 are all separate fields;
     * similar names do not mean shared values.
     */
    public static int color_f7f8fa = 2131034265;

    public static int color_f7f7f7 = 2131034264;
    public static int color_dde9f6 = 2131034260;

    public static int color_888888 = 2131034243;

    /**
     * color_AEAEB2 and color_aeaeae below differ in both name and value, and Java names are case
     * sensitive, so a reference must match the case exactly.
     */
    public static int color_AEAEB2 = 2131034251;
    public static int color_f83131 = 2131034267;

    /** #223146 */
    public static int color_223146 = 2131034198;

    /** #f6 */
    public static int color_f6 = 2131034262;

    /** #f8 */
    public static int color_f8 = 2131034266;


    public static int color_00daab = 2131034175;

    public static int color_00D38E = 2131034174;

    public static int color_48494E = 2131034216;

    public static int color_6def79 = 2131034233;

    public static int color_d4fff3 = 2131034259;

    public static int color_f9d64a = 2131034268;
    public static int color_f7b500 = 2131034263;
    public static int color_646464 = 2131034230;

    public static int color_464646 = 2131034213;

    public static int color_aeaeae = 2131034256;

    public static int color_744409 = 2131034236;

    public static int color_fbb02d = 2131034271;

    public static int color_b2b2b2 = 2131034257;

    public static int color_353535 = 2131034205;

    /**
     * color_0_white follows the opacity-white naming but sits outside that group and has no
     * descriptive comment.
     */
    public static int color_0_white = 2131034176;

    public static int color_F7DC00 = 2131034253;

    public static int color_F5D69F = 2131034252;

    public static int color_f9dd4a = 2131034269;

    public static int color_ffd321 = 2131034272;

    public static int color_d19626 = 2131034258;

    public static int color_FF6B6B = 2131034255;

    public static int color_FF2D2D = 2131034254;

    public static int color_60 = 2131034224;

    public static int color_747579 = 2131034237;

    public static int color_46576d = 2131034214;


    /**
     * colorPrimary, colorPrimaryDark and colorAccent, like the purple_ and teal_ fields after
     * them, break the color_ naming pattern, so a search for color_ alone misses them.
     */
    public static int colorPrimary = 2131034170;
    public static int colorPrimaryDark = 2131034171;
    public static int colorAccent = 2131034167;
    public static int color_6dd400 = 2131034232;

    public static int purple_200 = 2131034970;
    public static int purple_500 = 2131034971;
    public static int purple_700 = 2131034972;
    public static int teal_200 = 2131034988;
    public static int teal_700 = 2131034989;

    public static int color_11a282 = 2131034182;

    /**
     * color_46576db is a separate field from color_46576d above: the names differ by a trailing
     * letter and the values are 2131034215 and 2131034214.
     */
    public static int color_46576db = 2131034215;

    public static int color_636D7B = 2131034228;


    /**
     * red is another field outside the color_ naming, like black, white and transparent near the
     * top.
     */
    public static int red = 2131034974;

    /**
     * color_20_f7f8fa is a separate field from color_f7f8fa above (2131034195 versus 2131034265);
     * switching between them changes which resource is referenced.
     */
    public static int color_20_f7f8fa = 2131034195;

    public static int color_fa6400 = 2131034270;

    public static int color_202125 = 2131034193;

    public static int color_64 = 2131034229;

    public static int color_9FABBB = 2131034249;

    /**
     * Fields are kept in neither name nor value order, so locate an entry by its name rather than
     * by its position.
     */
    public static int color_f3f6f9 = 2131034261;

}
