package com.umeng.message.lib;

public final class R {

    /*程序中用到的样式文件*/
    public static final class style {
        public static final int Theme_UMDefault = 2131624217;
        public static final int VKAlertDialog = 2131624227;
        public static final int VK_Transparent = 2131624226;
        public static final int umeng_socialize_popup_dialog = 2131624322;
    }

    /*程序中用到的字符串*/
    public static final class string {
        public static final int com_facebook_dialogloginactivity_ok_button = 2131558432;
        public static final int com_facebook_image_download_unknown_error = 2131558433;
        public static final int com_facebook_internet_permission_error_message = 2131558434;
        public static final int com_facebook_internet_permission_error_title = 2131558435;
        public static final int com_facebook_like_button_liked = 2131558436;
        public static final int com_facebook_like_button_not_liked = 2131558437;
        public static final int com_facebook_loading = 2131558438;
        public static final int com_facebook_loginview_cancel_action = 2131558439;
        public static final int com_facebook_loginview_log_in_button = 2131558440;
        public static final int com_facebook_loginview_log_in_button_long = 2131558441;
        public static final int com_facebook_loginview_log_out_action = 2131558442;
        public static final int com_facebook_loginview_log_out_button = 2131558443;
        public static final int com_facebook_loginview_logged_in_as = 2131558444;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131558445;
        public static final int com_facebook_requesterror_password_changed = 2131558446;
        public static final int com_facebook_requesterror_permissions = 2131558447;
        public static final int com_facebook_requesterror_reconnect = 2131558448;
        public static final int com_facebook_send_button_text = 2131558449;
        public static final int com_facebook_share_button_text = 2131558450;
        public static final int com_facebook_tooltip_default = 2131558451;
        public static final int foursquare_content = 2131558454;
        public static final int foursquare_no_client = 2131558455;
        public static final int foursquare_showword = 2131558456;
        public static final int kakao_content = 2131558463;
        public static final int kakao_no_client = 2131558464;
        public static final int kakao_no_content = 2131558465;
        public static final int kakao_showword = 2131558466;
        public static final int messenger_send_button_text = 2131558467;
        public static final int umeng_socialize_sharetodouban = 2131558534;
        public static final int umeng_socialize_sharetolinkin = 2131558535;
        public static final int umeng_socialize_sharetorenren = 2131558536;
        public static final int umeng_socialize_sharetosina = 2131558537;
        public static final int umeng_socialize_sharetotencent = 2131558538;
        public static final int umeng_socialize_sharetotwitter = 2131558539;
        public static final int vk_enter_captcha_text = 2131558554;
        public static final int vk_name = 2131558555;
        public static final int vk_new_message_text = 2131558556;
        public static final int vk_new_post_settings = 2131558557;
        public static final int vk_retry = 2131558558;
        public static final int vk_send = 2131558559;
        public static final int vk_share = 2131558560;
    }

    /*程序中用到的布局文件*/
    public static final class layout {
        public static final int com_facebook_activity_layout = 2131296348;
        public static final int com_facebook_login_fragment = 2131296349;
        public static final int socialize_share_menu_item = 2131296457;
        public static final int umeng_socialize_activity_kakao_webview = 2131296468;
        public static final int umeng_socialize_oauth_dialog = 2131296469;
        public static final int umeng_socialize_share = 2131296470;
        public static final int upush_bar_image_notification = 2131296472;
        public static final int upush_notification = 2131296473;
        public static final int vk_captcha_dialog = 2131296475;
        public static final int vk_open_auth_dialog = 2131296476;
        public static final int vk_share_dialog = 2131296477;
    }

    /*程序中用到的控件标志*/
    public static final class id {
        public static final int attachmentLinkLayout = 2131165236;
        public static final int captchaAnswer = 2131165295;
        public static final int captcha_container = 2131165296;
        public static final int com_facebook_fragment_container = 2131165323;
        public static final int com_facebook_login_activity_progress_bar = 2131165324;
        public static final int copyUrl = 2131165337;
        public static final int imageView = 2131165430;
        public static final int imagesContainer = 2131165436;
        public static final int imagesScrollView = 2131165437;
        public static final int linkHost = 2131165475;
        public static final int linkTitle = 2131165476;
        public static final int notification_bar_image = 2131165535;
        public static final int notification_large_icon1 = 2131165536;
        public static final int notification_large_icon2 = 2131165537;
        public static final int notification_text = 2131165540;
        public static final int notification_title = 2131165541;
        public static final int postContentLayout = 2131165578;
        public static final int postSettingsLayout = 2131165579;
        public static final int progress = 2131165584;
        public static final int progressBar = 2131165585;
        public static final int progress_bar = 2131165586;
        public static final int progress_bar_parent = 2131165587;
        public static final int root = 2131165624;
        public static final int sendButton = 2131165660;
        public static final int sendButtonLayout = 2131165661;
        public static final int sendProgress = 2131165662;
        public static final int shareText = 2131165667;
        public static final int socialize_image_view = 2131165677;
        public static final int socialize_text_view = 2131165678;
        public static final int topBarLayout = 2131165736;
        public static final int umeng_back = 2131165782;
        public static final int umeng_del = 2131165783;
        public static final int umeng_image_edge = 2131165784;
        public static final int umeng_share_btn = 2131165785;
        public static final int umeng_share_icon = 2131165786;
        public static final int umeng_socialize_follow = 2131165787;
        public static final int umeng_socialize_follow_check = 2131165788;
        public static final int umeng_socialize_share_bottom_area = 2131165789;
        public static final int umeng_socialize_share_edittext = 2131165790;
        public static final int umeng_socialize_share_titlebar = 2131165791;
        public static final int umeng_socialize_share_word_num = 2131165792;
        public static final int umeng_socialize_titlebar = 2131165793;
        public static final int umeng_title = 2131165794;
        public static final int umeng_web_title = 2131165795;
        public static final int upush_notification1 = 2131165804;
        public static final int upush_notification2 = 2131165805;
        public static final int webView = 2131165827;
        public static final int webview = 2131165828;
    }

