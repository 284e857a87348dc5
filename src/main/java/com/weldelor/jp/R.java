package com.weldelor.jp;

public final class R {
    private R() {
    }

    public static final class color {
        public static int colorAccent = 2131034153;
        public static int colorPrimary = 2131034155;
        public static int colorPrimaryDark = 2131034156;
        public static int ic_launcher_background = 2131034178;

        private color() {
        }
    }

    public static final class drawable {
        public static int efun_pushnotification = 2131165300;
        public static int ic_launcher_foreground = 2131165305;
        public static int txwy_review_dialog_bg = 2131165430;
        public static int xm_drawable_progressbar_horizontal = 2131165431;

        private drawable() {
        }
    }

    public static final class id {
        public static int app_logo = 2131230785;
        public static int app_logo_province = 2131230786;
        public static int app_name = 2131230787;
        public static int app_name_title = 2131230788;
        public static int app_need_size = 2131230789;
        public static int app_progress = 2131230790;
        public static int app_size = 2131230791;
        public static int app_version = 2131230792;
        public static int btnOne = 2131230799;
        public static int click_down = 2131230817;
        public static int click_down_img = 2131230818;
        public static int click_upload = 2131230819;
        public static int close = 2131230822;
        public static int dialog_message = 2131230832;
        public static int dialog_refuse = 2131230833;
        public static int dialog_review = 2131230834;
        public static int dialog_title = 2131230835;
        public static int dialog_wait = 2131230836;
        public static int down_click_linearLayout = 2131230838;
        public static int downlaod_progress_horizontal = 2131230839;
        public static int download_app_name = 2131230840;
        public static int download_app_version = 2131230841;
        public static int download_layout = 2131230842;
        public static int getui_big_bigtext_defaultView = 2131230857;
        public static int getui_big_bigview_defaultView = 2131230858;
        public static int getui_big_defaultView = 2131230859;
        public static int getui_big_default_Content = 2131230860;
        public static int getui_big_imageView_headsup = 2131230861;
        public static int getui_big_imageView_headsup2 = 2131230862;
        public static int getui_big_notification = 2131230863;
        public static int getui_big_notification_content = 2131230864;
        public static int getui_big_notification_date = 2131230865;
        public static int getui_big_notification_icon = 2131230866;
        public static int getui_big_notification_icon2 = 2131230867;
        public static int getui_big_notification_title = 2131230868;
        public static int getui_big_notification_title_center = 2131230869;
        public static int getui_big_text_headsup = 2131230870;
        public static int getui_bigview_banner = 2131230871;
        public static int getui_bigview_expanded = 2131230872;
        public static int getui_headsup_banner = 2131230873;
        public static int getui_icon_headsup = 2131230874;
        public static int getui_message_headsup = 2131230875;
        public static int getui_notification__style2_title = 2131230876;
        public static int getui_notification_bg = 2131230877;
        public static int getui_notification_date = 2131230878;
        public static int getui_notification_download_content = 2131230879;
        public static int getui_notification_download_progressbar = 2131230880;
        public static int getui_notification_headsup = 2131230881;
        public static int getui_notification_icon = 2131230882;
        public static int getui_notification_icon2 = 2131230883;
        public static int getui_notification_style1 = 2131230884;
        public static int getui_notification_style1_content = 2131230885;
        public static int getui_notification_style1_title = 2131230886;
        public static int getui_notification_style2 = 2131230887;
        public static int getui_notification_style3 = 2131230888;
        public static int getui_notification_style3_content = 2131230889;
        public static int getui_notification_style4 = 2131230890;
        public static int getui_time_headsup = 2131230891;
        public static int getui_title_headsup = 2131230892;
        public static int layout1 = 2131230908;
        public static int m_background = 2131230915;
        public static int manage_app = 2131230916;
        public static int maybe = 2131230917;
        public static int maybe_list = 2131230918;
        public static int next_time = 2131230925;
        public static int notification_background = 2131230928;
        public static int notification_diffsize = 2131230929;
        public static int notification_fullsize = 2131230930;
        public static int notification_icon = 2131230931;
        public static int notification_layout = 2131230932;
        public static int notification_layout_text = 2131230933;
        public static int notification_layout_title = 2131230934;
        public static int notification_name = 2131230937;
        public static int notification_right = 2131230938;
        public static int notification_right_left = 2131230939;
        public static int notification_right_top_left = 2131230940;
        public static int notification_right_under_left = 2131230941;
        public static int notification_update_icon = 2131230942;
        public static int notification_update_text = 2131230943;
        public static int notification_version = 2131230944;
        public static int other_operation = 2131230947;
        public static int rec_install1 = 2131230953;
        public static int rec_install2 = 2131230954;
        public static int rec_install3 = 2131230955;
        public static int rec_install4 = 2131230956;
        public static int recommend1 = 2131230957;
        public static int recommend2 = 2131230958;
        public static int recommend3 = 2131230959;
        public static int recommend4 = 2131230960;
        public static int recommend_lin1 = 2131230961;
        public static int recommend_lin2 = 2131230962;
        public static int recommend_lin3 = 2131230963;
        public static int recommend_lin4 = 2131230964;
        public static int recommend_logo1 = 2131230965;
        public static int recommend_logo2 = 2131230966;
        public static int recommend_logo3 = 2131230967;
        public static int recommend_logo4 = 2131230968;
        public static int recommend_pro1 = 2131230969;
        public static int recommend_pro2 = 2131230970;
        public static int recommend_pro3 = 2131230971;
        public static int recommend_pro4 = 2131230972;
        public static int setup_app_name = 2131230991;
        public static int setup_app_version = 2131230992;
        public static int setup_icon = 2131230993;
        public static int setup_layout = 2131230994;
        public static int setup_message = 2131230995;
        public static int setup_text = 2131230996;
        public static int status = 2131231009;
        public static int status1 = 2131231010;
        public static int status2 = 2131231011;
        public static int status3 = 2131231012;
        public static int status4 = 2131231013;
        public static int status_img = 2131231015;
        public static int status_txt = 2131231016;
        public static int textView1 = 2131231037;
        public static int textView2 = 2131231038;
        public static int update = 2131231085;
        public static int update_msg = 2131231086;
        public static int update_msg1 = 2131231087;
        public static int update_msg2 = 2131231088;
        public static int upload_status = 2131231089;
        public static int wifi_download = 2131231101;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_dialog = 2131427356;
        public static int getui_notification = 2131427360;
        public static int increment_popup_dialog = 2131427361;
        public static int notification_inc = 2131427364;
        public static int notification_layout = 2131427365;
        public static int txwy_review_dialog = 2131427394;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int efun_pushnotification = 2131492864;
        public static int ic_launcher = 2131492865;
        public static int ic_launcher_background = 2131492866;
        public static int ic_launcher_foreground = 2131492867;
        public static int ic_launcher_round = 2131492868;

