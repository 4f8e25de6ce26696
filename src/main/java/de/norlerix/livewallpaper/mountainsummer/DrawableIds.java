/*
 * Holds int drawable resource ids that MountainSummerWallpaper passes to loadTexture,
 * loadSharedTexture and registerEditObject. There is no logic here, and each value is used as-is
 * as a resource key.
 */
package de.norlerix.livewallpaper.mountainsummer;

public final class DrawableIds
{
	public static final int ambilwarna_arrow_down = 0x7f020000;

	public static final int ambilwarna_arrow_right = 0x7f020001;

	public static final int ambilwarna_cursor = 0x7f020002;

	public static final int ambilwarna_hue = 0x7f020003;

	public static final int ambilwarna_target = 0x7f020004;

	public static final int arrow_left_60 = 0x7f020005;

	public static final int arrow_right_60 = 0x7f020006;

	public static final int background_mountain3 = 0x7f020007;

	public static final int ballred2 = 0x7f020008;

	public static final int bonustext = 0x7f020009;

	/**
	 * Loaded as bushTexture and drawn by secondBushSprite on layer 9000.
	 */
	public static final int bush_std1_x1 = 0x7f02000a;

	/**
	 * Loaded as bushTexture2 and drawn by bushSprite on layer 7000.
	 */
	public static final int bush_std2_x1 = 0x7f02000b;

	public static final int buy_gas = 0x7f02000c;

	public static final int com_facebook_button_check = 0x7f02000d;

	public static final int com_facebook_button_check_off = 0x7f02000e;

	public static final int com_facebook_button_check_on = 0x7f02000f;

	public static final int com_facebook_button_grey_focused = 0x7f020010;

	public static final int com_facebook_button_grey_normal = 0x7f020011;

	public static final int com_facebook_button_grey_pressed = 0x7f020012;

	public static final int com_facebook_close = 0x7f020013;

	public static final int com_facebook_icon = 0x7f020014;

	public static final int com_facebook_list_divider = 0x7f020015;

	public static final int com_facebook_list_section_header_background = 0x7f020016;

	public static final int com_facebook_loginbutton_blue = 0x7f020017;

	public static final int com_facebook_loginbutton_blue_focused = 0x7f020018;

	public static final int com_facebook_loginbutton_blue_normal = 0x7f020019;

	public static final int com_facebook_loginbutton_blue_pressed = 0x7f02001a;

	public static final int com_facebook_loginbutton_silver = 0x7f02001b;

	public static final int com_facebook_logo = 0x7f02001c;

	public static final int com_facebook_picker_item_background = 0x7f02001d;

	public static final int com_facebook_picker_list_focused = 0x7f02001e;

	public static final int com_facebook_picker_list_longpressed = 0x7f02001f;

	public static final int com_facebook_picker_list_pressed = 0x7f020020;

	public static final int com_facebook_picker_list_selector = 0x7f020021;

	public static final int com_facebook_picker_list_selector_background_transition = 0x7f020022;

	public static final int com_facebook_picker_list_selector_disabled = 0x7f020023;

	public static final int com_facebook_picker_top_button = 0x7f020024;

	public static final int com_facebook_place_default_icon = 0x7f020025;

	public static final int com_facebook_profile_default_icon = 0x7f020026;

	public static final int com_facebook_profile_picture_blank_portrait = 0x7f020027;

	public static final int com_facebook_profile_picture_blank_square = 0x7f020028;

	public static final int com_facebook_top_background = 0x7f020029;

	public static final int com_facebook_top_button = 0x7f02002a;

	public static final int com_facebook_usersettingsfragment_background_gradient = 0x7f02002b;

	public static final int drive = 0x7f02002c;

	/**
	 * Loaded as easterEggTexture, the image shown at the rabbit after a touch.
	 */
	public static final int eastereggs = 0x7f02002d;

	public static final int eraser1 = 0x7f02002e;

	public static final int free = 0x7f02002f;

	public static final int gas0 = 0x7f020030;

	public static final int gas1 = 0x7f020031;

	public static final int gas2 = 0x7f020032;

	public static final int gas3 = 0x7f020033;

	public static final int gas4 = 0x7f020034;

	public static final int gas_inf = 0x7f020035;

	public static final int huflattich_group2 = 0x7f020036;

	/**
	 * Night hut image, drawn by SunToggleSprite with an alpha tied to the day cycle or to a hut
	 * tap.
	 */
	public static final int hut1_night = 0x7f020037;

	/**
	 * Day hut image; its sprite is the tap target that toggles the night hut.
	 */
	public static final int hut2_day = 0x7f020038;

	public static final int ic_action_search = 0x7f020039;

	public static final int ic_icon_256 = 0x7f02003a;

	public static final int ic_launcher = 0x7f02003b;

	public static final int ic_promo_256 = 0x7f02003c;

	public static final int ic_summer_promo = 0x7f02003e;

	public static final int icon256 = 0x7f020040;

	public static final int icon512 = 0x7f020041;

	public static final int icon512pro = 0x7f020042;

	public static final int icon512promo = 0x7f020043;

	public static final int infinite_gas = 0x7f020044;

	/**
	 * Loaded as infoTexture with flags set to 1.
	 */
	public static final int infotext = 0x7f020045;

	/**
	 * Used for the three white flower sprites and for the flower editor object on layer 7000 with
	 * scale 1.3.
	 */
	public static final int manywhiteflowersconcat = 0x7f020046;

	/**
	 * Drawn by DaylightSprite, whose alpha rises with day-cycle progress.
	 */
	public static final int moonandstars = 0x7f020047;

	public static final int multiseeds_2048_512 = 0x7f020048;

	public static final int premium = 0x7f020049;

	public static final int protext = 0x7f02004a;

	public static final int rabbit1 = 0x7f02004b;

	/**
	 * Loaded with loadSharedTexture and true as its last argument, unlike every other id here; all
	 * twelve grass sprites share this texture.
	 */
	public static final int seed1 = 0x7f02004c;

	public static final int sign1 = 0x7f02004d;

	/**
	 * Loaded as emptyTexture after updateSeason has run.
	 */
	public static final int smallwhiteempty = 0x7f02004e;

	public static final int sparklelight = 0x7f02004f;

	public static final int tango_arrows_custom = 0x7f020050;

	public static final int title = 0x7f020051;

	/**
	 * Loaded only when treeMode is false, which is always the case on a restricted config.
	 */
	public static final int tree_leaves1 = 0x7f020052;

	public static final int tree_park1 = 0x7f020053;

	/**
	 * Loaded twice, into stdTreeTexture and stdTreeTexture2, and each copy gets flags 1.
	 */
	public static final int tree_std1_x2 = 0x7f020054;

	public static final int tree_std2 = 0x7f020055;

	public static final int upgrade_app = 0x7f020056;

	/**
	 * Loaded only when treeMode is true, for the rowan sprite on layer 14000.
	 */
	public static final int vogelbeere3 = 0x7f020057;

	public static final int wait = 0x7f020058;

	public static final int yellow_edit2 = 0x7f020059;

	public static final int yellow_settings = 0x7f02005a;

	public static final int yellowbutton = 0x7f02005b;
}
