package com.ixvetia;

public final class R {
  private R() {}

  public static final class color {
    public static int background = 2131034141;

    public static int black = 2131034146;

    public static int blue = 2131034147;

    public static int border = 2131034148;

    public static int bottom_nav = 2131034149;

    public static int ic_launcher_background = 2131034214;

    public static int light_gray = 2131034215;

    public static int main = 2131034822;

    public static int main_light = 2131034823;

    public static int red = 2131035054;

    public static int red_color = 2131035055;

    public static int subtitle = 2131035062;

    public static int success_color = 2131035063;

    public static int text_color = 2131035071;

    public static int transparent = 2131035074;

    public static int warning_color = 2131035100;

    public static int white = 2131035101;

    private color() {}
  }

  public static final class drawable {
    public static int approved_btn = 2131165304;

    public static int avatar = 2131165305;

    public static int bg_1 = 2131165308;

    public static int bg_2 = 2131165309;

    public static int bg_3 = 2131165310;

    public static int blue_bg = 2131165311;

    public static int blue_gradient = 2131165312;

    public static int bottom_border = 2131165313;

    public static int cancel_btn = 2131165322;

    public static int gray_bg = 2131165580;

    public static int green_gradient = 2131165581;

    public static int ic_arrow_right = 2131165583;

    public static int ic_back = 2131165584;

    public static int ic_beg = 2131165586;

    public static int ic_camera = 2131165593;

    public static int ic_cash_round = 2131165594;

    public static int ic_contribute = 2131165598;

    public static int ic_edit = 2131165599;

    public static int ic_forward = 2131165602;

    public static int ic_home = 2131165603;

    public static int ic_launcher_background = 2131165605;

    public static int ic_launcher_foreground = 2131165606;

    public static int ic_logout = 2131165607;

    public static int ic_member = 2131165611;

    public static int ic_members = 2131165612;

    public static int ic_menu = 2131165613;

    public static int ic_saving = 2131165619;

    public static int ic_savings = 2131165620;

    public static int ic_settings = 2131165622;

    public static int ic_support = 2131165623;

    public static int ic_transactions = 2131165624;

    public static int ic_user = 2131165625;

    public static int input_bg = 2131165627;

    public static int logo = 2131165628;

    public static int main_btn = 2131165641;

    public static int orange_gradient = 2131165703;

    public static int pending_btn = 2131165704;

    public static int rounded_banner_background = 2131165705;

    public static int rounded_main = 2131165706;

    public static int success_btn = 2131165707;

    public static int tab_color = 2131165708;

    public static int wall_bg = 2131165731;

    private drawable() {}
  }

  public static final class font {
    public static int chirp = 2131230720;

    public static int chirp_bold = 2131230721;

    public static int chirp_heavy = 2131230722;

    public static int chirp_medium = 2131230723;

    private font() {}
  }

  public static final class id {
    public static int about = 2131296344;

    public static int allPaid = 2131296407;

    public static int amount = 2131296410;

    public static int amountEditText = 2131296411;

    public static int animation_view = 2131296414;

    public static int app_version = 2131296417;

    public static int back = 2131296430;

    public static int balance = 2131296431;

    public static int balanceSection = 2131296432;

    public static int biweek = 2131296439;

    public static int bottomItems = 2131296442;

    public static int bottomSheetLayout = 2131296443;

    public static int btnAddMember = 2131296448;

    public static int btnApprove = 2131296449;

    public static int btnContinue = 2131296450;

    public static int btnContribute = 2131296451;

    public static int btnNext = 2131296452;

    public static int btnPay = 2131296453;

    public static int btnPrevious = 2131296454;

    public static int btnReject = 2131296455;

    public static int btnRequest = 2131296456;

    public static int btnSkip = 2131296457;

    public static int buttonSection = 2131296459;

    public static int cashRound = 2131296465;

    public static int chartGroupProgress = 2131296474;

    public static int collected = 2131296486;

    public static int contact = 2131296490;

    public static int contribute = 2131296496;

    public static int contributeBtn = 2131296497;

    public static int contribute_amount_label = 2131296498;

    public static int contribution_amount = 2131296499;

    public static int countryCodePicker = 2131296506;

    public static int currency = 2131296508;

