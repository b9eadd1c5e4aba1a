package com.evtetec.messaging.mobile.android.lib;

public final class R {
	  public static final class string {
	    public static final int action_settings = 2131755136;
	    public static final int addressTxt = 2131755140;
	    public static final int app_name = 2131755159;
	    public static final int bu = 2131755222;
	    public static final int buListName = 2131755223;
	    public static final int common_google_play_services_enable_button = 2131755312;
	    public static final int common_google_play_services_enable_text = 2131755313;
	    public static final int common_google_play_services_enable_title = 2131755314;
	    public static final int common_google_play_services_install_button = 2131755315;
	    public static final int common_google_play_services_install_title = 2131755317;
	    public static final int common_google_play_services_notification_ticker = 2131755318;
	    public static final int common_google_play_services_unknown_issue = 2131755319;
	    public static final int common_google_play_services_unsupported_text = 2131755320;
	    public static final int common_google_play_services_update_button = 2131755321;
	    public static final int common_google_play_services_update_text = 2131755322;
	    public static final int common_google_play_services_update_title = 2131755323;
	    public static final int common_open_on_phone = 2131755332;
	    public static final int common_signin_button_text = 2131755333;
	    public static final int common_signin_button_text_long = 2131755334;
	    public static final int defaultBuListPageSize = 2131755385;
	    public static final int defaultInboxListPageSize = 2131755386;
	    public static final int deleteTitle = 2131755390;
	    public static final int markAsTitle = 2131755796;
	    public static final int subscriptionsTxt = 2131756387;
	    public static final int waitTxt = 2131756495;
	    public static final int no_results = 2131755862;
	    public static final int noSubscriptions = 2131755860;
	    public static final int error_no_gcm_id_defined = 2131755480;
	    public static final int error_no_inbox_domain_defined = 2131755481;
	    public static final int delete_confirmation_dialog_title = 2131755395;
	    public static final int delete_confirmation_dialog_message =  2131755392;
	    public static final int delete_confirmation_dialog_negative_bttn = 2131755393;
	    public static final int delete_confirmation_dialog_positive_btt = 2131755394;
	    public static final int title_activity_inbox_item_detail = 2131756424;
	    public static final int hello_world = 2131755708;
		public static final int error_dialog_title = 2131755477;
		public static final int error_dialog_negative_bttn = 2131755476;
		public static final int error_delete = 2131755475;
		public static final int error_markAs = 2131755479;
		public static final int enabledTxt = 2131755457;
		public static final int please_wait_text = 2131755943;
		public static final int inbox_multichoice_confirmation_msg = 2131755734;
		public static final int inbox_multichoice_delete_confirmation_title = 2131755735;
		public static final int inbox_multichoice_negative_bttn = 2131755736;
		public static final int inbox_multichoice_selected_positive_bttn = 2131755738;
		public static final int inbox_multichoice_selected = 2131755737;
		public static final int appId = 2131755157;
		public static final int analyticsEnabled = 2131755148;
		public static final int gcmSenderId = 2131755687;
		public static final int inDev = 2131755730;
		public static final int inStage = 2131755732;
		public static final int inProduction = 2131755731;
		public static final int logLevel = 2131755785;
		public static final int analyticsUpdateSeconds = 2131755149;
		public static final int locationServicesEnabled = 2131755784;
		public static final int locationObfuscationMeters = 2131755783;
		public static final int autoGuestEnabled = 2131755164;
		public static final int notificationTitle = 2131755865;
		public static final int inboxId = 2131755733;
	}
  
  public static final class style  {
		public static final int AppTheme = 2131820554;
		public static final int InboxDetailsTheme = 2131820945;
		public static final int date = 2131821244;
		public static final int greyDivider = 2131821246;
		public static final int image = 2131821247;
		public static final int inboxLabel = 2131821248;
		public static final int inboxSmallLabel = 2131821249;
		public static final int label = 2131821250;
		public static final int smallLabel = 2131821251;
  }
  
