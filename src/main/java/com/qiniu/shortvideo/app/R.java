package com.qiniu.shortvideo.app;

public final class R {
    private R() {
    }

    public static final class array {
        public static int banner_img = 2130903040;
        public static int banner_url = 2130903041;
        public static int built_in_filters = 2130903042;
        public static int gif_name = 2130903046;

        private array() {
        }
    }

    public static final class attr {
        public static int controlDrawable = 2130968939;
        public static int controlLocation = 2130968940;
        public static int degree = 2130968984;
        public static int deleteDrawable = 2130968985;
        public static int deleteLocation = 2130968986;
        public static int editDrawable = 2130969027;
        public static int editLocation = 2130969028;
        public static int editable = 2130969032;
        public static int frameColor = 2130969158;
        public static int framePadding = 2130969159;
        public static int frameWidth = 2130969161;
        public static int leftThumbDrawable = 2130969491;
        public static int leftThumbIndex = 2130969492;
        public static int lineColor = 2130969499;
        public static int lineHeight = 2130969500;
        public static int maskColor = 2130969541;
        public static int midThumbDrawable = 2130969609;
        public static int rightThumbDrawable = 2130969796;
        public static int rightThumbIndex = 2130969797;
        public static int scale = 2130969807;
        public static int src_bitmap = 2130969874;
        public static int thumbWidth = 2130970212;
        public static int tickCount = 2130970216;

        private attr() {
        }
    }

    public static final class color {
        public static int alpha_black_99 = 2131099678;
        public static int alpha_white_26 = 2131099679;
        public static int alpha_white_66 = 2131099680;
        public static int alpha_white_99 = 2131099681;
        public static int colorAccent = 2131099727;
        public static int colorEditorBackground = 2131099728;
        public static int colorLightPink = 2131099729;
        public static int colorPrimary = 2131099730;
        public static int colorPrimaryDark = 2131099731;
        public static int colorSpeedPanel = 2131099732;
        public static int colorTransparent = 2131099733;
        public static int colorWhite = 2131099734;
        public static int lsq_color_api_gray = 2131099923;
        public static int lsq_color_transparent = 2131099924;
        public static int lsq_filter_config_highlight = 2131099925;
        public static int lsq_scence_effect_color_EdgeMagic01 = 2131099926;
        public static int lsq_scence_effect_color_LiveFancy01_1 = 2131099927;
        public static int lsq_scence_effect_color_LiveHeartbeat01 = 2131099928;
        public static int lsq_scence_effect_color_LiveLightning01 = 2131099929;
        public static int lsq_scence_effect_color_LiveMegrim01 = 2131099930;
        public static int lsq_scence_effect_color_LiveMirrorImage01 = 2131099931;
        public static int lsq_scence_effect_color_LiveOldTV01 = 2131099932;
        public static int lsq_scence_effect_color_LiveShake01 = 2131099933;
        public static int lsq_scence_effect_color_LiveSignal01 = 2131099934;
        public static int lsq_scence_effect_color_LiveSlosh01 = 2131099935;
        public static int lsq_scence_effect_color_LiveSoulOut01 = 2131099936;
        public static int lsq_scence_effect_color_LiveXRay01 = 2131099937;
        public static int lsq_scence_effect_color_title = 2131099938;
        public static int lsq_seekbar_drag_color = 2131099939;
        public static int lsq_seekbar_view_color = 2131099940;
        public static int mainBackgroundColor = 2131100354;
        public static int main_color_gray = 2131100355;
        public static int paint1 = 2131100570;
        public static int paint10 = 2131100571;
        public static int paint2 = 2131100572;
        public static int paint3 = 2131100573;
        public static int paint4 = 2131100574;
        public static int paint5 = 2131100575;
        public static int paint6 = 2131100576;
        public static int paint7 = 2131100577;
        public static int paint8 = 2131100578;
        public static int paint9 = 2131100579;
        public static int text1 = 2131100709;
        public static int text10 = 2131100710;
        public static int text11 = 2131100711;
        public static int text12 = 2131100712;
        public static int text2 = 2131100713;
        public static int text3 = 2131100714;
        public static int text4 = 2131100715;
        public static int text5 = 2131100716;
        public static int text6 = 2131100717;
        public static int text7 = 2131100718;
        public static int text8 = 2131100719;
        public static int text9 = 2131100720;
        public static int timeline_bar_active_overlay = 2131100722;
        public static int tips_color = 2131100724;
        public static int transparent = 2131100730;
        public static int white = 2131100771;