    public static int current_round = 2131296510;

    public static int date = 2131296514;

    public static int dateInput = 2131296515;

    public static int description = 2131296523;

    public static int dob = 2131296538;

    public static int dragHandle = 2131296543;

    public static int drawerLayout = 2131296548;

    public static int edit = 2131296555;

    public static int errorText = 2131296567;

    public static int etGuarantorCount = 2131296569;

    public static int first_name = 2131296579;

    public static int fragmentContainer = 2131296589;

    public static int genderRadioGroup = 2131296593;

    public static int group = 2131296604;

    public static int groupIdentity = 2131296605;

    public static int groupKind = 2131296606;

    public static int groupName = 2131296607;

    public static int groupPhoto = 2131296608;

    public static int group_name = 2131296610;

    public static int group_type = 2131296611;

    public static int group_type_label = 2131296612;

    public static int guarantorCountContainer = 2131296615;

    public static int header = 2131296617;

    public static int help = 2131296619;

    public static int home = 2131296623;

    public static int iconImg = 2131296629;

    public static int image = 2131296634;

    public static int interest = 2131296648;

    public static int interval = 2131296649;

    public static int item = 2131296654;

    public static int itemText = 2131296655;

    public static int language = 2131296660;

    public static int languageListView = 2131296661;

    public static int last_name = 2131296662;

    public static int loginButton = 2131296677;

    public static int logo = 2131296678;

    public static int logout = 2131296679;

    public static int main = 2131296682;

    public static int member = 2131296708;

    public static int memberPhoto = 2131296709;

    public static int members = 2131296710;

    public static int menu = 2131296711;

    public static int menuDrawer = 2131296712;

    public static int month = 2131296719;

    public static int name = 2131296750;

    public static int navView = 2131296751;

    public static int nin = 2131296765;

    public static int no = 2131296766;

    public static int no_data = 2131296769;

    public static int notes = 2131296773;

    public static int others = 2131296797;

    public static int paid_on = 2131296802;

    public static int password = 2131296808;

    public static int passwordEditText = 2131296809;

    public static int payOrder = 2131296813;

    public static int payment_method = 2131296814;

    public static int penalty = 2131296816;

    public static int period = 2131296818;

    public static int phone = 2131296819;

    public static int photo = 2131296820;

    public static int pin = 2131296821;

    public static int privacy_policy = 2131296827;

    public static int profile = 2131296828;

    public static int progressBar = 2131296829;

    public static int radioDark = 2131296833;

    public static int radioFemale = 2131296834;

    public static int radioLight = 2131296835;

    public static int radioMale = 2131296836;

    public static int radioSystem = 2131296837;

    public static int reason = 2131296839;

    public static int recyclerView = 2131296841;

    public static int registerButton = 2131296843;

    public static int repayment = 2131296844;

    public static int requestBtn = 2131296847;

    public static int retryButton = 2131296850;

    public static int role = 2131296860;

    public static int root = 2131296861;

    public static int round = 2131296863;

    public static int roundInterval = 2131296864;

    public static int roundSection = 2131296865;

    public static int savings = 2131296870;

    public static int selectedInterval = 2131296892;

    public static int selectedListLayout = 2131296893;

    public static int settings = 2131296895;

    public static int startDate = 2131296926;

    public static int start_date = 2131296931;

    public static int status = 2131296937;

    public static int summary = 2131296942;

    public static int swipeRefreshLayout = 2131296944;

    public static int switchGuarantorsRequired = 2131296945;

    public static int tabLayout = 2131296946;

    public static int textInput = 2131296966;

    public static int themeRadioGroup = 2131296988;

    public static int themeSwitcher = 2131296989;

    public static int title = 2131296991;

    public static int titleText = 2131296993;

    public static int transactions = 2131297002;

    public static int tvBalance = 2131297014;

    public static int tvGuarantor = 2131297015;

    public static int tvGuarantors = 2131297016;

    public static int tvIdentity = 2131297017;

    public static int tvLabelOne = 2131297018;

    public static int tvLabelTwo = 2131297019;

    public static int tvName = 2131297020;

    public static int tvNext = 2131297021;

    public static int tvPhone = 2131297022;

    public static int tvRemaining = 2131297023;

    public static int tvRound = 2131297024;