  public static final class styleable {
	  public static final int[] LoadingImageView = new int[] {R.attr.circleCrop, R.attr.imageAspectRatio, R.attr.imageAspectRatioAdjust};
	  public static final int LoadingImageView_circleCrop = 0;
	  public static final int LoadingImageView_imageAspectRatio = 1;
	  public static final int LoadingImageView_imageAspectRatioAdjust = 2;
  }

  public static final class color {
	  public static final int darkGrey = 0x7f060052;
	  public static final int grey = 0x7f060077;
	  public static final int lightGrey = 0x7f06009d;
  }
  public static final class dimen {
	  public static final int fLarge = 0x7f0700e0;
	  public static final int fMid = 0x7f0700e1;
	  public static final int fSmall = 0x7f0700e2;
	  public static final int fSmaller = 0x7f0700e3;
	  public static final int imageSize = 0x7f070127;
	  public static final int inboxIndentImage = 0x7f070129;
	  public static final int mLarge = 0x7f07013b;
	  public static final int mMid = 0x7f07013c;
	  public static final int mSmall = 0x7f07013d;
	  public static final int pLarge = 0x7f070176;
	  public static final int pMid = 0x7f070177;
	  public static final int pSmall = 0x7f070178;
	  public static final int pSmaller = 0x7f070179;
  }
  public static final class attr {
	public static final int circleCrop = 0x7f040072;
	public static final int imageAspectRatio = 0x7f0400fa;
	public static final int imageAspectRatioAdjust = 0x7f0400fb;
  }
  public static final class drawable {
	public static final int common_full_open_on_phone = 0x7f0800a0;
	public static final int envelopeclose = 0x7f0800dc;
	public static final int envelopeopen = 0x7f0800dd;
	public static final int ic_action_delete = 0x7f0800f1;
	public static final int ic_action_read = 0x7f0800f2;
	public static final int ic_action_unread = 0x7f0800f3;
	public static final int ic_notification = 0x7f0801b8;
	public static final int focused = 0x7f0800e8;
	public static final int inbox = 0x7f08020a;
	public static final int messageselected = 0x7f08021d;
	public static final int selected = 0x7f080261;
  }
  public static final class id {
	public static final int adjust_height = 0x7f0a002f;
	public static final int adjust_width = 0x7f0a0030;
	public static final int busyIndicator = 0x7f0a0074;
	public static final int dateTextView = 0x7f0a00d3;
	public static final int delete = 0x7f0a00d9;
	public static final int emptyIndicator = 0x7f0a00f4;
	public static final int fromTextView = 0x7f0a016c;
	public static final int icon = 0x7f0a017d;
	public static final int markAsRead = 0x7f0a01d8;
	public static final int markAsUnread = 0x7f0a01d9;
	public static final int noInboxDomain = 0x7f0a01f3;
	public static final int noResults = 0x7f0a01f4;
	public static final int none = 0x7f0a01f5;
	public static final int progressBar = 0x7f0a022d;
	public static final int progressBarLoadingMore = 0x7f0a022e;
	public static final int subjectTextView = 0x7f0a02ad;
	public static final int switchBuList = 0x7f0a02b8;
	public static final int textViewBuList = 0x7f0a02c6;
	public static final int textViewFooter = 0x7f0a02c7;
	public static final int webview = 0x7f0a035b;
	public static final int buttonFt = 0x7f0a0075;
  }
  public static final class integer {
	public static final int google_play_services_version = 0x7f0b0015;
  }
  public static final class layout {
	public static final int button_footer = 0x7f0c0032;
	public static final int empty_list = 0x7f0c0070;
	public static final int no_inbox_domain_header = 0x7f0c00ec;
	public static final int no_lists_header = 0x7f0c00ed;
	public static final int activity_inbox_message_detail = 0x7f0c001f;
	public static final int progressbar_footer = 0x7f0c0101;
	public static final int row_bu_list = 0x7f0c0109;
	public static final int row_inbox_header = 0x7f0c010a;
  }
  public static final class menu {
	public static final int inbox = 0x7f0d0000;
  }
  
}
