package com.bradebex.vpn;

public final class R {
	private R() {}

    public static final class layout {
        public static final int activity_home = 2131558428;
        public static final int activity_main = 2131558429;
        public static final int activity_more = 2131558430;
        public static final int activity_no_internet = 2131558431;
        public static final int coutries_dialogue = 2131558435;
        public static final int custom_dialogue_box = 2131558437;
        public static final int list_item_single_server = 2131558456;

		private layout() {}
    }

    public static final class drawable {
        public static final int app_icon_vpn = 2131230834;
        public static final int back = 2131230837;
        public static final int discover = 2131230872;
        public static final int flag = 2131230873;
        public static final int ic_launcher_background = 2131230878;
        public static final int ic_launcher_foreground = 2131230879;

		private drawable() {}
    }

    public static final class string {
        public static final int appId = 2131820609;
        public static final int appPublisherId = 2131820610;
        public static final int app_name = 2131820611;
        public static final int bottomsheetarrow = 2131820645;
        public static final int com_crashlytics_android_build_id = 2131820685;
        public static final int connect = 2131820709;
        public static final int connecting = 2131820711;
        public static final int connection_close_confirm = 2131820712;
        public static final int contact_us = 2131820718;
        public static final int default_web_client_id = 2131820752;
        public static final int disconnect = 2131820761;
        public static final int error_msg_internet = 2131820786;
        public static final int error_msg_invalid_email = 2131820787;
        public static final int error_msg_invalid_email_password = 2131820788;
        public static final int error_msg_unknown = 2131820789;
        public static final int feel_free_to_contact_us_and_we_will_get_back_to_you_as_soon_as_possible = 2131820828;
        public static final int gcm_defaultSenderId = 2131820839;
        public static final int google_api_key = 2131820844;
        public static final int google_app_id = 2131820845;
        public static final int google_crash_reporting_api_key = 2131820846;
        public static final int google_storage_bucket = 2131820847;
        public static final int hello_blank_fragment = 2131820849;
        public static final int homeimage = 2131820852;
        public static final int msg__duplicate_data = 2131820953;
        public static final int msg_no_data_found = 2131820954;
        public static final int msg_record_not_match = 2131820955;
        public static final int msg_server_error = 2131820956;
        public static final int msg_time_out = 2131820957;
        public static final int navigation_drawer_close = 2131821019;
        public static final int navigation_drawer_open = 2131821020;
        public static final int no = 2131821024;
        public static final int pro = 2131821089;
        public static final int project_id = 2131821091;
        public static final int refreshText = 2131821113;
        public static final int server_list = 2131821161;
        public static final int settingimage = 2131821167;
        public static final int share_text = 2131821169;
        public static final int shareimage = 2131821170;
        public static final int splashIntersentialId = 2131821180;
        public static final int this_is_back_arrow = 2131821216;
        public static final int this_is_logo = 2131821217;
        public static final int vpn_off = 2131821264;
        public static final int vpn_on = 2131821265;
        public static final int yes = 2131821275;

    	private string() {}
    }

    public static final class color {
        public static final int black = 2131099683;
        public static final int greyBox = 2131099760;
        public static final int purple_200 = 2131100261;
        public static final int purple_500 = 2131100262;
        public static final int purple_700 = 2131100263;
        public static final int teal_200 = 2131100279;
        public static final int teal_700 = 2131100280;
        public static final int white = 2131100283;

    	private color() {}
    }

    public static final class style {
        public static final int Theme_PlayVpn = 2131886713;

    	private style() {}
    }

    public static final class font {
        public static final int montserrat = 2131296256;
        public static final int sf_display_bold = 2131296257;
        public static final int sf_display_medium = 2131296258;
        public static final int sf_display_regular = 2131296259;

    	private font() {}
    }

    public static final class xml {
        public static final int ads_defualt_value = 2132017152;
        public static final int backup_rules = 2132017154;
        public static final int data_extraction_rules = 2132017155;
        public static final int network_security_config = 2132017156;

    	private xml() {}
    }

    public static final class id {
        public static final int btnConnect = 2131361914;
        public static final int btnSelectMoreServers = 2131361915;
        public static final int connectButton = 2131361942;
        public static final int dialogueButtonText = 2131361971;
        public static final int dialogueButtonText2 = 2131361972;
        public static final int dialogueText = 2131361973;
        public static final int dialogueTitle = 2131361974;
        public static final int homeServerFlag = 2131362039;
        public static final int imgBack = 2131362049;
        public static final int imgMore = 2131362050;
        public static final int imgSelectedCountry = 2131362051;
        public static final int linearHomeServer = 2131362071;
        public static final int linearSelectedCountry = 2131362072;
        public static final int recyclerCountries = 2131362178;
        public static final int relAbout = 2131362179;
        public static final int relCard = 2131362180;
        public static final int relMore = 2131362181;
        public static final int relPrivacy = 2131362182;
        public static final int relRate = 2131362183;
        public static final int relShare = 2131362184;
        public static final int relUpdateLater = 2131362185;
        public static final int relUpdateNow = 2131362186;
        public static final int spin_kit = 2131362237;
        public static final int txtHomeServerName = 2131362305;
        public static final int txtSelectedCountry = 2131362306;
        public static final int txtStatus = 2131362307;
        public static final int txtVersion = 2131362308;

    	private id() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689473;
        public static final int ic_launcher_round = 2131689474;

    	private mipmap() {}
    }
}