        private color() {
        }
    }

    public static final class dimen {
        public static int video_frame_list_margin = 2131166337;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int audio_mix_seekbar = 2131230848;
        public static int border_text_view = 2131230899;
        public static int bottom_sheet_back_btn_background = 2131230900;
        public static int bottom_sheet_dialog_background = 2131230901;
        public static int btn_left_radius = 2131230908;
        public static int btn_right_radius = 2131230913;
        public static int btn_selected_text_color = 2131230914;
        public static int circle_background = 2131230916;
        public static int filter_item_none = 2131230957;
        public static int filter_item_selected = 2131230958;
        public static int filter_unselected_text_bg = 2131230959;
        public static int ic_advanced_filter = 2131230986;
        public static int ic_back = 2131230988;
        public static int ic_back_arrow = 2131230989;
        public static int ic_camera = 2131230996;
        public static int ic_close_white = 2131230999;
        public static int ic_confirm = 2131231000;
        public static int ic_delete = 2131231001;
        public static int ic_effects = 2131231002;
        public static int ic_filter = 2131231003;
        public static int ic_flash = 2131231004;
        public static int ic_gif = 2131231005;
        public static int ic_launcher_background = 2131231008;
        public static int ic_launcher_foreground = 2131231009;
        public static int ic_list = 2131231010;
        public static int ic_music = 2131231018;
        public static int ic_music_pause = 2131231019;
        public static int ic_music_play = 2131231020;
        public static int ic_next_arrow = 2131231021;
        public static int ic_pen = 2131231022;
        public static int ic_placeholder = 2131231023;
        public static int ic_selected = 2131231027;
        public static int ic_setting = 2131231028;
        public static int ic_slider = 2131231029;
        public static int ic_speed = 2131231030;
        public static int ic_stop = 2131231032;
        public static int ic_switch_camera = 2131231033;
        public static int ic_text = 2131231034;
        public static int ic_transcode = 2131231036;
        public static int ic_video = 2131231037;
        public static int ic_video_merge = 2131231038;
        public static int lsq_filter_thumb_edgemagic01 = 2131231248;
        public static int lsq_filter_thumb_livefancy01_1 = 2131231249;
        public static int lsq_filter_thumb_liveheartbeat01 = 2131231250;
        public static int lsq_filter_thumb_livelightning01 = 2131231251;
        public static int lsq_filter_thumb_livemegrim01 = 2131231252;
        public static int lsq_filter_thumb_livemirrorimage01 = 2131231253;
        public static int lsq_filter_thumb_liveoldtv01 = 2131231254;
        public static int lsq_filter_thumb_liveshake01 = 2131231255;
        public static int lsq_filter_thumb_livesignal01 = 2131231256;
        public static int lsq_filter_thumb_liveslosh01 = 2131231257;
        public static int lsq_filter_thumb_livesoulout01 = 2131231258;
        public static int lsq_filter_thumb_livexray01 = 2131231259;
        public static int lsq_left_bar = 2131231260;
        public static int lsq_left_bar_rect = 2131231261;
        public static int lsq_right_bar = 2131231262;
        public static int lsq_right_bar_rect = 2131231263;
        public static int music_select_view = 2131231324;
        public static int rectangle_background = 2131231654;
        public static int rectangle_btn_background = 2131231655;
        public static int round_corner_bg = 2131231671;
        public static int seekbar_thumb_bg = 2131231675;
        public static int shape_paint_border = 2131231683;
        public static int shape_paint_selector = 2131231684;
        public static int speed_btn_background = 2131231771;
        public static int speed_panel_background = 2131231772;
        public static int switch_custom_thumb_off = 2131231779;
        public static int switch_custom_thumb_on = 2131231780;
        public static int switch_custom_thumb_selector = 2131231781;
        public static int switch_custom_track_off = 2131231782;
        public static int switch_custom_track_on = 2131231783;
        public static int switch_custom_track_selector = 2131231784;
        public static int tusdk_view_dubbing_roundcorner_none_bg = 2131231808;
        public static int tusdk_view_filter_unselected_text_roundcorner = 2131231809;
        public static int tusdk_view_widget_seekbar_bottom_bg = 2131231810;
        public static int tusdk_view_widget_seekbar_drag = 2131231811;
        public static int tusdk_view_widget_seekbar_top_bg = 2131231812;

