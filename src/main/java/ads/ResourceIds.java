/*
 * Defines a flat table of 615 named int identifiers as public static final fields, with no
 * methods, no mutable state and no required call order. The values start at 0x7f090000 and rise by
 * exactly one per field in declaration order, ending at 0x7f090266, so no two fields share a
 * value. Fields are declared in plain character-code order of their names, which puts every name
 * that starts with an uppercase letter before any lowercase one. Each initializer is a constant
 * expression, so the compiler copies these numbers into every class that reads them, and those
 * classes keep the old numbers until they are recompiled.
 */
package ads;

/**
 * All members are static, so callers read them as ResourceIds.NAME without an instance, and
 * because they are compile-time constants they can serve directly as case labels in a switch over
 * an int. Since the class is final it cannot be subclassed, so a subclass cannot add or shadow any
 * of these ids.
 */
public final class ResourceIds {
	/**
	 * Any field's value equals 0x7f090000 plus its zero-based position in this list: ALT sits at
	 * position 0 with 0x7f090000, and CTRL, the ninth field, has 0x7f090008. In decimal the range
	 * runs from 2131296256 to 2131296870, all positive and below Integer.MAX_VALUE. A new name
	 * inserted at its sorted place keeps this rule only if every later value moves up by one, and
	 * any class compiled against the old numbers keeps them until rebuilt.
	 */
	public static final int ALT = 0x7f090000;
	public static final int BLOCK = 0x7f090001;
	public static final int BOTH = 0x7f090002;
	public static final int BOTTOM = 0x7f090003;
	/**
	 * The four names sharing this prefix take consecutive values 0x7f090004 to 0x7f090007. They
	 * follow BOTTOM because the character-code comparison at the second letter puts 'O' (0x4F)
	 * before 'a' (0x61). They precede CTRL because 'B' is below 'C'.
	 */
	public static final int BaseQuickAdapter_databinding_support = 0x7f090004;
	public static final int BaseQuickAdapter_dragging_support = 0x7f090005;
	public static final int BaseQuickAdapter_swiping_support = 0x7f090006;
	public static final int BaseQuickAdapter_viewholder_support = 0x7f090007;
	public static final int CTRL = 0x7f090008;
	public static final int FUNCTION = 0x7f090009;
	public static final int LEFT = 0x7f09000a;
	public static final int META = 0x7f09000b;
	/**
	 * NONE, at 0x7f09000c, and the lowercase none, at 0x7f09011c, are separate fields because Java
	 * identifiers are case-sensitive. Referencing the wrong case compiles without error but yields
	 * a different number.
	 */
	public static final int NONE = 0x7f09000c;
	public static final int NORMAL = 0x7f09000d;
	public static final int RIGHT = 0x7f09000e;
	public static final int SELECT = 0x7f09000f;
	public static final int SHIFT = 0x7f090010;
	public static final int SYM = 0x7f090011;
	public static final int TOP = 0x7f090012;
	/**
	 * TRIANGLE, at 0x7f090013, is the last uppercase-initial name. The next field, action0, starts
	 * the lowercase run at 0x7f090014, because every uppercase letter code (0x41 to 0x5A) is below
	 * every lowercase one (0x61 to 0x7A).
	 */
	public static final int TRIANGLE = 0x7f090013;
	public static final int action0 = 0x7f090014;
	public static final int action_bar = 0x7f090015;
	public static final int action_bar_activity_content = 0x7f090016;
	public static final int action_bar_container = 0x7f090017;
	public static final int action_bar_root = 0x7f090018;
	public static final int action_bar_spinner = 0x7f090019;
	public static final int action_bar_subtitle = 0x7f09001a;
	public static final int action_bar_title = 0x7f09001b;
	public static final int action_container = 0x7f09001c;
	public static final int action_context_bar = 0x7f09001d;
	public static final int action_divider = 0x7f09001e;
	public static final int action_image = 0x7f09001f;
	public static final int action_menu_divider = 0x7f090020;
	public static final int action_menu_presenter = 0x7f090021;
	public static final int action_mode_bar = 0x7f090022;
	public static final int action_mode_bar_stub = 0x7f090023;
	public static final int action_mode_close_button = 0x7f090024;
	public static final int action_text = 0x7f090025;
	public static final int actions = 0x7f090026;
	public static final int activity_chooser_view_content = 0x7f090027;
	public static final int add = 0x7f090028;
	public static final int agentweb_webview_id = 0x7f090029;
	public static final int alertTitle = 0x7f09002a;
	public static final int all = 0x7f09002b;
	public static final int always = 0x7f09002c;
	public static final int aplaycntView = 0x7f09002d;
	/**
	 * The eleven names with this prefix occupy the contiguous range 0x7f09002e to 0x7f090038.
	 * Sorting groups shared prefixes together, so the values of such a group always form an
	 * unbroken run.
	 */
	public static final int appdownloader_action = 0x7f09002e;
	public static final int appdownloader_desc = 0x7f09002f;
	public static final int appdownloader_download_progress = 0x7f090030;
	public static final int appdownloader_download_size = 0x7f090031;
	public static final int appdownloader_download_status = 0x7f090032;
	public static final int appdownloader_download_success = 0x7f090033;
	public static final int appdownloader_download_success_size = 0x7f090034;
	public static final int appdownloader_download_success_status = 0x7f090035;
	public static final int appdownloader_download_text = 0x7f090036;
	public static final int appdownloader_icon = 0x7f090037;
	public static final int appdownloader_root = 0x7f090038;
	public static final int artistView = 0x7f090039;
	public static final int async = 0x7f09003a;
	public static final int auto = 0x7f09003b;
	public static final int backBtn = 0x7f09003c;
	public static final int banner = 0x7f09003d;
	public static final int bannerContainer = 0x7f09003e;
	public static final int bannerDefaultImage = 0x7f09003f;
	public static final int bannerTitle = 0x7f090040;
	public static final int bannerViewPager = 0x7f090041;
	public static final int barrier = 0x7f090042;
	public static final int beginning = 0x7f090043;
	public static final int bgImg = 0x7f090044;
	public static final int blocking = 0x7f090045;
	public static final int both_month_week_view = 0x7f090046;
	/**
	 * This lowercase bottom, at 0x7f090047, is a different field from BOTTOM at 0x7f090003. Code
	 * that compares an int against one of them will not match the other.
	 */
	public static final int bottom = 0x7f090047;
	public static final int bottomBtn = 0x7f090048;
	public static final int bottomTextView = 0x7f090049;
	public static final int bottomView = 0x7f09004a;
	public static final int buttonPanel = 0x7f09004b;
	public static final int calendarLayout = 0x7f09004c;
	public static final int calendarView = 0x7f09004d;
	public static final int cancelBtn = 0x7f09004e;
	public static final int cancelView = 0x7f09004f;
	public static final int cancel_action = 0x7f090050;
	public static final int cashBtn = 0x7f090051;
	public static final int center = 0x7f090052;
	public static final int center_crop = 0x7f090053;
	public static final int center_horizontal = 0x7f090054;
	public static final int center_inside = 0x7f090055;
	public static final int center_vertical = 0x7f090056;
	public static final int chains = 0x7f090057;
	public static final int checkbox = 0x7f090058;
	public static final int chouBtn = 0x7f090059;
	public static final int chronometer = 0x7f09005a;
	public static final int circleIndicator = 0x7f09005b;
	public static final int circularProgressBar = 0x7f09005c;
	public static final int clip_horizontal = 0x7f09005d;
	public static final int clip_vertical = 0x7f09005e;
	public static final int collapseActionView = 0x7f09005f;
	public static final int container = 0x7f090060;
	public static final int content = 0x7f090061;
	public static final int contentPanel = 0x7f090062;
	public static final int contentView = 0x7f090063;
	public static final int coordinator = 0x7f090064;
	public static final int countView = 0x7f090065;
	public static final int custom = 0x7f090066;
	public static final int customPanel = 0x7f090067;
	public static final int dayView = 0x7f090068;
	public static final int decor_content_parent = 0x7f090069;
	public static final int default_activity_button = 0x7f09006a;
	public static final int default_mode = 0x7f09006b;
	public static final int descriptionView = 0x7f09006c;
	public static final int design_bottom_sheet = 0x7f09006d;
	public static final int design_menu_item_action_area = 0x7f09006e;
	public static final int design_menu_item_action_area_stub = 0x7f09006f;
	public static final int design_menu_item_text = 0x7f090070;
	public static final int design_navigation_view = 0x7f090071;
	public static final int dialog_view = 0x7f090072;
	public static final int dialog_view_bg = 0x7f090073;
	public static final int dialog_view_bg_toast = 0x7f090074;
	public static final int dialog_window_background = 0x7f090075;
	public static final int dimensions = 0x7f090076;
	public static final int direct = 0x7f090077;
	public static final int disableHome = 0x7f090078;
	public static final int disabled = 0x7f090079;
	public static final int editLayout = 0x7f09007a;
	public static final int editView = 0x7f09007b;
	public static final int edit_query = 0x7f09007c;
	public static final int emptyLayout = 0x7f09007d;
	public static final int end = 0x7f09007e;
	public static final int end_padder = 0x7f09007f;
	/**
	 * enter1 through enter8 take 0x7f090080 through 0x7f090087, so enterN equals 0x7f09007f plus
	 * N. For example, enter5 is 0x7f09007f + 5 = 0x7f090084.
	 */
	public static final int enter1 = 0x7f090080;
	public static final int enter2 = 0x7f090081;
	public static final int enter3 = 0x7f090082;
	public static final int enter4 = 0x7f090083;
	public static final int enter5 = 0x7f090084;
	public static final int enter6 = 0x7f090085;
	public static final int enter7 = 0x7f090086;
	public static final int enter8 = 0x7f090087;
	/**
	 * enterAlways sorts after enter8 because 'A' (0x41) is above '8' (0x39). Digit-suffixed names
	 * therefore come before letter-suffixed names that share the same stem.
	 */
	public static final int enterAlways = 0x7f090088;
	public static final int enterAlwaysCollapsed = 0x7f090089;
	public static final int enterView = 0x7f09008a;
	public static final int exitUntilCollapsed = 0x7f09008b;
	public static final int expand = 0x7f09008c;
	public static final int expand_activities_button = 0x7f09008d;
	public static final int expanded_menu = 0x7f09008e;
	public static final int fill = 0x7f09008f;
	public static final int fill_horizontal = 0x7f090090;
	public static final int fill_vertical = 0x7f090091;
	public static final int filled = 0x7f090092;
	public static final int first_day_of_month = 0x7f090093;
	public static final int fit_center = 0x7f090094;
	public static final int fit_end = 0x7f090095;
	public static final int fit_start = 0x7f090096;
	public static final int fit_xy = 0x7f090097;
	public static final int fixed = 0x7f090098;
	public static final int flowlayout = 0x7f090099;
	public static final int forever = 0x7f09009a;
	public static final int fragmentLayout = 0x7f09009b;
	public static final int frameContent = 0x7f09009c;
	public static final int gdt_splash_layout = 0x7f09009d;
	public static final int ghost_view = 0x7f09009e;
	public static final int glide_custom_view_target_tag = 0x7f09009f;
	public static final int gone = 0x7f0900a0;
	public static final int group_divider = 0x7f0900a1;
	public static final int groups = 0x7f0900a2;
	public static final int home = 0x7f0900a3;
	public static final int homeAsUp = 0x7f0900a4;
	public static final int homeTabLayout = 0x7f0900a5;
	public static final int horizontalProgressBar = 0x7f0900a6;
	public static final int hotLayout = 0x7f0900a7;
	public static final int icon = 0x7f0900a8;
	public static final int icon_group = 0x7f0900a9;
	public static final int ifRoom = 0x7f0900aa;
	public static final int image = 0x7f0900ab;
	public static final int imageStatus = 0x7f0900ac;
	/**
	 * imgLayout1 to imgLayout3 (0x7f0900ad to 0x7f0900af) come before imgTextView1 to imgTextView3
	 * (0x7f0900b0 to 0x7f0900b2) because 'L' is below 'T'. imgView, at 0x7f0900b3, precedes
	 * imgView1 because a name that is a prefix of another always sorts first.
	 */
	public static final int imgLayout1 = 0x7f0900ad;
	public static final int imgLayout2 = 0x7f0900ae;
	public static final int imgLayout3 = 0x7f0900af;
	public static final int imgTextView1 = 0x7f0900b0;
	public static final int imgTextView2 = 0x7f0900b1;
	public static final int imgTextView3 = 0x7f0900b2;
	public static final int imgView = 0x7f0900b3;
	public static final int imgView1 = 0x7f0900b4;
	public static final int imgView2 = 0x7f0900b5;
	public static final int imgView3 = 0x7f0900b6;
	/**
	 * The img_notify names start at 0x7f0900b7, after imgView3, because '_' (0x5F) is above every
	 * uppercase letter such as 'V' (0x56). The immersion names follow them because 'm' is above
	 * 'g' at the third character.
	 */
	public static final int img_notifyClose = 0x7f0900b7;
	public static final int img_notifyFavorite = 0x7f0900b8;
	public static final int img_notifyIcon = 0x7f0900b9;
	public static final int img_notifyLyrics = 0x7f0900ba;
	public static final int img_notifyNext = 0x7f0900bb;
	public static final int img_notifyPlayOrPause = 0x7f0900bc;
	public static final int img_notifyPre = 0x7f0900bd;
	public static final int immersion_fits_layout_overlap = 0x7f0900be;
	public static final int immersion_navigation_bar_view = 0x7f0900bf;
	public static final int immersion_status_bar_view = 0x7f0900c0;
	public static final int indicatorInside = 0x7f0900c1;
	public static final int info = 0x7f0900c2;
	public static final int introView = 0x7f0900c3;
	public static final int introductionView = 0x7f0900c4;
	public static final int invisible = 0x7f0900c5;
	public static final int italic = 0x7f0900c6;
	public static final int item_touch_helper_previous_elevation = 0x7f0900c7;
	public static final int ivLeftShow = 0x7f0900c8;
	public static final int iv_tab_icon = 0x7f0900c9;
	public static final int labeled = 0x7f0900ca;
	public static final int largeLabel = 0x7f0900cb;
	public static final int lastView = 0x7f0900cc;
	public static final int last_select_day = 0x7f0900cd;
	public static final int last_select_day_ignore_current = 0x7f0900ce;
	/**
	 * layou0, at 0x7f0900cf, precedes layout1 because '0' (0x30) is below 't' (0x74) at the sixth
	 * character. layout1 through layout9 then run from 0x7f0900d0 to 0x7f0900d8, so layoutN equals
	 * 0x7f0900cf plus N. layoutCenter follows layout9 since 'C' is above '9'.
	 */
	public static final int layou0 = 0x7f0900cf;
	public static final int layout1 = 0x7f0900d0;
	public static final int layout2 = 0x7f0900d1;
	public static final int layout3 = 0x7f0900d2;
	public static final int layout4 = 0x7f0900d3;
	public static final int layout5 = 0x7f0900d4;
	public static final int layout6 = 0x7f0900d5;
	public static final int layout7 = 0x7f0900d6;
	public static final int layout8 = 0x7f0900d7;
	public static final int layout9 = 0x7f0900d8;
	public static final int layoutCenter = 0x7f0900d9;
	public static final int lcv_circleload = 0x7f0900da;
	/**
	 * left, at 0x7f0900db, is distinct from LEFT at 0x7f09000a. The two differ only in case, so a
	 * lookup that ignored case could not tell them apart.
	 */
	public static final int left = 0x7f0900db;
	public static final int line = 0x7f0900dc;
	public static final int line1 = 0x7f0900dd;
	public static final int line3 = 0x7f0900de;
	public static final int linearView = 0x7f0900df;
	public static final int listMode = 0x7f0900e0;
	public static final int list_item = 0x7f0900e1;
	public static final int ll_custom_button = 0x7f0900e2;
	public static final int ll_custom_button2 = 0x7f0900e3;
	public static final int ll_tap = 0x7f0900e4;
	public static final int ll_week = 0x7f0900e5;
	public static final int load_more_load_end_view = 0x7f0900e6;
	public static final int load_more_load_fail_view = 0x7f0900e7;
	public static final int load_more_loading_view = 0x7f0900e8;
	public static final int loadingView = 0x7f0900e9;
	public static final int loading_progress = 0x7f0900ea;
	public static final int loading_text = 0x7f0900eb;
	public static final int lock = 0x7f0900ec;
	public static final int lock1 = 0x7f0900ed;
	public static final int lock2 = 0x7f0900ee;
	public static final int lock3 = 0x7f0900ef;
	public static final int lockBtn = 0x7f0900f0;
	public static final int loginBtn = 0x7f0900f1;
	public static final int loginLayout = 0x7f0900f2;
	public static final int loginOutBtn = 0x7f0900f3;
	public static final int lookBtn = 0x7f0900f4;
	public static final int lv_circularring = 0x7f0900f5;
	public static final int mainframe_error_container_id = 0x7f0900f6;
	public static final int mainframe_error_viewsub_id = 0x7f0900f7;
	public static final int masked = 0x7f0900f8;
	public static final int matrix = 0x7f0900f9;
	/**
	 * The fifteen names with this prefix occupy 0x7f0900fa to 0x7f090108 without gaps.
	 * md_button_layout leads the group because 'l' is the lowest letter following md_button_ among
	 * its members.
	 */
	public static final int md_button_layout = 0x7f0900fa;
	public static final int md_button_negative = 0x7f0900fb;
	public static final int md_button_neutral = 0x7f0900fc;
	public static final int md_button_positive = 0x7f0900fd;
	public static final int md_checkbox_prompt = 0x7f0900fe;
	public static final int md_control = 0x7f0900ff;
	public static final int md_icon_title = 0x7f090100;
	public static final int md_recyclerview_content = 0x7f090101;
	public static final int md_root = 0x7f090102;
	public static final int md_scrollview_content = 0x7f090103;
	public static final int md_scrollview_frame_content = 0x7f090104;
	public static final int md_text_message = 0x7f090105;
	public static final int md_text_title = 0x7f090106;
	public static final int md_title = 0x7f090107;
	public static final int md_title_layout = 0x7f090108;
	public static final int media_actions = 0x7f090109;
	public static final int message = 0x7f09010a;
	public static final int middle = 0x7f09010b;
	public static final int mini = 0x7f09010c;
	public static final int mode_all = 0x7f09010d;
	public static final int mode_fix = 0x7f09010e;
	public static final int mode_only_current = 0x7f09010f;
	public static final int mon = 0x7f090110;
	public static final int more_icon = 0x7f090111;
	public static final int more_text = 0x7f090112;
	public static final int mtrl_child_content_container = 0x7f090113;
	public static final int mtrl_internal_children_alpha_tag = 0x7f090114;
	public static final int multi_mode = 0x7f090115;
	public static final int multiply = 0x7f090116;
	public static final int nameView = 0x7f090117;
	public static final int navigation_header_container = 0x7f090118;
	public static final int navpicView = 0x7f090119;
	public static final int nestedScrollView = 0x7f09011a;
	public static final int never = 0x7f09011b;
	/**
	 * none and normal here, at 0x7f09011c and 0x7f09011d, mirror NONE and NORMAL at 0x7f09000c and
	 * 0x7f09000d. Each pair is exactly 0x110 apart, because both pairs are adjacent in their own
	 * run.
	 */
	public static final int none = 0x7f09011c;
	public static final int normal = 0x7f09011d;
	public static final int notification_background = 0x7f09011e;
	public static final int notification_main_column = 0x7f09011f;
	public static final int notification_main_column_container = 0x7f090120;
	public static final int numIndicator = 0x7f090121;
	public static final int numIndicatorInside = 0x7f090122;
	public static final int numStyle = 0x7f090123;
	public static final int numStyleEdit = 0x7f090124;
	public static final int only_month_view = 0x7f090125;
	public static final int only_week_view = 0x7f090126;
	public static final int outline = 0x7f090127;
	public static final int packed = 0x7f090128;
	public static final int parallax = 0x7f090129;
	public static final int parent = 0x7f09012a;
	public static final int parentPanel = 0x7f09012b;
	public static final int parent_matrix = 0x7f09012c;
	public static final int percent = 0x7f09012d;
	public static final int phoneEdit = 0x7f09012e;
	public static final int pin = 0x7f09012f;
	public static final int playLayout = 0x7f090130;
	public static final int playOrPauseBtn = 0x7f090131;
	public static final int progressBar = 0x7f090132;
	public static final int progress_circular = 0x7f090133;
	public static final int progress_horizontal = 0x7f090134;
	public static final int progress_wheel = 0x7f090135;
	public static final int radio = 0x7f090136;
	public static final int range_mode = 0x7f090137;
	public static final int rdv_right = 0x7f090138;
	public static final int recyclerView = 0x7f090139;
	/**
	 * right, at 0x7f09013a, is separate from RIGHT at 0x7f09000e. Only the exact-case name yields
	 * each value.
	 */
	public static final int right = 0x7f09013a;
	public static final int right_icon = 0x7f09013b;
	public static final int right_side = 0x7f09013c;
	public static final int rootLayout = 0x7f09013d;
	public static final int rtv_msg_tip = 0x7f09013e;
	public static final int sat = 0x7f09013f;
	public static final int saveBtn = 0x7f090140;
	public static final int save_image_matrix = 0x7f090141;
	public static final int save_non_transition_alpha = 0x7f090142;
	public static final int save_scale_type = 0x7f090143;
	public static final int screen = 0x7f090144;
	public static final int scroll = 0x7f090145;
	public static final int scrollIndicatorDown = 0x7f090146;
	public static final int scrollIndicatorUp = 0x7f090147;
	public static final int scrollView = 0x7f090148;
	public static final int scrollable = 0x7f090149;
	public static final int searchBtn = 0x7f09014a;
	public static final int search_badge = 0x7f09014b;
	public static final int search_bar = 0x7f09014c;
	public static final int search_button = 0x7f09014d;
	public static final int search_close_btn = 0x7f09014e;
	public static final int search_edit_frame = 0x7f09014f;
	public static final int search_go_btn = 0x7f090150;
	public static final int search_mag_icon = 0x7f090151;
	public static final int search_plate = 0x7f090152;
	public static final int search_src_text = 0x7f090153;
	public static final int search_voice_btn = 0x7f090154;
	public static final int selectLayout = 0x7f090155;
	public static final int select_dialog_listview = 0x7f090156;
	public static final int selected = 0x7f090157;
	public static final int sendBtn = 0x7f090158;
	public static final int shortcut = 0x7f090159;
	public static final int showCustom = 0x7f09015a;
	public static final int showHome = 0x7f09015b;
	public static final int showTitle = 0x7f09015c;
	public static final int shrink = 0x7f09015d;
	public static final int signDay = 0x7f09015e;
	public static final int signInBtn = 0x7f09015f;
	public static final int signInDays = 0x7f090160;
	public static final int signNextDay = 0x7f090161;
	public static final int sign_in_layout_bg = 0x7f090162;
	public static final int single_mode = 0x7f090163;
	/**
	 * size0 through size8 take 0x7f090164 through 0x7f09016c, so sizeN equals 0x7f090164 plus N.
	 * sizeLayout and sizeView follow size8 because uppercase letters are above digits, and
	 * sizeView precedes sizeView1 and sizeView2 as their prefix.
	 */
	public static final int size0 = 0x7f090164;
	public static final int size1 = 0x7f090165;
	public static final int size2 = 0x7f090166;
	public static final int size3 = 0x7f090167;
	public static final int size4 = 0x7f090168;
	public static final int size5 = 0x7f090169;
	public static final int size6 = 0x7f09016a;
	public static final int size7 = 0x7f09016b;
	public static final int size8 = 0x7f09016c;
	public static final int sizeLayout = 0x7f09016d;
	public static final int sizeView = 0x7f09016e;
	public static final int sizeView1 = 0x7f09016f;
	public static final int sizeView2 = 0x7f090170;
	public static final int skip_view = 0x7f090171;
	public static final int smallLabel = 0x7f090172;
	public static final int snackbar_action = 0x7f090173;
	public static final int snackbar_text = 0x7f090174;
	public static final int snap = 0x7f090175;
	public static final int snapMargins = 0x7f090176;
	public static final int songNameView = 0x7f090177;
	public static final int spacer = 0x7f090178;
	public static final int speedOne = 0x7f090179;
	public static final int speedTwo = 0x7f09017a;
	public static final int splash_container = 0x7f09017b;
	public static final int splash_container_gdt = 0x7f09017c;
	public static final int splash_holder = 0x7f09017d;
	public static final int split_action_bar = 0x7f09017e;
	public static final int spread = 0x7f09017f;
	public static final int spread_inside = 0x7f090180;
	public static final int src_atop = 0x7f090181;
	public static final int src_in = 0x7f090182;
	public static final int src_over = 0x7f090183;
	public static final int standard = 0x7f090184;
	public static final int start = 0x7f090185;
	public static final int status_bar_latest_event_content = 0x7f090186;
	public static final int stretch = 0x7f090187;
	public static final int subTitleView = 0x7f090188;
	public static final int subTitleViewTop = 0x7f090189;
	public static final int submenuarrow = 0x7f09018a;
	public static final int submit_area = 0x7f09018b;
	public static final int sun = 0x7f09018c;
	public static final int sureBtn = 0x7f09018d;
	public static final int tabMode = 0x7f09018e;
	public static final int tag_transition_group = 0x7f09018f;
	public static final int tag_unhandled_key_event_manager = 0x7f090190;
	public static final int tag_unhandled_key_listeners = 0x7f090191;
	public static final int text = 0x7f090192;
	/**
	 * The bare name text, at 0x7f090192, sorts ahead of every text-prefixed name. text0 through
	 * text8 then take 0x7f090193 through 0x7f09019b, so textN equals 0x7f090193 plus N.
	 */
	public static final int text0 = 0x7f090193;
	public static final int text1 = 0x7f090194;
	public static final int text2 = 0x7f090195;
	public static final int text3 = 0x7f090196;
	public static final int text4 = 0x7f090197;
	public static final int text5 = 0x7f090198;
	public static final int text6 = 0x7f090199;
	public static final int text7 = 0x7f09019a;
	public static final int text8 = 0x7f09019b;
	public static final int textLayout = 0x7f09019c;
	public static final int textSpacerNoButtons = 0x7f09019d;
	public static final int textSpacerNoTitle = 0x7f09019e;
	public static final int textStart = 0x7f09019f;
	public static final int text_input_password_toggle = 0x7f0901a0;
	public static final int textinput_counter = 0x7f0901a1;
	public static final int textinput_error = 0x7f0901a2;
	public static final int textinput_helper_text = 0x7f0901a3;
	public static final int time = 0x7f0901a4;
	public static final int timeView = 0x7f0901a5;
	public static final int title = 0x7f0901a6;
	/**
	 * title sits at 0x7f0901a6, and title0 through title8 take 0x7f0901a7 through 0x7f0901af, so
	 * titleN equals 0x7f0901a7 plus N. titleDividerNoCustom comes next because 'D' is above '8'.
	 */
	public static final int title0 = 0x7f0901a7;
	public static final int title1 = 0x7f0901a8;
	public static final int title2 = 0x7f0901a9;
	public static final int title3 = 0x7f0901aa;
	public static final int title4 = 0x7f0901ab;
	public static final int title5 = 0x7f0901ac;
	public static final int title6 = 0x7f0901ad;
	public static final int title7 = 0x7f0901ae;
	public static final int title8 = 0x7f0901af;
	public static final int titleDividerNoCustom = 0x7f0901b0;
	public static final int titleImgView = 0x7f0901b1;
	public static final int titleLayout = 0x7f0901b2;
	public static final int titleTextView = 0x7f0901b3;
	public static final int titleView = 0x7f0901b4;
	public static final int title_template = 0x7f0901b5;
	public static final int toastBackgroundView = 0x7f0901b6;
	/**
	 * top, at 0x7f0901b7, is distinct from TOP at 0x7f090012. top_layout, at 0x7f0901bc, falls
	 * after topView because '_' is above 'V', yet before topbarLayout because '_' is below 'b'.
	 */
	public static final int top = 0x7f0901b7;
	public static final int topLayout = 0x7f0901b8;
	public static final int topPanel = 0x7f0901b9;
	public static final int topTextView = 0x7f0901ba;
	public static final int topView = 0x7f0901bb;
	public static final int top_layout = 0x7f0901bc;
	public static final int topbarLayout = 0x7f0901bd;
	public static final int totalView = 0x7f0901be;
	public static final int touch_outside = 0x7f0901bf;
	public static final int touxiangView = 0x7f0901c0;
	public static final int transition_current_scene = 0x7f0901c1;
	public static final int transition_layout_save = 0x7f0901c2;
	public static final int transition_position = 0x7f0901c3;
	public static final int transition_scene_layoutid_cache = 0x7f0901c4;
	public static final int transition_transform = 0x7f0901c5;
	/**
	 * The names with this prefix form the largest contiguous group, 112 fields from 0x7f0901c6 to
	 * 0x7f090235. Adding or removing one inside it would shift every value from that point to the
	 * end of the table.
	 */
	public static final int tt_ad_logo = 0x7f0901c6;
	public static final int tt_battery_time_layout = 0x7f0901c7;
	public static final int tt_browser_download_btn = 0x7f0901c8;
	public static final int tt_browser_download_btn_stub = 0x7f0901c9;
	public static final int tt_browser_progress = 0x7f0901ca;
	public static final int tt_browser_titlebar_dark_view_stub = 0x7f0901cb;
	public static final int tt_browser_titlebar_view_stub = 0x7f0901cc;
	public static final int tt_browser_webview = 0x7f0901cd;
	public static final int tt_browser_webview_loading = 0x7f0901ce;
	public static final int tt_click_lower_non_content_layout = 0x7f0901cf;
	public static final int tt_click_upper_non_content_layout = 0x7f0901d0;
	public static final int tt_column_line = 0x7f0901d1;
	public static final int tt_comment_backup = 0x7f0901d2;
	public static final int tt_comment_vertical = 0x7f0901d3;
	public static final int tt_dislike_header_back = 0x7f0901d4;
	public static final int tt_dislike_header_tv = 0x7f0901d5;
	public static final int tt_dislike_title_content = 0x7f0901d6;
	public static final int tt_filer_words_lv = 0x7f0901d7;
	public static final int tt_filer_words_lv_second = 0x7f0901d8;
	public static final int tt_image = 0x7f0901d9;
	public static final int tt_insert_ad_img = 0x7f0901da;
	public static final int tt_insert_ad_logo = 0x7f0901db;
	public static final int tt_insert_ad_text = 0x7f0901dc;
	public static final int tt_insert_dislike_icon_img = 0x7f0901dd;
	public static final int tt_insert_express_ad_fl = 0x7f0901de;
	public static final int tt_insert_express_dislike_icon_img = 0x7f0901df;
	public static final int tt_install_btn_no = 0x7f0901e0;
	public static final int tt_install_btn_yes = 0x7f0901e1;
	public static final int tt_install_content = 0x7f0901e2;
	public static final int tt_install_title = 0x7f0901e3;
	public static final int tt_item_arrow = 0x7f0901e4;
	public static final int tt_item_tv = 0x7f0901e5;
	public static final int tt_message = 0x7f0901e6;
	public static final int tt_native_video_container = 0x7f0901e7;
	public static final int tt_native_video_frame = 0x7f0901e8;
	public static final int tt_native_video_img_cover = 0x7f0901e9;
	public static final int tt_native_video_img_cover_viewStub = 0x7f0901ea;
	public static final int tt_native_video_img_id = 0x7f0901eb;
	public static final int tt_native_video_layout = 0x7f0901ec;
	public static final int tt_native_video_play = 0x7f0901ed;
	public static final int tt_native_video_titlebar = 0x7f0901ee;
	public static final int tt_negtive = 0x7f0901ef;
	public static final int tt_playable_ad_close = 0x7f0901f0;
	public static final int tt_playable_ad_close_layout = 0x7f0901f1;
	public static final int tt_positive = 0x7f0901f2;
	public static final int tt_rb_score = 0x7f0901f3;
	public static final int tt_rb_score_backup = 0x7f0901f4;
	public static final int tt_reward_ad_appname = 0x7f0901f5;
	public static final int tt_reward_ad_appname_backup = 0x7f0901f6;
	public static final int tt_reward_ad_countdown = 0x7f0901f7;
	public static final int tt_reward_ad_download = 0x7f0901f8;
	public static final int tt_reward_ad_download_backup = 0x7f0901f9;
	public static final int tt_reward_ad_download_layout = 0x7f0901fa;
	public static final int tt_reward_ad_icon = 0x7f0901fb;
	public static final int tt_reward_ad_icon_backup = 0x7f0901fc;
	public static final int tt_reward_browser_webview = 0x7f0901fd;
	public static final int tt_reward_full_endcard_backup = 0x7f0901fe;
	public static final int tt_reward_root = 0x7f0901ff;
	public static final int tt_rl_download = 0x7f090200;
	public static final int tt_root_view = 0x7f090201;
	public static final int tt_splash_ad_gif = 0x7f090202;
	public static final int tt_splash_skip_btn = 0x7f090203;
	public static final int tt_splash_video_ad_mute = 0x7f090204;
	public static final int tt_splash_video_container = 0x7f090205;
	public static final int tt_title = 0x7f090206;
	public static final int tt_titlebar_back = 0x7f090207;
	public static final int tt_titlebar_close = 0x7f090208;
	public static final int tt_titlebar_title = 0x7f090209;
	public static final int tt_video_ad_bottom_layout = 0x7f09020a;
	public static final int tt_video_ad_button = 0x7f09020b;
	public static final int tt_video_ad_button_draw = 0x7f09020c;
	public static final int tt_video_ad_close = 0x7f09020d;
	public static final int tt_video_ad_close_layout = 0x7f09020e;
	public static final int tt_video_ad_cover = 0x7f09020f;
	public static final int tt_video_ad_cover_center_layout = 0x7f090210;
	public static final int tt_video_ad_cover_center_layout_draw = 0x7f090211;
	/**
	 * tt_video_ad_covers follows tt_video_ad_cover_center_layout_draw because, after the shared
	 * tt_video_ad_cover, '_' (0x5F) is below 's' (0x73). The underscore-continued names therefore
	 * take the lower values 0x7f090210 and 0x7f090211, and covers takes 0x7f090212.
	 */
	public static final int tt_video_ad_covers = 0x7f090212;
	public static final int tt_video_ad_finish_cover_image = 0x7f090213;
	public static final int tt_video_ad_full_screen = 0x7f090214;
	public static final int tt_video_ad_logo_image = 0x7f090215;
	public static final int tt_video_ad_mute = 0x7f090216;
	public static final int tt_video_ad_mute_layout = 0x7f090217;
	public static final int tt_video_ad_name = 0x7f090218;
	public static final int tt_video_ad_replay = 0x7f090219;
	public static final int tt_video_back = 0x7f09021a;
	public static final int tt_video_btn_ad_image_tv = 0x7f09021b;
	public static final int tt_video_close = 0x7f09021c;
	public static final int tt_video_current_time = 0x7f09021d;
	public static final int tt_video_draw_layout_viewStub = 0x7f09021e;
	public static final int tt_video_fullscreen_back = 0x7f09021f;
	public static final int tt_video_loading_cover_image = 0x7f090220;
	public static final int tt_video_loading_progress = 0x7f090221;
	public static final int tt_video_loading_retry = 0x7f090222;
	public static final int tt_video_loading_retry_layout = 0x7f090223;
	public static final int tt_video_play = 0x7f090224;
	public static final int tt_video_progress = 0x7f090225;
	public static final int tt_video_retry = 0x7f090226;
	public static final int tt_video_retry_des = 0x7f090227;
	public static final int tt_video_reward_bar = 0x7f090228;
	public static final int tt_video_reward_container = 0x7f090229;
	public static final int tt_video_seekbar = 0x7f09022a;
	public static final int tt_video_skip_ad_btn = 0x7f09022b;
	public static final int tt_video_time_left_time = 0x7f09022c;
	public static final int tt_video_time_play = 0x7f09022d;
	public static final int tt_video_title = 0x7f09022e;
	public static final int tt_video_top_layout = 0x7f09022f;
	public static final int tt_video_top_title = 0x7f090230;
	public static final int tt_video_traffic_continue_play_btn = 0x7f090231;
	public static final int tt_video_traffic_continue_play_tv = 0x7f090232;
	public static final int tt_video_traffic_tip_layout = 0x7f090233;
	public static final int tt_video_traffic_tip_layout_viewStub = 0x7f090234;
	public static final int tt_video_traffic_tip_tv = 0x7f090235;
	/**
	 * tvShow and tvShowToast, at 0x7f090236 and 0x7f090237, come after every tt_ name because 'v'
	 * is above 't'. They come before tv_add_like because 'S' is below '_'.
	 */
	public static final int tvShow = 0x7f090236;
	public static final int tvShowToast = 0x7f090237;
	public static final int tv_add_like = 0x7f090238;
	public static final int tv_add_unlike = 0x7f090239;
	public static final int tv_prompt = 0x7f09023a;
	public static final int tv_show = 0x7f09023b;
	public static final int tv_tab_title = 0x7f09023c;
	public static final int txt_notifyArtistName = 0x7f09023d;
	public static final int txt_notifySongName = 0x7f09023e;
	public static final int uniform = 0x7f09023f;
	public static final int unlabeled = 0x7f090240;
	public static final int up = 0x7f090241;
	public static final int updateLayout = 0x7f090242;
	public static final int updateView = 0x7f090243;
	public static final int useLogo = 0x7f090244;
	public static final int view1 = 0x7f090245;
	public static final int view2 = 0x7f090246;
	public static final int view3 = 0x7f090247;
	public static final int viewPager = 0x7f090248;
	public static final int view_offset_helper = 0x7f090249;
	public static final int visible = 0x7f09024a;
	public static final int vp_month = 0x7f09024b;
	public static final int vp_week = 0x7f09024c;
	public static final int webLayout = 0x7f09024d;
	/**
	 * webRootLayout and webView, at 0x7f09024e and 0x7f09024f, precede web_parent_layout_id at
	 * 0x7f090250. Here too an uppercase letter after the shared stem sorts below an underscore.
	 */
	public static final int webRootLayout = 0x7f09024e;
	public static final int webView = 0x7f09024f;
	public static final int web_parent_layout_id = 0x7f090250;
	public static final int weixinBtn = 0x7f090251;
	public static final int weixinBtnLine = 0x7f090252;
	public static final int withText = 0x7f090253;
	public static final int wrap = 0x7f090254;
	public static final int wrap_content = 0x7f090255;
	public static final int wv_wrong = 0x7f090256;
	public static final int yhLayout = 0x7f090257;
	public static final int you1 = 0x7f090258;
	public static final int you2 = 0x7f090259;
	public static final int ysLayout = 0x7f09025a;
	/**
	 * These names are sorted by character code, not by numeric value. After yuan1 (0x7f09025b)
	 * come yuan100 and yuan100Layout, because '0' (0x30) is below 'L' (0x4C), and only then
	 * yuan1Layout at 0x7f09025e. yuan20 at 0x7f09025f follows it since '2' is above '1'.
	 */
	public static final int yuan1 = 0x7f09025b;
	public static final int yuan100 = 0x7f09025c;
	public static final int yuan100Layout = 0x7f09025d;
	public static final int yuan1Layout = 0x7f09025e;
	public static final int yuan20 = 0x7f09025f;
	public static final int yuan200 = 0x7f090260;
	public static final int yuan200Layout = 0x7f090261;
	public static final int yuan20Layout = 0x7f090262;
	public static final int yuan50 = 0x7f090263;
	public static final int yuan50Layout = 0x7f090264;
	public static final int zhifubaoBtn = 0x7f090265;
	/**
	 * This last field holds 0x7f090266, that is 0x7f090000 + 614, the 615th value. A field
	 * appended after it keeps both the sort order and the step of one only if its name sorts after
	 * this one and its value is 0x7f090267.
	 */
	public static final int zhufubaoBtnLine = 0x7f090266;


}