    public static int tvRoundBalance = 2131297025;

    public static int tvRoundContribution = 2131297026;

    public static int tvRoundDate = 2131297027;

    public static int tvRoundInterval = 2131297028;

    public static int tvTitle = 2131297029;

    public static int tvTitleOne = 2131297030;

    public static int tvTitleTwo = 2131297031;

    public static int viewPager = 2131297042;

    public static int week = 2131297053;

    public static int welcome = 2131297054;

    public static int yes = 2131297068;

    private id() {}
  }

  public static final class layout {
    public static int activity_contribute = 2131492892;

    public static int activity_contributions = 2131492893;

    public static int activity_loan = 2131492894;

    public static int activity_loan_request = 2131492895;

    public static int activity_loan_setup = 2131492896;

    public static int activity_main = 2131492897;

    public static int activity_member_register = 2131492898;

    public static int activity_on_board = 2131492899;

    public static int activity_pin = 2131492900;

    public static int activity_settings = 2131492901;

    public static int activity_sign_in = 2131492902;

    public static int activity_sign_up = 2131492903;

    public static int activity_splash = 2131492904;

    public static int bottomsheet_language_picker = 2131492905;

    public static int bottomsheet_theme_selector = 2131492906;

    public static int drawer_header = 2131492924;

    public static int fragment_contributions = 2131492926;

    public static int fragment_data = 2131492927;

    public static int fragment_group_detail = 2131492928;

    public static int fragment_group_setup = 2131492929;

    public static int fragment_group_summary = 2131492930;

    public static int fragment_history = 2131492931;

    public static int fragment_home = 2131492932;

    public static int fragment_member_setup = 2131492933;

    public static int fragment_profile = 2131492934;

    public static int layout_contribution = 2131492938;

    public static int layout_contribution_by_member = 2131492939;

    public static int layout_contribution_member = 2131492940;

    public static int layout_header = 2131492942;

    public static int layout_home_header = 2131492943;

    public static int layout_home_item = 2131492944;

    public static int layout_item = 2131492945;

    public static int layout_load_state = 2131492946;

    public static int layout_loan_item = 2131492947;

    public static int layout_member = 2131492948;

    public static int layout_offer_loans = 2131492949;

    public static int layout_onboard = 2131492950;

    public static int layout_transaction = 2131492953;

    public static int spinner_item = 2131493018;

    private layout() {}
  }

  public static final class menu {
    public static int bottom_menu = 2131623936;

    public static int drawer_menu = 2131623937;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131689472;

    public static int ic_launcher_foreground = 2131689473;

    public static int ic_launcher_round = 2131689474;

    private mipmap() {}
  }

  public static final class raw {
    public static int wallet = 2131820590;

    private raw() {}
  }

  public static final class string {
    public static int _1 = 2131886080;

    public static int about_wamu = 2131886108;

    public static int add_member = 2131886109;

    public static int all_member_contributions = 2131886110;

    public static int allow_loans_desc = 2131886111;

    public static int amount = 2131886112;

    public static int amount_collected = 2131886113;

    public static int app_name = 2131886115;

    public static int app_version = 2131886116;

    public static int approve = 2131886118;

    public static int are_you_sure = 2131886119;

    public static int are_you_sure_loan = 2131886120;

    public static int available_balance = 2131886121;

    public static int back = 2131886122;

    public static int back_button = 2131886123;

    public static int background = 2131886124;

    public static int balance = 2131886125;

    public static int bank_transfer = 2131886126;

    public static int biweek = 2131886127;

    public static int camera = 2131886140;

    public static int cancel_request = 2131886141;

    public static int cash = 2131886142;

    public static int cash_round = 2131886143;

    public static int cash_round_interval = 2131886144;

    public static int cash_rounds = 2131886145;

    public static int change_pin = 2131886146;

    public static int choose_ = 2131886150;

    public static int choose_at_least_guarantors = 2131886151;

    public static int choose_option = 2131886152;

    public static int choose_theme = 2131886153;

    public static int cleared = 2131886156;

    public static int collected = 2131886157;

    public static int completed_round = 2131886158;

    public static int confirm_contribution = 2131886159;

    public static int confirm_exit = 2131886160;

    public static int contact_us = 2131886161;