        private mipmap() {
        }
    }

    public static final class string {
        public static int TXWY_REVIEW_DIALOG_MESSAGE = 2131689472;
        public static int TXWY_REVIEW_DIALOG_REFUSE = 2131689473;
        public static int TXWY_REVIEW_DIALOG_REVIEW = 2131689474;
        public static int TXWY_REVIEW_DIALOG_TITLE = 2131689475;
        public static int TXWY_REVIEW_DIALOG_WAIT = 2131689476;
        public static int app_id = 2131689504;
        public static int app_name = 2131689505;
        public static int com_twitter_sdk_android_CONSUMER_KEY = 2131689508;
        public static int com_twitter_sdk_android_CONSUMER_SECRET = 2131689509;
        public static int default_notification_channel_id = 2131689528;
        public static int default_web_client_id = 2131689529;
        public static int facebook_app_id = 2131689530;
        public static int fb_login_protocol_scheme = 2131689531;
        public static int firebase_database_url = 2131689533;
        public static int gcm_defaultSenderId = 2131689534;
        public static int google_api_key = 2131689535;
        public static int google_app_id = 2131689536;
        public static int google_crash_reporting_api_key = 2131689537;
        public static int google_storage_bucket = 2131689538;
        public static int message_permission_always_failed = 2131689539;
        public static int message_permission_rationale = 2131689540;
        public static int notifyAuthor = 2131689541;
        public static int notifyCancel = 2131689542;
        public static int notifyMsg = 2131689543;
        public static int notifyMsgCamera = 2131689544;
        public static int notifyTitle = 2131689545;
        public static int permission_bluetooth = 2131689547;
        public static int permission_calendar = 2131689548;
        public static int permission_camera = 2131689549;
        public static int permission_contact = 2131689550;
        public static int permission_location = 2131689551;
        public static int permission_microphone = 2131689552;
        public static int permission_phone = 2131689562;
        public static int permission_sensors = 2131689563;
        public static int permission_sms = 2131689564;
        public static int permission_storage = 2131689565;
        public static int project_id = 2131689566;
        public static int setting = 2131689568;

        private string() {
        }
    }

    public static final class style {
        public static int AppBaseTheme = 2131755013;
        public static int ButtonBackground = 2131755170;
        public static int NotificationText = 2131755174;
        public static int NotificationTextSecondary = 2131755175;
        public static int NotificationTextShadow = 2131755176;
        public static int NotificationTitle = 2131755177;

        private style() {
        }
    }

    public static final class xml {
        public static int file_paths = 2131886083;
        public static int network_security_config = 2131886084;

        private xml() {
        }
    }
}
