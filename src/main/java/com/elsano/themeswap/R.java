package com.elsano.themeswap;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int fall_down = 2130771996;

    public static final int item_anim = 2130771998;
  }

  public static final class attr {
    private attr() {}

    public static final int primary = 2130904034;

    public static final int primarysecond = 2130904036;

    public static final int toolbarmain = 2130904357;
  }

  public static final class color {
    private color() {}

    public static final int background = 2131034141;

    public static final int black = 2131034146;

    public static final int colorAccent = 2131034163;

    public static final int colorPrimary = 2131034164;

    public static final int colorPrimaryDark = 2131034165;

    public static final int headingText = 2131034226;

    public static final int headingTextSecondary = 2131034227;

    public static final int light_grey = 2131034230;

    public static final int shimmer_color = 2131034873;

    public static final int surfaceColor = 2131034874;

    public static final int tab_selected_color = 2131034881;

    public static final int text_black = 2131034882;

    public static final int transparent = 2131034885;

    public static final int white = 2131034886;
  }

  public static final class drawable {
    private drawable() {}

    public static final int aboutme = 2131165303;

    public static final int animals = 2131165306;

    public static final int applybuttonbg = 2131165307;

    public static final int bg_pro_shapes = 2131165311;

    public static final int bg_search = 2131165312;

    public static final int card_gradiient = 2131165322;

    public static final int dgrad = 2131165350;

    public static final int fashion = 2131165351;

    public static final int file = 2131165352;

    public static final int folder = 2131165353;

    public static final int girls = 2131165354;

    public static final int grad_progress = 2131165357;

    public static final int gradient = 2131165358;

    public static final int ic_baseline_add_24 = 2131165362;

    public static final int ic_baseline_favorite_24 = 2131165363;

    public static final int ic_baseline_favorite_red_24 = 2131165364;

    public static final int ic_brightness_4_24px = 2131165365;

    public static final int ic_brush_24px = 2131165366;

    public static final int ic_check_circle_black_24dp = 2131165368;

    public static final int ic_contact_mail_black_24dp = 2131165372;

    public static final int ic_delete_black_24dp = 2131165373;

    public static final int ic_info_black_24dp = 2131165380;

    public static final int ic_instagram = 2131165381;

    public static final int ic_launcher_foreground = 2131165383;

    public static final int ic_logo = 2131165384;

    public static final int ic_round_arrow_downward_24 = 2131165395;

    public static final int ic_round_category_24 = 2131165396;

    public static final int ic_round_close_24 = 2131165397;

    public static final int ic_round_keyboard_arrow_right_24 = 2131165399;

    public static final int ic_round_refresh_24px = 2131165400;

    public static final int ic_round_settings_24px = 2131165401;

    public static final int ic_share_black_24dp = 2131165403;

    public static final int ic_stars_black_24dp = 2131165404;

    public static final int ic_ts = 2131165405;

    public static final int ic_ts_orange = 2131165406;

    public static final int imagesearch_roller_24px = 2131165410;

    public static final int like_selector = 2131165411;

    public static final int native_ad_rounded_bg = 2131165471;

    public static final int nature = 2131165472;

    public static final int pathbg29 = 2131165486;

    public static final int quotes = 2131165488;

    public static final int round_arrow_back_ios_24 = 2131165489;

    public static final int round_favorite_24 = 2131165490;

    public static final int round_favorite_border_24 = 2131165491;

    public static final int round_favorite_border_orange_24 = 2131165492;

    public static final int round_keyboard_arrow_up_24 = 2131165493;

    public static final int round_sd_storage_24 = 2131165494;

    public static final int rounded_bg = 2131165495;

    public static final int rounded_bg_semi_transparent = 2131165496;

    public static final int shapefortab = 2131165497;

    public static final int shapefortoolbar = 2131165498;

    public static final int splash_bg = 2131165499;

    public static final int superhero = 2131165500;

    public static final int tab_background = 2131165501;

    public static final int tab_background_selected = 2131165502;

    public static final int tab_background_unselected = 2131165503;

    public static final int telegram_app = 2131165504;

    public static final int text_bg = 2131165506;

    public static final int white_gradient = 2131165509;
  }

  public static final class font {
    private font() {}

    public static final int lobster = 2131230720;

    public static final int opensans = 2131230721;

    public static final int opensans_bold = 2131230722;

    public static final int opensans_extrabold = 2131230723;

    public static final int os_semibold = 2131230724;
  }

  public static final class id {
    private id() {}

    public static final int New = 2131296263;

    public static final int about_rv = 2131296271;

    public static final int aboutdev = 2131296272;

    public static final int action_bar = 2131296311;

    public static final int action_bar_activity_content = 2131296312;

    public static final int action_bar_container = 2131296313;

    public static final int action_bar_overlay_layout = 2131296314;

    public static final int action_bar_root = 2131296315;

    public static final int action_bar_subtitle = 2131296317;

    public static final int action_bar_title = 2131296318;

    public static final int action_context_bar = 2131296321;

    public static final int action_delete = 2131296322;

    public static final int action_menu_divider = 2131296325;

    public static final int action_menu_presenter = 2131296326;

    public static final int action_mode_close_button = 2131296329;

    public static final int action_settings = 2131296330;

    public static final int activity_chooser_view_content = 2131296333;

    public static final int ad_advertiser = 2131296334;

    public static final int ad_app_icon = 2131296335;

    public static final int ad_attribution = 2131296336;

    public static final int ad_body = 2131296337;

    public static final int ad_call_to_action = 2131296338;

    public static final int ad_card_view = 2131296339;

    public static final int ad_headline = 2131296340;

    public static final int ad_media = 2131296341;

    public static final int ad_price = 2131296342;

    public static final int ad_stars = 2131296343;

    public static final int ad_store = 2131296344;

    public static final int all = 2131296350;

    public static final int animation_view = 2131296356;

    public static final int applyWallpaper = 2131296359;

    public static final int apply_button = 2131296360;

    public static final int bg_card = 2131296374;

    public static final int btn_continue = 2131296387;

    public static final int btn_get_links = 2131296388;

    public static final int btn_rate_us = 2131296389;

    public static final int btn_test = 2131296390;

    public static final int btnapply = 2131296391;

    public static final int button = 2131296392;

    public static final int cancel = 2131296396;

    public static final int cardView2 = 2131296400;

    public static final int cardView5 = 2131296401;

    public static final int card_boost_info = 2131296402;

    public static final int card_day = 2131296403;

    public static final int card_night = 2131296404;

    public static final int cardview_cat = 2131296405;

    public static final int cardview_id = 2131296406;

    public static final int cat_cat = 2131296408;

    public static final int checkbox = 2131296417;

    public static final int collapsetoolbar = 2131296427;

    public static final int compatible_with = 2131296428;

    public static final int constraintLayout = 2131296432;

    public static final int constraintLayout2 = 2131296433;

    public static final int constraintLayout3 = 2131296434;

    public static final int contain = 2131296435;

    public static final int container = 2131296436;

    public static final int coordinator_layout = 2131296442;

    public static final int cv_noStatus = 2131296453;

    public static final int dark_mode = 2131296455;

    public static final int default_activity_button = 2131296460;

    public static final int directorySelectionList = 2131296471;

    public static final int download_btn = 2131296480;

    public static final int download_progress_cons_layout = 2131296481;

    public static final int download_progress_indicator = 2131296482;

    public static final int edit_query = 2131296497;

    public static final int etauthor = 2131296506;

    public static final int etdesc = 2131296507;

    public static final int etdesigner = 2131296508;

    public static final int ettitle = 2131296509;

    public static final int etuiversion = 2131296510;

    public static final int etversion = 2131296511;

    public static final int exic = 2131296512;

    public static final int exitapp = 2131296514;

    public static final int exnamafile = 2131296515;

    public static final int expand_activities_button = 2131296516;

    public static final int expanded_menu = 2131296517;

    public static final int explist = 2131296518;

    public static final int favorite = 2131296520;

    public static final int fileSelectionContainer = 2131296521;

    public static final int filename = 2131296522;

    public static final int filesize = 2131296523;

    public static final int fl_adplaceholder = 2131296534;

    public static final int fldrcreatenewfolder = 2131296535;

    public static final int fldrimportfile = 2131296536;

    public static final int fldrimportfolder = 2131296537;

    public static final int folderpath = 2131296540;

    public static final int fragment_container = 2131296542;

    public static final int fragment_holder = 2131296544;

    public static final int free_continue = 2131296545;

    public static final int get_premium = 2131296548;

    public static final int go_to_store_btn = 2131296552;

    public static final int header = 2131296560;

    public static final int heading = 2131296562;

    public static final int home = 2131296564;

    public static final int ib_app_icon = 2131296568;

    public static final int icon = 2131296569;

    public static final int image = 2131296577;

    public static final int imageView = 2131296578;

    public static final int imageView4 = 2131296579;

    public static final int imageViewMain = 2131296580;

    public static final int img = 2131296581;

    public static final int img_cat = 2131296582;

    public static final int img_low_preview = 2131296583;

    public static final int img_wallpaper = 2131296584;

    public static final int info = 2131296588;

    public static final int instaid = 2131296589;

    public static final int latest_cat = 2131296601;

    public static final int layoutNoStatusFound = 2131296603;

    public static final int layout_header_image = 2131296604;

    public static final int linearLayout = 2131296617;

    public static final int list_item = 2131296619;

    public static final int load_more_indicator = 2131296620;

    public static final int loading_layout = 2131296621;

    public static final int materialCardView = 2131296630;

    public static final int menu = 2131296653;

    public static final int menucompile = 2131296654;

    public static final int menucontent = 2131296655;

    public static final int menudelete = 2131296656;

    public static final int menuedit = 2131296657;

    public static final int menupreview = 2131296658;

    public static final int moreButton = 2131296668;

    public static final int moreapps = 2131296669;

    public static final int motionlayout = 2131296671;

    public static final int myCheckBox = 2131296696;

    public static final int myViewpager = 2131296697;

    public static final int negative_button = 2131296707;

    public static final int ok = 2131296721;

    public static final int pathname = 2131296750;

    public static final int pathnamelist = 2131296751;

    public static final int permission_text = 2131296754;

    public static final int pgbar = 2131296755;

    public static final int pixabayLogo = 2131296757;

    public static final int postive_button = 2131296761;

    public static final int privacypolicy = 2131296763;

    public static final int progress_circular = 2131296764;

    public static final int progress_horizontal = 2131296765;

    public static final int progressbar_download = 2131296766;

    public static final int projectlist = 2131296767;

    public static final int ptheme_rv = 2131296768;

    public static final int radio = 2131296770;

    public static final int rate = 2131296771;

    public static final int rate_later_tv = 2131296772;

    public static final int rating_bar = 2131296773;

    public static final int refresh_error_layout = 2131296777;

    public static final int refresh_wallpapers = 2131296778;

    public static final int related_theme_recyclerview = 2131296779;

    public static final int rv_status_saver_cat = 2131296792;

    public static final int scroll_to_top = 2131296802;

    public static final int searchActionbar = 2131296804;

    public static final int search_badge = 2131296805;

    public static final int search_bar = 2131296806;

    public static final int search_button = 2131296807;

    public static final int search_close_btn = 2131296808;

    public static final int search_edit_frame = 2131296809;

    public static final int search_go_btn = 2131296810;

    public static final int search_mag_icon = 2131296811;

    public static final int search_plate = 2131296812;

    public static final int search_src_text = 2131296813;

    public static final int search_voice_btn = 2131296814;

    public static final int search_wallpaper = 2131296815;

    public static final int selector = 2131296821;

    public static final int share = 2131296822;

    public static final int share_note = 2131296823;

    public static final int share_theme = 2131296824;

    public static final int shimmer = 2131296827;

    public static final int shortcut = 2131296828;

    public static final int size_progress = 2131296833;

    public static final int slider = 2131296837;

    public static final int split_action_bar = 2131296850;

    public static final int status_image = 2131296866;

    public static final int status_play_image = 2131296867;

    public static final int stop_download = 2131296869;

    public static final int storage = 2131296870;

    public static final int submit_area = 2131296873;

    public static final int swipe = 2131296875;

    public static final int swipe_refresh_layout = 2131296876;

    public static final int tab_layout = 2131296879;

    public static final int tambahproject = 2131296893;

    public static final int tblapply = 2131296894;

    public static final int textView = 2131296902;

    public static final int textView1 = 2131296903;

    public static final int textView10 = 2131296904;

    public static final int textView11 = 2131296905;

    public static final int textView12 = 2131296906;

    public static final int textView19 = 2131296907;

    public static final int textView2 = 2131296908;

    public static final int textView21 = 2131296909;

    public static final int textView22 = 2131296910;

    public static final int textView3 = 2131296911;

    public static final int textView4 = 2131296912;

    public static final int textView5 = 2131296913;

    public static final int textView6 = 2131296914;

    public static final int textView7 = 2131296915;

    public static final int textView8 = 2131296916;

    public static final int textView9 = 2131296917;

    public static final int textview_cat = 2131296927;

    public static final int theme_details_layout = 2131296928;

    public static final int theme_details_recyclerview = 2131296929;

    public static final int theme_name = 2131296930;

    public static final int theme_size = 2131296931;

    public static final int thumbnail = 2131296932;

    public static final int title = 2131296934;

    public static final int title_onemaster = 2131296936;

    public static final int title_theme = 2131296938;

    public static final int toolbar = 2131296942;

    public static final int toolbarImage = 2131296943;

    public static final int toolbarTheme = 2131296944;

    public static final int top_action_bar = 2131296947;

    public static final int tvAboutThemeDesc = 2131296958;

    public static final int tvTitle = 2131296959;

    public static final int tv_app_name = 2131296960;

    public static final int tv_download_size = 2131296961;

    public static final int tv_mode = 2131296962;

    public static final int tv_nostatus = 2131296963;

    public static final int tvjudul = 2131296964;

    public static final int tvket = 2131296965;

    public static final int txt = 2131296966;

    public static final int uni = 2131296968;

    public static final int up = 2131296971;

    public static final int upload_button = 2131296972;

    public static final int view1 = 2131296975;

    public static final int wallpaper_cardView = 2131296984;

    public static final int wallpaper_categories = 2131296985;

    public static final int wallpaper_recyclerview = 2131296986;

    public static final int x_banner_ad = 2131296995;

    public static final int x_des = 2131296996;

    public static final int x_download_wallpaper = 2131296997;

    public static final int x_include_full_screen_progress = 2131296998;

    public static final int x_liked_toggle = 2131297000;

    public static final int x_main_wallpaper = 2131297001;

    public static final int x_progress_ad = 2131297002;

    public static final int x_title = 2131297004;
  }

  public static final class layout {
    private layout() {}

    public static final int about_activity = 2131492892;

    public static final int activity_day_night = 2131492893;

    public static final int activity_fragment_holder = 2131492895;

    public static final int activity_home = 2131492896;

    public static final int activity_theme = 2131492897;

    public static final int activity_theme_filter = 2131492898;

    public static final int activity_theme_preview = 2131492899;

    public static final int ad_unified = 2131492900;

    public static final int banner_ad_container = 2131492902;

    public static final int bottom_sheet_dialog_coins = 2131492903;

    public static final int cardview_menu_model = 2131492906;

    public static final int cardview_offline_preview_model = 2131492907;

    public static final int cardview_online_theme_preview_model = 2131492908;

    public static final int cardview_related_theme_list_model = 2131492909;

    public static final int cardview_theme_list_model = 2131492910;

    public static final int cardview_wallpaper_model = 2131492911;

    public static final int cardview_wallpapercat_model = 2131492912;

    public static final int cardview_wallpapercat_vertical_model = 2131492913;

    public static final int custom_bottom_dialog_layout = 2131492915;

    public static final int frag_walls = 2131492933;

    public static final int fragment_blank = 2131492934;

    public static final int fragment_downloads = 2131492936;

    public static final int fragment_filter_themes = 2131492937;

    public static final int fragment_status_saver = 2131492935;

    public static final int fragment_themes = 2131492938;

    public static final int get_started_activity = 2131492939;

    public static final int header_layout = 2131492940;

    public static final int pathitem = 2131493015;

    public static final int preview_wallpaper = 2131493032;

    public static final int projectlist = 2131493033;

    public static final int rating_dialog = 2131493034;

    public static final int record_video_model = 2131493035;

    public static final int row = 2131493036;

    public static final int rv_ad_unified = 2131493037;

    public static final int search_activity_wallpapers = 2131493038;

    public static final int shimmer_layout = 2131493042;

    public static final int shimmer_layout_header = 2131493043;

    public static final int slider_item = 2131493044;

    public static final int splash = 2131493045;

    public static final int status_mode = 2131493046;

    public static final int storage_permission_dialog = 2131493047;

    public static final int theme_detail_layout = 2131493049;

    public static final int transparent_progress_full_screen_layout = 2131493051;

    public static final int unpacking_dialog = 2131493052;

    public static final int wall_category_activity = 2131493053;
  }

  public static final class menu {
    private menu() {}

    public static final int darkmodemenu = 2131623936;

    public static final int mainmenu = 2131623937;

    public static final int searchmenu = 2131623939;

    public static final int theme_details_menu = 2131623940;

    public static final int themes_menu = 2131623941;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131689472;

    public static final int ic_launcher_background = 2131689473;

    public static final int ic_launcher_foreground = 2131689474;
  }

  public static final class raw {
    private raw() {}

    public static final int menu_items_json = 2131820546;

    public static final int ribbons = 2131820547;

    public static final int third_party_license_metadata = 2131820548;

    public static final int third_party_licenses = 2131820549;
  }

  public static final class string {
    private string() {}

    public static final int about_developer = 2131886107;

    public static final int ad = 2131886109;

    public static final int advertiser = 2131886110;

    public static final int allow_permissions = 2131886111;

    public static final int app_name = 2131886113;

    public static final int apply = 2131886115;

    public static final int banner_ad_unit_id = 2131886116;

    public static final int categories = 2131886123;

    public static final int continue_c = 2131886146;

    public static final int day_mode = 2131886158;

    public static final int day_night_mode = 2131886159;

    public static final int default_web_client_id = 2131886160;

    public static final int delete_all_themes = 2131886161;

    public static final int dev_note = 2131886162;

    public static final int download = 2131886163;

    public static final int download_size = 2131886164;

    public static final int exit = 2131886168;

    public static final int feedback = 2131886177;

    public static final int filename = 2131886179;

    public static final int filesize = 2131886180;

    public static final int firebase_database_url = 2131886181;

    public static final int follow_on_instagram = 2131886182;

    public static final int gcm_defaultSenderId = 2131886183;

    public static final int get_coins = 2131886184;

    public static final int google_api_key = 2131886185;

    public static final int google_app_id = 2131886186;

    public static final int google_crash_reporting_api_key = 2131886187;

    public static final int google_storage_bucket = 2131886188;

    public static final int heading = 2131886189;

    public static final int hello = 2131886190;

    public static final int hello_blank_fragment = 2131886191;

    public static final int i_have_read_and_agree_to_terms_of_services_and_privacy_policy = 2131886193;

    public static final int information = 2131886195;

    public static final int latest = 2131886197;

    public static final int loading_hd_wallpaper = 2131886201;

    public static final int lorem_ipsum_dolor_sit_amet_consectetur_adipiscing_elit_sed_do_eiusmod_tempor_incididunt_ut_labore_et_dolore_magna_aliqua_neque_aliquam_vestibulum_morbi_blandit_cursus_risus_at_ultrices = 2131886202;

    public static final int mode = 2131886241;

    public static final int more_apps = 2131886242;

    public static final int next = 2131886308;

    public static final int night_mode = 2131886309;

    public static final int no_coins_available = 2131886310;

    public static final int no_wallpapers_found_please_retry = 2131886312;

    public static final int not_found = 2131886313;

    public static final int only_supported_apps_will_turn_on_the_dark_mode_if_the_app_does_not_changes_its_theme_then_contact_the_app_owner = 2131886325;

    public static final int packing_theme = 2131886327;

    public static final int please_wait_this_may_take_few_seconds = 2131886333;

    public static final int popular = 2131886334;

    public static final int privacy_policy = 2131886337;

    public static final int project_id = 2131886338;

    public static final int rate = 2131886339;

    public static final int s_apply = 2131886347;

    public static final int search = 2131886348;

    public static final int select_mtz_theme = 2131886353;

    public static final int set_as_wallpaper = 2131886354;

    public static final int share = 2131886355;

    public static final int show_in_notification = 2131886356;

    public static final int tap_to_add_theme = 2131886361;

    public static final int test = 2131886362;

    public static final int textview = 2131886363;

    public static final int theme_swap = 2131886364;

    public static final int theme_title = 2131886365;

    public static final int todo = 2131886366;

    public static final int todo2 = 2131886367;

    public static final int todo3 = 2131886368;

    public static final int upload = 2131886382;

    public static final int watch_video_ad = 2131886385;

    public static final int watch_video_ad_to_get_get_10_coins_for_free_or_buy_coins = 2131886386;

    public static final int welcome_to = 2131886388;

    public static final int you_re_all_set = 2131886389;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme_NoActionBar = 2131951627;

    public static final int AppTheme_Splash = 2131951628;

    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131951856;

    public static final int Base_Widget_Design_TabLayout = 2131951870;

    public static final int MyDialogTheme = 2131951930;

    public static final int SheetDialog = 2131952056;

    public static final int ToolBarTheme = 2131952400;

    public static final int ToolbarFont = 2131952401;

    public static final int dlog = 2131952778;
  }

  public static final class xml {
    private xml() {}

    public static final int network_security_config = 2132082691;

    public static final int nnf_provider_paths = 2132082692;
  }
}