    public static int continue_ = 2131886162;

    public static int contribute = 2131886163;

    public static int contribution_amount = 2131886164;

    public static int contribution_round = 2131886165;

    public static int contributions = 2131886166;

    public static int currency = 2131886167;

    public static int current_round = 2131886168;

    public static int dark_light_mode = 2131886169;

    public static int date_of_birth = 2131886170;

    public static int description = 2131886172;

    public static int don_t_have_an_account_register = 2131886174;

    public static int e_g_2 = 2131886175;

    public static int e_g_school_fees_business_medical = 2131886176;

    public static int edit_icon = 2131886177;

    public static int edit_member = 2131886178;

    public static int enter_amount = 2131886179;

    public static int enter_first_name = 2131886180;

    public static int enter_group_id_number = 2131886181;

    public static int enter_last_name = 2131886182;

    public static int enter_name = 2131886183;

    public static int enter_national_id_number = 2131886184;

    public static int enter_notes = 2131886185;

    public static int enter_percentage = 2131886186;

    public static int enter_pin = 2131886187;

    public static int enter_the_number_of_guarantors_required = 2131886188;

    public static int error_duplicate_phone = 2131886190;

    public static int error_empty_amount = 2131886191;

    public static int error_empty_chairperson = 2131886192;

    public static int error_empty_dob = 2131886193;

    public static int error_empty_first_name = 2131886194;

    public static int error_empty_gender = 2131886195;

    public static int error_empty_group_name = 2131886196;

    public static int error_empty_group_no = 2131886197;

    public static int error_empty_group_type = 2131886198;

    public static int error_empty_input = 2131886199;

    public static int error_empty_interval = 2131886200;

    public static int error_empty_last_name = 2131886201;

    public static int error_empty_member = 2131886202;

    public static int error_empty_members = 2131886203;

    public static int error_empty_password = 2131886204;

    public static int error_empty_payment_method = 2131886205;

    public static int error_empty_phone = 2131886206;

    public static int error_empty_role = 2131886207;

    public static int error_empty_round = 2131886208;

    public static int error_empty_start_date = 2131886209;

    public static int error_invalid_amount = 2131886211;

    public static int error_invalid_count = 2131886212;

    public static int error_invalid_percentage = 2131886213;

    public static int error_invalid_phone = 2131886214;

    public static int error_invalid_summary_data = 2131886215;

    public static int error_valid_first_name = 2131886216;

    public static int error_valid_last_name = 2131886217;

    public static int exit = 2131886218;

    public static int female = 2131886222;

    public static int finish = 2131886223;

    public static int first_name = 2131886224;

    public static int forgot_pin = 2131886225;

    public static int forward = 2131886226;

    public static int full_name = 2131886227;

    public static int gender = 2131886228;

    public static int good_afternoon = 2131886229;

    public static int good_evening = 2131886230;

    public static int good_morning = 2131886231;

    public static int group = 2131886232;

    public static int group_id = 2131886233;

    public static int group_label = 2131886234;

    public static int group_loans = 2131886235;

    public static int group_member = 2131886236;

    public static int group_members = 2131886237;

    public static int group_name = 2131886238;

    public static int group_setup = 2131886239;

    public static int group_type = 2131886240;

    public static int guarantor_number = 2131886241;

    public static int hello_blank_fragment = 2131886242;

    public static int help_support = 2131886243;

    public static int history = 2131886245;

    public static int home = 2131886246;

    public static int how_did_you_receive_the_money = 2131886247;

    public static int how_much_loan_do_you_need = 2131886248;

    public static int id = 2131886250;

    public static int in_2_weeks = 2131886251;

    public static int in_a_month = 2131886252;

    public static int in_a_week = 2131886253;

    public static int in_debt = 2131886254;

    public static int in_range = 2131886255;

    public static int interest_rate = 2131886256;

    public static int interval = 2131886257;

    public static int intervals = 2131886258;

    public static int item = 2131886259;

    public static int language = 2131886261;

    public static int last_name = 2131886262;

    public static int late_pay_penalty = 2131886263;

    public static int loan_interest_rates = 2131886273;

    public static int loan_reason_too_short = 2131886274;

    public static int loan_request = 2131886275;

    public static int loans = 2131886276;