        private drawable() {
        }
    }

    public static final class id {
        public static int TextView = 2131296301;
        public static int advanced_filter_list_view = 2131296385;
        public static int aspect_ratio_btn = 2131296407;
        public static int audio_mix_volume_setting = 2131296410;
        public static int back_btn = 2131296434;
        public static int bottom_view_title = 2131296457;
        public static int choose_file_title = 2131296511;
        public static int choose_music_layout = 2131296512;
        public static int choose_music_title = 2131296513;
        public static int close_btn = 2131296526;
        public static int confirm_btn = 2131296531;
        public static int delete_btn = 2131296571;
        public static int divide_line = 2131296604;
        public static int duration_text = 2131296618;
        public static int edit_bottom_view = 2131296624;
        public static int editor_layout = 2131296629;
        public static int effect_description = 2131296630;
        public static int end_time_text = 2131296636;
        public static int face_unity_guideline = 2131296644;
        public static int fast_speed_btn = 2131296647;
        public static int filter_btn = 2131296652;
        public static int filter_image = 2131296653;
        public static int filter_name = 2131296654;
        public static int filter_select_view = 2131296655;
        public static int flash_light_btn = 2131296669;
        public static int function_list_webview = 2131296680;
        public static int gif_frame_view = 2131296685;
        public static int gif_sticker_list_view = 2131296686;
        public static int head_view = 2131296694;
        public static int left_bottom = 2131297404;
        public static int left_top = 2131297406;
        public static int loading_progress = 2131297446;
        public static int media_recycleView = 2131297484;
        public static int media_select_layout = 2131297485;
        public static int middle_view = 2131297494;
        public static int music_add_btn = 2131297530;
        public static int music_btn = 2131297531;
        public static int music_confirm_btn = 2131297532;
        public static int music_end_time = 2131297533;
        public static int music_item_layout = 2131297534;
        public static int music_list = 2131297535;
        public static int music_name_text = 2131297536;
        public static int music_select_layout = 2131297537;
        public static int music_select_range_bar = 2131297538;
        public static int music_select_views = 2131297539;
        public static int music_singer_text = 2131297540;
        public static int music_start_time = 2131297541;
        public static int music_volume_seekbar = 2131297542;
        public static int music_volume_text = 2131297543;
        public static int music_volume_value = 2131297544;
        public static int music_wave_view = 2131297545;
        public static int next_btn = 2131297559;
        public static int normal_speed_btn = 2131297564;
        public static int overlay_touch_view = 2131297596;
        public static int paint_btn = 2131297600;
        public static int paint_clear_text = 2131297601;
        public static int paint_color_view = 2131297602;
        public static int paint_size_image = 2131297603;
        public static int paint_size_seek = 2131297604;
        public static int paint_undo_text = 2131297605;
        public static int photos_btn = 2131297621;
        public static int play_btn = 2131297632;
        public static int play_control_iv = 2131297633;
        public static int preview = 2131297652;
        public static int preview_layout = 2131297654;
        public static int puzzle_2video_img = 2131297667;
        public static int puzzle_3video_img = 2131297668;
        public static int puzzle_4video_img = 2131297669;
        public static int puzzle_config_layout = 2131297670;
        public static int puzzle_title = 2131297671;
        public static int range_slider = 2131297674;
        public static int record_btn = 2131297852;
        public static int record_btn_group = 2131297853;
        public static int record_btn_group2 = 2131297854;
        public static int recycler_paint_color = 2131297856;
        public static int recycler_view = 2131297857;
        public static int right_bottom = 2131297879;
        public static int right_top = 2131297882;
        public static int section_progress_bar = 2131297921;
        public static int selected_music_name_tv = 2131297925;
        public static int selected_music_remove_btn = 2131297926;
        public static int selected_music_rv = 2131297927;
        public static int slow_speed_btn = 2131297945;
        public static int speed_constraintlayout = 2131297957;
        public static int src_volume_seekbar = 2131297975;
        public static int src_volume_text = 2131297976;
        public static int src_volume_value = 2131297977;
        public static int start_time_text = 2131297984;
        public static int sticker_container_view = 2131297991;
        public static int super_fast_speed_btn = 2131297998;
        public static int super_slow_speed_btn = 2131297999;
        public static int switch_camera_btn = 2131298002;
        public static int tail_view = 2131298019;
        public static int text_btn = 2131298036;
        public static int thumb_line_view = 2131298089;
        public static int thumbnail_view = 2131298090;
        public static int time_range_layout = 2131298092;
        public static int title = 2131298093;
        public static int title_bar = 2131298095;
        public static int versional_tips = 2131298216;
        public static int video = 2131298219;
        public static int video_frames_view = 2131298221;
        public static int video_record_layout = 2131298222;
        public static int video_thumbnail = 2131298223;
        public static int video_transcode_layout = 2131298224;
        public static int volume_btn = 2131298249;
        public static int volume_setting_title = 2131298250;
        public static int xs_tv_progress = 2131298846;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_choose_music = 2131492892;
        public static int activity_function_list = 2131492900;
        public static int activity_media_select = 2131492905;
        public static int activity_playback = 2131492906;
        public static int activity_puzzle_config = 2131492907;
        public static int activity_video_edit = 2131492911;
        public static int activity_video_record = 2131492912;
        public static int activity_video_trim = 2131492913;
        public static int dialog_xs_progress = 2131493036;
        public static int editor_advanced_filter_view = 2131493050;
        public static int editor_gif_sticker_view = 2131493051;
        public static int editor_music_select_view = 2131493052;
        public static int editor_paint_view = 2131493053;
        public static int editor_volume_setting = 2131493054;
        public static int item_filter = 2131493076;
        public static int item_gif_sticker = 2131493077;
        public static int item_media_file = 2131493078;
        public static int item_music = 2131493079;
        public static int item_paint_color = 2131493080;
        public static int item_selected_music = 2131493081;
        public static int item_text = 2131493082;
        public static int item_thumbnail_view = 2131493083;
        public static int layout_list_bottom_view = 2131493239;
        public static int sticker_image_view = 2131493463;
        public static int sticker_text_view = 2131493464;
        public static int view_video_trim = 2131493489;
        public static int widget_range_bar = 2131493499;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int edit_ic_arrow_left = 2131689475;
        public static int edit_ic_arrow_right = 2131689476;
        public static int ic_nix = 2131689486;
        public static int ic_parameter = 2131689487;
        public static int ic_progress_left = 2131689488;
        public static int ic_progress_right = 2131689489;
        public static int ic_slider_left = 2131689490;
        public static int ic_slider_right = 2131689491;
        public static int main_bg = 2131689532;
        public static int puzzle_2video = 2131689534;
        public static int puzzle_3video = 2131689535;
        public static int puzzle_4video = 2131689536;
        public static int qn_app_icon = 2131689537;
        public static int qn_banner = 2131689538;
        public static int qn_banner_kuaikan = 2131689539;
        public static int qn_delete = 2131689540;
        public static int qn_edit = 2131689541;
        public static int qn_edit_add = 2131689542;
        public static int qn_edit_delete = 2131689543;
        public static int qn_edit_filter = 2131689544;
        public static int qn_edit_graffiti = 2131689545;
        public static int qn_edit_music = 2131689546;
        public static int qn_edit_text = 2131689547;
        public static int qn_edit_volume = 2131689548;
        public static int qn_effect = 2131689549;
        public static int qn_features = 2131689550;
        public static int qn_fenge = 2131689551;
        public static int qn_filter = 2131689552;
        public static int qn_flash_off = 2131689553;
        public static int qn_flash_on = 2131689554;
        public static int qn_flip = 2131689555;
        public static int qn_gif = 2131689556;
        public static int qn_icon_close = 2131689557;
        public static int qn_launch_image = 2131689558;
        public static int qn_logo = 2131689559;
        public static int qn_main_camera = 2131689560;
        public static int qn_main_edit = 2131689561;
        public static int qn_main_list = 2131689562;
        public static int qn_main_merge = 2131689563;
        public static int qn_makeup_noitem = 2131689564;
        public static int qn_mix_record = 2131689565;
        public static int qn_music = 2131689566;
        public static int qn_mv = 2131689567;
        public static int qn_none_filter = 2131689568;
        public static int qn_photo = 2131689569;
        public static int qn_photo_white = 2131689570;
        public static int qn_photos = 2131689571;
        public static int qn_play = 2131689572;
        public static int qn_puzzle = 2131689573;
        public static int qn_record_beauty = 2131689574;
        public static int qn_record_beauty_off = 2131689575;
        public static int qn_record_beauty_on = 2131689576;
        public static int qn_revocation = 2131689577;
        public static int qn_rotate = 2131689578;
        public static int qn_rotate_video = 2131689579;
        public static int qn_selected = 2131689580;
        public static int qn_setting = 2131689581;
        public static int qn_speed = 2131689582;
        public static int qn_splice = 2131689583;
        public static int qn_sticker = 2131689584;
        public static int qn_tutu_filter = 2131689585;
        public static int qn_video = 2131689586;
        public static int qn_video_editing = 2131689587;
        public static int qn_video_pan = 2131689588;
        public static int qn_video_record = 2131689589;
        public static int qn_video_stop = 2131689590;
        public static int xs_checked_icon = 2131689648;
        public static int xs_release_classify = 2131689709;
        public static int xs_release_download = 2131689711;
        public static int xs_release_drafts = 2131689712;
        public static int xs_release_more_icon = 2131689714;
        public static int xs_release_save = 2131689716;
        public static int xs_release_video_icon = 2131689719;
        public static int xs_release_visible = 2131689720;
        public static int xs_uncheck_icon = 2131689765;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int customstickercategories = 2131820544;
        public static int full_screen_sticker = 2131820547;
        public static int lsq_filter_thumb = 2131820557;
        public static int lsq_filter_thumb_artistic1 = 2131820558;
        public static int lsq_filter_thumb_babypink001 = 2131820559;
        public static int lsq_filter_thumb_beautiful1 = 2131820560;
        public static int lsq_filter_thumb_blurred_1 = 2131820561;
        public static int lsq_filter_thumb_bubbles = 2131820562;
        public static int lsq_filter_thumb_burning = 2131820563;
        public static int lsq_filter_thumb_chcomics_video = 2131820564;
        public static int lsq_filter_thumb_chcomicsvideo = 2131820565;
        public static int lsq_filter_thumb_cheerful_1 = 2131820566;
        public static int lsq_filter_thumb_clear = 2131820567;
        public static int lsq_filter_thumb_clear01 = 2131820568;
        public static int lsq_filter_thumb_dusk = 2131820569;
        public static int lsq_filter_thumb_edgemagic01 = 2131820570;
        public static int lsq_filter_thumb_elad1 = 2131820571;
        public static int lsq_filter_thumb_elegant1 = 2131820572;
        public static int lsq_filter_thumb_fade_1 = 2131820573;
        public static int lsq_filter_thumb_fair01 = 2131820574;
        public static int lsq_filter_thumb_fair010 = 2131820575;
        public static int lsq_filter_thumb_fair011 = 2131820576;
        public static int lsq_filter_thumb_fireball = 2131820577;
        public static int lsq_filter_thumb_flower = 2131820578;
        public static int lsq_filter_thumb_forest01 = 2131820579;
        public static int lsq_filter_thumb_forest010 = 2131820580;
        public static int lsq_filter_thumb_forest011 = 2131820581;
        public static int lsq_filter_thumb_gloomy1 = 2131820582;
        public static int lsq_filter_thumb_gold_1 = 2131820583;
        public static int lsq_filter_thumb_grapefruit01 = 2131820584;
        public static int lsq_filter_thumb_green1 = 2131820585;
        public static int lsq_filter_thumb_honey = 2131820586;
        public static int lsq_filter_thumb_ink_video = 2131820587;
        public static int lsq_filter_thumb_inkvideo = 2131820588;
        public static int lsq_filter_thumb_instant1 = 2131820589;
        public static int lsq_filter_thumb_jelly = 2131820590;
        public static int lsq_filter_thumb_jiguang02 = 2131820591;
        public static int lsq_filter_thumb_jpcomics_video = 2131820592;
        public static int lsq_filter_thumb_jpcomicsvideo = 2131820593;
        public static int lsq_filter_thumb_lavender = 2131820594;
        public static int lsq_filter_thumb_leica1 = 2131820595;
        public static int lsq_filter_thumb_leica_1 = 2131820596;
        public static int lsq_filter_thumb_lightcolor_video = 2131820597;
        public static int lsq_filter_thumb_lightcolorvideo = 2131820598;
        public static int lsq_filter_thumb_livefancy011 = 2131820599;
        public static int lsq_filter_thumb_liveheartbeat01 = 2131820600;
        public static int lsq_filter_thumb_livelightning01 = 2131820601;
        public static int lsq_filter_thumb_livemegrim01 = 2131820602;
        public static int lsq_filter_thumb_livemirrorimage01 = 2131820603;
        public static int lsq_filter_thumb_liveoldtv01 = 2131820604;
        public static int lsq_filter_thumb_liveshake01 = 2131820605;
        public static int lsq_filter_thumb_livesignal01 = 2131820606;
        public static int lsq_filter_thumb_liveslosh01 = 2131820607;
        public static int lsq_filter_thumb_livesoulout01 = 2131820608;
        public static int lsq_filter_thumb_livexray01 = 2131820609;
        public static int lsq_filter_thumb_love = 2131820610;
        public static int lsq_filter_thumb_magic = 2131820611;
        public static int lsq_filter_thumb_manhattan = 2131820612;
        public static int lsq_filter_thumb_missing01 = 2131820613;
        public static int lsq_filter_thumb_money = 2131820614;
        public static int lsq_filter_thumb_monochrome_video = 2131820615;
        public static int lsq_filter_thumb_monochromevideo = 2131820616;
        public static int lsq_filter_thumb_music = 2131820617;
        public static int lsq_filter_thumb_nature = 2131820618;
        public static int lsq_filter_thumb_nature1 = 2131820619;
        public static int lsq_filter_thumb_newborn_1 = 2131820620;
        public static int lsq_filter_thumb_newyork_1 = 2131820621;
        public static int lsq_filter_thumb_normal = 2131820622;
        public static int lsq_filter_thumb_olympus1 = 2131820623;
        public static int lsq_filter_thumb_olympus_1 = 2131820624;
        public static int lsq_filter_thumb_original = 2131820625;
        public static int lsq_filter_thumb_paul01 = 2131820626;
        public static int lsq_filter_thumb_pink = 2131820627;
        public static int lsq_filter_thumb_pink01 = 2131820628;
        public static int lsq_filter_thumb_pink010 = 2131820629;
        public static int lsq_filter_thumb_pink011 = 2131820630;
        public static int lsq_filter_thumb_pink1 = 2131820631;
        public static int lsq_filter_thumb_porcelain = 2131820632;
        public static int lsq_filter_thumb_qiushi1 = 2131820633;
        public static int lsq_filter_thumb_relaxed1 = 2131820634;
        public static int lsq_filter_thumb_ruddy = 2131820635;
        public static int lsq_filter_thumb_ruddy1 = 2131820636;
        public static int lsq_filter_thumb_s19501 = 2131820637;
        public static int lsq_filter_thumb_s1950_1 = 2131820638;
        public static int lsq_filter_thumb_sakura = 2131820639;
        public static int lsq_filter_thumb_silentera1 = 2131820640;
        public static int lsq_filter_thumb_skincookies10 = 2131820641;
        public static int lsq_filter_thumb_skinjelly010 = 2131820642;
        public static int lsq_filter_thumb_skinjelly011 = 2131820643;
        public static int lsq_filter_thumb_skinjelly10 = 2131820644;
        public static int lsq_filter_thumb_skinmoving10 = 2131820645;
        public static int lsq_filter_thumb_skinnature10 = 2131820646;
        public static int lsq_filter_thumb_skinnoir10 = 2131820647;
        public static int lsq_filter_thumb_skinpast10 = 2131820648;
        public static int lsq_filter_thumb_skinpink010 = 2131820649;
        public static int lsq_filter_thumb_skinpink011 = 2131820650;
        public static int lsq_filter_thumb_skinpink10 = 2131820651;
        public static int lsq_filter_thumb_skinpowder10 = 2131820652;
        public static int lsq_filter_thumb_skinpure10 = 2131820653;
        public static int lsq_filter_thumb_skinrose10 = 2131820654;
        public static int lsq_filter_thumb_skinruddy10 = 2131820655;
        public static int lsq_filter_thumb_skinsoft10 = 2131820656;
        public static int lsq_filter_thumb_skinsugar10 = 2131820657;
        public static int lsq_filter_thumb_skinwheat10 = 2131820658;
        public static int lsq_filter_thumb_snow01 = 2131820659;
        public static int lsq_filter_thumb_star = 2131820660;
        public static int lsq_filter_thumb_sugar = 2131820661;
        public static int lsq_filter_thumb_sundown = 2131820662;
        public static int lsq_filter_thumb_surprise = 2131820663;
        public static int lsq_filter_thumb_timber = 2131820664;
        public static int lsq_filter_thumb_timber1 = 2131820665;
        public static int lsq_filter_thumb_tinytimes = 2131820666;
        public static int lsq_filter_thumb_uscomics_video = 2131820667;
        public static int lsq_filter_thumb_uscomicsvideo = 2131820668;
        public static int lsq_filter_thumb_vatican1 = 2131820669;
        public static int lsq_filter_thumb_vivid01 = 2131820670;
        public static int lsq_filter_thumb_white_1 = 2131820671;
        public static int lsq_filter_thumb_whitening = 2131820672;
        public static int lsq_filter_thumb_whitening1 = 2131820673;
        public static int lsq_filter_thumb_winter1 = 2131820674;
        public static int lsq_filter_thumb_year1950 = 2131820675;
        public static int square_sticker = 2131820676;
        public static int tusdk_sample_video = 2131820677;