    /*程序中用到的图片*/
    public static final class drawable {
        public static final int com_facebook_close = 2131099770;
        public static final int ic_ab_app = 2131099786;
        public static final int ic_ab_done = 2131099787;
        public static final int umeng_socialize_alipay = 2131099892;
        public static final int umeng_socialize_back_icon = 2131099893;
        public static final int umeng_socialize_btn_bg = 2131099894;
        public static final int umeng_socialize_copy = 2131099895;
        public static final int umeng_socialize_copyurl = 2131099896;
        public static final int umeng_socialize_delete = 2131099897;
        public static final int umeng_socialize_ding = 2131099898;
        public static final int umeng_socialize_douban = 2131099899;
        public static final int umeng_socialize_dropbox = 2131099900;
        public static final int umeng_socialize_edit_bg = 2131099901;
        public static final int umeng_socialize_evernote = 2131099902;
        public static final int umeng_socialize_facebook = 2131099903;
        public static final int umeng_socialize_fav = 2131099904;
        public static final int umeng_socialize_fbmessage = 2131099905;
        public static final int umeng_socialize_flickr = 2131099906;
        public static final int umeng_socialize_foursquare = 2131099907;
        public static final int umeng_socialize_gmail = 2131099908;
        public static final int umeng_socialize_google = 2131099909;
        public static final int umeng_socialize_instagram = 2131099910;
        public static final int umeng_socialize_kakao = 2131099911;
        public static final int umeng_socialize_laiwang = 2131099912;
        public static final int umeng_socialize_laiwang_dynamic = 2131099913;
        public static final int umeng_socialize_line = 2131099914;
        public static final int umeng_socialize_linkedin = 2131099915;
        public static final int umeng_socialize_menu_default = 2131099916;
        public static final int umeng_socialize_more = 2131099917;
        public static final int umeng_socialize_pinterest = 2131099918;
        public static final int umeng_socialize_pocket = 2131099919;
        public static final int umeng_socialize_qq = 2131099920;
        public static final int umeng_socialize_qzone = 2131099921;
        public static final int umeng_socialize_renren = 2131099922;
        public static final int umeng_socialize_share_music = 2131099923;
        public static final int umeng_socialize_share_video = 2131099924;
        public static final int umeng_socialize_share_web = 2131099925;
        public static final int umeng_socialize_sina = 2131099926;
        public static final int umeng_socialize_sms = 2131099927;
        public static final int umeng_socialize_tumblr = 2131099928;
        public static final int umeng_socialize_twitter = 2131099929;
        public static final int umeng_socialize_tx = 2131099930;
        public static final int umeng_socialize_wechat = 2131099931;
        public static final int umeng_socialize_whatsapp = 2131099932;
        public static final int umeng_socialize_wxcircle = 2131099933;
        public static final int umeng_socialize_yixin = 2131099934;
        public static final int umeng_socialize_yixin_circle = 2131099935;
        public static final int umeng_socialize_ynote = 2131099936;
        public static final int vk_clear_shape = 2131099938;
        public static final int vk_gray_transparent_shape = 2131099939;
        public static final int vk_icon = 2131099940;
        public static final int vk_share_send_button_background = 2131099941;
    }

    /*程序中用到的尺寸*/
    public static final class dimen {
        public static final int vk_share_dialog_padding = 2131035280;
        public static final int vk_share_dialog_padding_top = 2131035281;
        public static final int vk_share_dialog_view_padding = 2131035282;
        public static final int vk_share_link_top_margin = 2131035283;
        public static final int vk_share_send_text_size = 2131035284;
        public static final int vk_share_settings_button_min_height = 2131035285;
        public static final int vk_share_title_link_host_size = 2131035286;
        public static final int vk_share_title_link_title_size = 2131035287;
        public static final int vk_share_title_text_size = 2131035288;
        public static final int vk_share_top_button_padding_left = 2131035289;
        public static final int vk_share_top_button_padding_right = 2131035290;
        public static final int vk_share_top_image_margin = 2131035291;
        public static final int vk_share_top_line_margin = 2131035292;
        public static final int vk_share_top_panel_height = 2131035293;
        public static final int vk_share_top_title_margin = 2131035294;
    }

    /*程序中用到的颜色值*/
    public static final class color {
        public static final int vk_black = 2130968738;
        public static final int vk_black_pressed = 2130968739;
        public static final int vk_clear = 2130968740;
        public static final int vk_color = 2130968741;
        public static final int vk_grey_color = 2130968742;
        public static final int vk_light_color = 2130968743;
        public static final int vk_share_blue_color = 2130968744;
        public static final int vk_share_gray_line = 2130968745;
        public static final int vk_share_link_color = 2130968746;
        public static final int vk_share_link_title_color = 2130968747;
        public static final int vk_share_top_blue_color = 2130968748;
        public static final int vk_white = 2130968749;
    }

}