    public static int logout = 2131886277;

    public static int logout_desc = 2131886278;

    public static int make_large_payment = 2131886296;

    public static int male = 2131886297;

    public static int menu = 2131886320;

    public static int mobile_money = 2131886321;

    public static int month = 2131886322;

    public static int mr = 2131886323;

    public static int mrs = 2131886324;

    public static int name = 2131886391;

    public static int national_id_number = 2131886392;

    public static int need_gallery_permission = 2131886395;

    public static int next = 2131886396;

    public static int no = 2131886397;

    public static int no_data_available = 2131886398;

    public static int no_loan_desc = 2131886399;

    public static int no_pending_payments_to_be_made = 2131886400;

    public static int notes = 2131886402;

    public static int onboard_image = 2131886403;

    public static int paid = 2131886404;

    public static int paid_on = 2131886405;

    public static int password = 2131886406;

    public static int payment_method = 2131886412;

    public static int penalty_for_late_loan_repayment = 2131886413;

    public static int period = 2131886414;

    public static int personal = 2131886415;

    public static int phone_number = 2131886416;

    public static int pin = 2131886417;

    public static int please_enter_loan_amount = 2131886418;

    public static int please_login_to_use_the_app = 2131886419;

    public static int please_provide_loan_reason = 2131886420;

    public static int please_select_atleast = 2131886421;

    public static int please_select_repayment_period = 2131886422;

    public static int pool_funds = 2131886423;

    public static int press_once_again_to_exit = 2131886424;

    public static int previous = 2131886425;

    public static int privacy_policy = 2131886426;

    public static int profile = 2131886427;

    public static int reason_for_loan = 2131886428;

    public static int reject = 2131886429;

    public static int remaining_balance = 2131886430;

    public static int repayable_in = 2131886431;

    public static int repayment = 2131886432;

    public static int require_guarantors = 2131886433;

    public static int role = 2131886434;

    public static int round = 2131886435;

    public static int round_label = 2131886436;

    public static int savings = 2131886437;

    public static int savings_invitation = 2131886438;

    public static int savings_tagline = 2131886439;

    public static int select_date = 2131886446;

    public static int select_guarantor = 2131886447;

    public static int selected_date = 2131886448;

    public static int selected_dob = 2131886449;

    public static int send_request = 2131886450;

    public static int settings = 2131886451;

    public static int should_members_have_guarantors_when_requesting_loans = 2131886452;

    public static int sign_in = 2131886455;

    public static int skip = 2131886456;

    public static int slogan = 2131886457;

    public static int start_date = 2131886458;

    public static int start_date_label = 2131886459;

    public static int starting_password_is_1234 = 2131886460;

    public static int status = 2131886461;

    public static int this_order_determines_how_contributions_will_be_distributed_in_the_cash_round = 2131886463;

    public static int title = 2131886464;

    public static int ugx_0 = 2131886473;

    public static int unpaid = 2131886474;

    public static int url_about = 2131886475;

    public static int url_privacy_policy = 2131886476;

    public static int wamu_description = 2131886477;

    public static int wamu_logo = 2131886478;

    public static int week = 2131886479;

    public static int welcome_to_wamu = 2131886480;

    public static int when_did_it_start = 2131886481;

    public static int when_do_you_plan_to_repay_the_loan = 2131886482;

    public static int why_choose_wamu = 2131886483;

    public static int will_members_be_able_to_request_loans = 2131886484;

    public static int yes = 2131886485;

    private string() {}
  }

  public static final class style {
    public static int AppBottomSheetDialogTheme = 2131951627;

    public static int AppEditText = 2131951628;

    public static int AppSubTitle = 2131951629;

    public static int AppTextView = 2131951630;

    public static int AppTextViewNormal = 2131951631;

    public static int AppTextViewSmall = 2131951632;

    public static int AppTitleTextView = 2131951633;

    public static int Base_Theme_Wamu = 2131951745;

    public static int DangerButton = 2131951924;

    public static int MainButton = 2131951925;

    public static int MyCustomTextAppearance = 2131951952;

    public static int SuccessButton = 2131952075;

    public static int Theme_Wamu = 2131952334;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082689;

    public static int file_paths = 2132082690;

    private xml() {}
  }
}
