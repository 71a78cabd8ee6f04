/*
 * Holds int values grouped into nested classes named after Android resource kinds (color,
 * drawable, mipmap, raw, string, style, xml), read as ResourceIds.group.name. Neither the outer
 * nor any nested class can be instantiated, since every constructor is private. Fields are public
 * static but not final, so they are not compile-time constants: they cannot be switch case labels
 * and any code may reassign them. In every group the names run in alphabetical order and the
 * values rise in that same order.
 */
package com.landalix.android;

public final class ResourceIds {

    private ResourceIds() {}

    public static final class color {
        public static int primary = 2131099808;

        private color() {}
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131230915;
        public static int ic_launcher_foreground = 2131230916;
        public static int ic_launcher_monochrome = 2131230917;
        public static int ic_notification = 2131230925;
        public static int splash_icon = 2131230981;

        private drawable() {}
    }

    /**
     * Thirty-three entries with consecutive values, 2131558400 for bg_default_rect_login through
     * 2131558432 for ic_unregister_account, one step per name.
     */
    public static final class mipmap {
        public static int bg_default_rect_login = 2131558400;
        public static int bg_email_login = 2131558401;
        public static int bg_login = 2131558402;
        public static int bg_nav_page = 2131558403;
        public static int bg_password_login = 2131558404;
        public static int bg_star_diamond_header = 2131558405;
        public static int bg_store_header = 2131558406;
        public static int ic_agent_default_avatar = 2131558407;
        public static int ic_asc_small = 2131558408;
        public static int ic_credit_small = 2131558409;
        public static int ic_credits_icon = 2131558410;
        public static int ic_default_user_avatar = 2131558411;
        public static int ic_diamond_star_gray_small = 2131558412;
        public static int ic_diamond_star_small = 2131558413;
        public static int ic_google_logo_44 = 2131558414;
        public static int ic_kola_icon = 2131558415;
        public static int ic_kola_small = 2131558416;
        public static int ic_launcher = 2131558417;
        public static int ic_launcher_round = 2131558418;
        public static int ic_moon_small = 2131558419;
        public static int ic_pay_create_agent_header = 2131558420;
        public static int ic_points_icon = 2131558421;
        public static int ic_points_small = 2131558422;
        public static int ic_privilege_fifth = 2131558423;
        public static int ic_privilege_first = 2131558424;
        public static int ic_privilege_fourth = 2131558425;
        public static int ic_privilege_second = 2131558426;
        public static int ic_privilege_third = 2131558427;
        public static int ic_product_bonus_tag = 2131558428;
        public static int ic_red_app = 2131558429;
        public static int ic_siya_small = 2131558430;
        public static int ic_sun_small = 2131558431;
        public static int ic_unregister_account = 2131558432;

        private mipmap() {}
    }

    public static final class raw {
        public static int siya_open_animation_dark = 2131623940;

        private raw() {}
    }

    /**
     * Each field holds an int, not the text itself.
     */
    public static final class string {
        public static int app_name = 2131689600;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131689819;
        public static int default_web_client_id = 2131689944;
        public static int gcm_defaultSenderId = 2131690089;
        public static int google_api_key = 2131690101;
        public static int google_app_id = 2131690102;
        public static int google_crash_reporting_api_key = 2131690103;
        public static int google_storage_bucket = 2131690114;
        public static int project_id = 2131690382;

        private string() {}
    }

    /**
     * Three entries with consecutive values, 2131755296 for Theme_Siya up to 2131755298 for
     * Theme_Siya_Splash.
     */
    public static final class style {
        public static int Theme_Siya = 2131755296;
        public static int Theme_Siya_NoSplash = 2131755297;
        public static int Theme_Siya_Splash = 2131755298;

        private style() {}
    }

    /**
     * Values are not contiguous: 2131886082 is skipped between backup_rules and
     * data_extraction_rules.
     */
    public static final class xml {
        public static int backup_rules = 2131886081;
        public static int data_extraction_rules = 2131886083;
        public static int file_paths = 2131886084;

        private xml() {}
    }
}