        private raw() {
        }
    }

    public static final class string {
        public static int advanced_filter_string = 2131886109;
        public static int app_name = 2131886138;
        public static int audio_mix_string = 2131886140;
        public static int back = 2131886143;
        public static int background_music = 2131886144;
        public static int beauty_string = 2131886146;
        public static int can_not_add_music_tips = 2131886174;
        public static int cancel_string = 2131886175;
        public static int choose_media_compose_string = 2131886179;
        public static int choose_media_overflow_string = 2131886180;
        public static int choose_media_puzzle_2video_string = 2131886181;
        public static int choose_media_puzzle_3video_string = 2131886182;
        public static int choose_media_puzzle_4video_string = 2131886183;
        public static int choose_music_title = 2131886184;
        public static int choose_puzzle_video_title = 2131886185;
        public static int choose_video_string = 2131886186;
        public static int click_to_record = 2131886189;
        public static int config_title = 2131886198;
        public static int confirm_string = 2131886199;
        public static int confirm_to_use = 2131886200;
        public static int desc_paint_clear = 2131886201;
        public static int desc_paint_color = 2131886202;
        public static int desc_paint_size = 2131886203;
        public static int desc_paint_undo = 2131886204;
        public static int dlg_no = 2131886206;
        public static int dlg_yes = 2131886207;
        public static int fast = 2131886271;
        public static int filter_string = 2131886272;
        public static int finish = 2131886273;
        public static int flash_light = 2131886274;
        public static int gif_btn_string = 2131886275;
        public static int gif_sticker_string = 2131886276;
        public static int go_to_edit = 2131886277;
        public static int if_edit_video = 2131886293;
        public static int lsq_filter_Artistic_1 = 2131886332;
        public static int lsq_filter_Beautiful_1 = 2131886333;
        public static int lsq_filter_EdgeMagic01 = 2131886334;
        public static int lsq_filter_Elad_1 = 2131886335;
        public static int lsq_filter_Elegant_1 = 2131886336;
        public static int lsq_filter_Gloomy_1 = 2131886337;
        public static int lsq_filter_Green_1 = 2131886338;
        public static int lsq_filter_Instant_1 = 2131886339;
        public static int lsq_filter_Leica_1 = 2131886340;
        public static int lsq_filter_LiveFancy01_1 = 2131886341;
        public static int lsq_filter_LiveHeartbeat01 = 2131886342;
        public static int lsq_filter_LiveLightning01 = 2131886343;
        public static int lsq_filter_LiveMegrim01 = 2131886344;
        public static int lsq_filter_LiveMirrorImage01 = 2131886345;
        public static int lsq_filter_LiveOldTV01 = 2131886346;
        public static int lsq_filter_LiveShake01 = 2131886347;
        public static int lsq_filter_LiveSignal01 = 2131886348;
        public static int lsq_filter_LiveSlosh01 = 2131886349;
        public static int lsq_filter_LiveSoulOut01 = 2131886350;
        public static int lsq_filter_LiveXRay01 = 2131886351;
        public static int lsq_filter_Olympus_1 = 2131886352;
        public static int lsq_filter_Qiushi_1 = 2131886353;
        public static int lsq_filter_Relaxed_1 = 2131886354;
        public static int lsq_filter_SilentEra_1 = 2131886355;
        public static int lsq_filter_Vatican_1 = 2131886356;
        public static int lsq_filter_Winter_1 = 2131886357;
        public static int lsq_filter_s1950_1 = 2131886358;
        public static int lsq_filter_set_mixied = 2131886359;
        public static int lsq_filter_set_vignette = 2131886360;
        public static int media_file_choose = 2131886399;
        public static int mv_btn_string = 2131886463;
        public static int mv_title = 2131886464;
        public static int next_step = 2131886465;
        public static int no_music = 2131886466;
        public static int normal = 2131886467;
        public static int paint_string = 2131886468;
        public static int quit = 2131886482;
        public static int record_mode_picture = 2131886955;
        public static int record_mode_video = 2131886956;
        public static int record_voice = 2131886957;
        public static int rotate_video_string = 2131886958;
        public static int slow = 2131886966;
        public static int special_effect_string = 2131886967;
        public static int special_effect_title = 2131886968;
        public static int speed_string = 2131886969;
        public static int super_fast = 2131886973;
        public static int super_slow = 2131886974;
        public static int switch_camera = 2131886975;
        public static int text_effect_string = 2131886976;
        public static int text_string = 2131886977;
        public static int tips_audio_mix = 2131886978;
        public static int tips_professional_only = 2131886979;
        public static int tips_qiniu_partner = 2131886980;
        public static int video_editor_string = 2131887069;
        public static int video_mix_recording_string = 2131887070;
        public static int video_mix_string = 2131887071;
        public static int video_puzzle_string = 2131887072;
        public static int video_puzzle_title = 2131887073;
        public static int video_recording_string = 2131887074;
        public static int video_splice_string = 2131887075;
        public static int volume_string = 2131887076;
        public static int volume_value = 2131887077;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131951630;
        public static int BottomSheetDialogStyle = 2131951910;
        public static int bottomSheetStyleWrapper = 2131952802;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] RangeSlider;
        public static int RangeSlider_leftThumbDrawable;
        public static int[] StickerView;
        public static int StickerView_controlDrawable;
        public static int RangeSlider_leftThumbIndex = 1;
        public static int RangeSlider_lineColor = 2;
        public static int RangeSlider_lineHeight = 3;
        public static int RangeSlider_maskColor = 4;
        public static int RangeSlider_midThumbDrawable = 5;
        public static int RangeSlider_minSeparation = 6;
        public static int RangeSlider_rightThumbDrawable = 7;
        public static int RangeSlider_rightThumbIndex = 8;
        public static int RangeSlider_thumbWidth = 9;
        public static int RangeSlider_tickCount = 10;
        public static int RangeSlider_values = 11;
        public static int StickerView_controlLocation = 1;
        public static int StickerView_degree = 2;
        public static int StickerView_deleteDrawable = 3;
        public static int StickerView_deleteLocation = 4;
        public static int StickerView_editDrawable = 5;
        public static int StickerView_editLocation = 6;
        public static int StickerView_editable = 7;
        public static int StickerView_frameColor = 8;
        public static int StickerView_framePadding = 9;
        public static int StickerView_frameWidth = 10;
        public static int StickerView_scale = 11;
        public static int StickerView_src_bitmap = 12;

        private styleable() {
        }

        static {
            RangeSlider = new int[]{R.attr.leftThumbDrawable, R.attr.leftThumbIndex, R.attr.lineColor, R.attr.lineHeight, R.attr.maskColor, R.attr.midThumbDrawable, 2130969612, R.attr.rightThumbDrawable, R.attr.rightThumbIndex, R.attr.thumbWidth, R.attr.tickCount, 2130970297};
            StickerView = new int[]{R.attr.controlDrawable, R.attr.controlLocation, R.attr.degree, R.attr.deleteDrawable, R.attr.deleteLocation, R.attr.editDrawable, R.attr.editLocation, R.attr.editable, R.attr.frameColor, R.attr.framePadding, R.attr.frameWidth, R.attr.scale, R.attr.src_bitmap};
        }
    }
}
