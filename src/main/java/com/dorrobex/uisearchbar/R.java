package com.dorrobex.uisearchbar;

public final class R {
	private R() {
	}

	public static final class attr {
		private attr() {
		}

		public static final int font = 2130903058;
		public static final int fontProviderAuthority = 2130903059;
		public static final int fontProviderCerts = 2130903060;
		public static final int fontProviderFetchStrategy = 2130903061;
		public static final int fontProviderFetchTimeout = 2130903062;
		public static final int fontProviderPackage = 2130903063;
		public static final int fontProviderQuery = 2130903064;
		public static final int fontStyle = 2130903066;
		public static final int fontWeight = 2130903068;
	}

	public static final class color {
		private color() {
		}

		public static final int notification_action_color_filter = 2131034126;
		public static final int notification_icon_bg_color = 2131034127;
		public static final int notification_material_background_media_default_color = 2131034128;
		public static final int primary_text_default_material_dark = 2131034129;
		public static final int secondary_text_default_material_dark = 2131034130;
	}

	public static final class dimen {
		private dimen() {
		}

		public static final int compat_button_inset_horizontal_material = 2131099648;
		public static final int compat_button_inset_vertical_material = 2131099649;
		public static final int compat_button_padding_horizontal_material = 2131099650;
		public static final int compat_button_padding_vertical_material = 2131099651;
		public static final int compat_control_corner_material = 2131099652;
		public static final int notification_action_icon_size = 2131099673;
		public static final int notification_action_text_size = 2131099674;
		public static final int notification_big_circle_margin = 2131099675;
		public static final int notification_content_margin_start = 2131099676;
		public static final int notification_large_icon_height = 2131099677;
		public static final int notification_large_icon_width = 2131099678;
		public static final int notification_main_column_padding_top = 2131099679;
		public static final int notification_media_narrow_margin = 2131099680;
		public static final int notification_right_icon_size = 2131099681;
		public static final int notification_right_side_padding_top = 2131099682;
		public static final int notification_small_icon_background_padding = 2131099683;
		public static final int notification_small_icon_size_as_large = 2131099684;
		public static final int notification_subtext_size = 2131099685;
		public static final int notification_top_pad = 2131099686;
		public static final int notification_top_pad_large_text = 2131099687;
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int img_delete_text = 2131165205;
		public static final int mo_searchbar_bg = 2131165258;
		public static final int mo_searchbar_click_state = 2131165259;
		public static final int mo_searchbar_record_normal = 2131165260;
		public static final int mo_searchbar_record_selected = 2131165261;
		public static final int notification_action_background = 2131165265;
		public static final int notification_bg = 2131165266;
		public static final int notification_bg_low = 2131165267;
		public static final int notification_bg_low_normal = 2131165268;
		public static final int notification_bg_low_pressed = 2131165269;
		public static final int notification_bg_normal = 2131165270;
		public static final int notification_bg_normal_pressed = 2131165271;
		public static final int notification_icon_background = 2131165272;
		public static final int notification_template_icon_bg = 2131165273;
		public static final int notification_template_icon_low_bg = 2131165274;
		public static final int notification_tile_bg = 2131165275;
		public static final int notify_panel_notification_icon_bg = 2131165276;
	}

	public static final class id {
		private id() {
		}

		public static final int action0 = 2131230754;
		public static final int action_container = 2131230755;
		public static final int action_divider = 2131230756;
		public static final int action_image = 2131230757;
		public static final int action_text = 2131230758;
		public static final int actions = 2131230760;
		public static final int async = 2131230766;
		public static final int blocking = 2131230779;
		public static final int cancel_action = 2131230790;
		public static final int chronometer = 2131230798;
		public static final int edt_input = 2131230820;
		public static final int end_padder = 2131230824;
		public static final int forever = 2131230834;
		public static final int icon = 2131230852;
		public static final int icon_group = 2131230853;
		public static final int img_delete = 2131230860;
		public static final int img_record = 2131230861;
		public static final int info = 2131230864;
		public static final int italic = 2131230865;
		public static final int item_border_line = 2131230869;
		public static final int line1 = 2131230891;
		public static final int line3 = 2131230892;
		public static final int list_bottom_line = 2131230900;
		public static final int listview = 2131230901;
		public static final int media_actions = 2131230908;
		public static final int nav_bar_line = 2131230918;
		public static final int normal = 2131230921;
		public static final int notification_background = 2131230923;
		public static final int notification_main_column = 2131230924;
		public static final int notification_main_column_container = 2131230925;
		public static final int right_icon = 2131231000;
		public static final int right_side = 2131231001;
		public static final int rl_edit = 2131231003;
		public static final int rl_navigation = 2131231006;
		public static final int status_bar_latest_event_content = 2131231046;
		public static final int text = 2131231063;
		public static final int text2 = 2131231064;
		public static final int time = 2131231070;
		public static final int title = 2131231073;
		public static final int tv_cancel = 2131231082;
		public static final int tv_clean = 2131231083;
		public static final int tv_listview = 2131231086;
	}

	public static final class integer {
		private integer() {
		}

		public static final int cancel_button_image_alpha = 2131296256;
		public static final int status_bar_notification_info_maxnum = 2131296262;
	}

	public static final class layout {
		private layout() {
		}

		public static final int mo_searchbar_clean_item = 2131361841;
		public static final int mo_searchbar_listview_item = 2131361842;
		public static final int mo_uisearchbar_main = 2131361848;
		public static final int notification_action = 2131361849;
		public static final int notification_action_tombstone = 2131361850;
		public static final int notification_media_action = 2131361851;
		public static final int notification_media_cancel_action = 2131361852;
		public static final int notification_template_big_media = 2131361853;
		public static final int notification_template_big_media_custom = 2131361854;
		public static final int notification_template_big_media_narrow = 2131361855;
		public static final int notification_template_big_media_narrow_custom = 2131361856;
		public static final int notification_template_custom_big = 2131361857;
		public static final int notification_template_icon_group = 2131361858;
		public static final int notification_template_lines_media = 2131361859;
		public static final int notification_template_media = 2131361860;
		public static final int notification_template_media_custom = 2131361861;
		public static final int notification_template_part_chronometer = 2131361862;
		public static final int notification_template_part_time = 2131361863;
	}

	public static final class string {
		private string() {
		}

		public static final int status_bar_notification_info_overflow = 2131492935;
	}

	public static final class style {
		private style() {
		}

		public static final int TextAppearance_Compat_Notification = 2131558405;
		public static final int TextAppearance_Compat_Notification_Info = 2131558406;
		public static final int TextAppearance_Compat_Notification_Info_Media = 2131558407;
		public static final int TextAppearance_Compat_Notification_Line2 = 2131558408;
		public static final int TextAppearance_Compat_Notification_Line2_Media = 2131558409;
		public static final int TextAppearance_Compat_Notification_Media = 2131558410;
		public static final int TextAppearance_Compat_Notification_Time = 2131558411;
		public static final int TextAppearance_Compat_Notification_Time_Media = 2131558412;
		public static final int TextAppearance_Compat_Notification_Title = 2131558413;
		public static final int TextAppearance_Compat_Notification_Title_Media = 2131558414;
		public static final int Widget_Compat_NotificationActionContainer = 2131558415;
		public static final int Widget_Compat_NotificationActionText = 2131558416;
	}

	public static final class styleable {
		private styleable() {
		}

		public static final int[] FontFamily = { 2130903059, 2130903060, 2130903061,
				2130903062, 2130903063, 2130903064, 2130903065 };
		public static final int FontFamilyFont_android_font = 0;
		public static final int FontFamilyFont_android_fontStyle = 2;
		public static final int FontFamilyFont_android_fontVariationSettings = 4;
		public static final int FontFamilyFont_android_fontWeight = 1;
		public static final int FontFamilyFont_android_ttcIndex = 3;
		public static final int[] FontFamilyFont = new int[] { 16844082, 16844083,
				16844095, 16844143, 16844144, 2130903058, 2130903066,
				2130903067, 2130903068, 2130903117 };
		public static final int FontFamilyFont_font = 5;
		public static final int FontFamilyFont_fontStyle = 6;
		public static final int FontFamilyFont_fontVariationSettings = 7;
		public static final int FontFamilyFont_fontWeight = 8;
		public static final int FontFamilyFont_ttcIndex = 9;

		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;
		public static final int FontFamily_fontProviderSystemFontFamily = 6;
	}
}
