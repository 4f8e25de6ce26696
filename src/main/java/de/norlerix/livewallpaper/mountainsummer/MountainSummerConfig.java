/*
 * Holds the fixed settings for the free mountain-summer wallpaper as overrides of WallpaperConfig:
 * layer geometry, colors, timing, feature switches, store and backup keys, and promotion views.
 * Most methods return constants. A few combine them: the settings name and the store prefix branch
 * on isFreeVersion and isAmazonBuild, which are fixed here as free and non-Amazon. buildRenderer
 * hands off to createRenderer, which builds a MountainSummerWallpaper with its own EngineSettings
 * and the light-alarm activity as its settings class.
 */
package de.norlerix.livewallpaper.mountainsummer;

import android.app.AlarmManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.bridevan.wallpaper.mainlib.EngineSettings;
import com.bridevan.wallpaper.mainlib.ProductInfoPreference;
import com.bridevan.wallpaper.mainlib.RendererCallback;
import com.bridevan.wallpaper.mainlib.RendererProvider;
import com.bridevan.wallpaper.mainlib.WallpaperConfig;
import com.bridevan.wallpaper.mainlib.WallpaperRenderer;
import com.bridevan.wallpaper.mainlib.activity.DrawSurfaceMultiActivity;

import de.norlerix.livewallpaper.mountainsummer.activity.TransparentLightAlarmActivity;

import javax.microedition.khronos.opengles.GL10;

public class MountainSummerConfig extends WallpaperConfig {
	
	private String getMarketUrlPrefix() { return "market://details?id="; }
	private String getAmazonUrlPrefix() { return "amzn://apps/android?p="; }
	
	public MountainSummerWallpaper createRenderer(GL10 gl,
			RendererCallback rendererCallback, Handler setBgHandler,
			AlarmManager alm, Context ctx, boolean previewMode) {		
		// Only the preview flag goes into the new EngineSettings. TransparentLightAlarmActivity
		// fills the slot where the service passes its settings activity, and each renderer gets a
		// new RendererProvider.
		return new MountainSummerWallpaper(ctx, rendererCallback, new EngineSettings(previewMode), TransparentLightAlarmActivity.class, setBgHandler, alm, new RendererProvider());
	}

	@Override
	public WallpaperRenderer buildRenderer(GL10 gl,
			RendererCallback rendererCallback, Handler setBgHandler,
			AlarmManager alm, Context ctx, boolean previewMode) {
		return createRenderer(gl, rendererCallback, setBgHandler, alm, ctx, previewMode);
	}
	
	/**
	 * Shifts the fifth layer and the water plane top together. Nothing shown assigns it, so it
	 * stays 0.
	 */
	private float offset = 0f;
	
	/**
	 * The palette runs from pale yellow through peach and warm gray-brown to dark blue-gray. These
	 * private colors are read only by getMoodColorGradient.
	 */
	private int getPaletteColor1() {
		return Color.rgb(0xff, 0xff, 0xd5);
	}
	
	private int getPaletteColor2() {
		return Color.rgb(0xff, 0xe3, 0xb1);
	}
	
	private int getPaletteColor3() {
		return Color.rgb(0xf2, 0x9e, 0x84);
	}
	
	private int getPaletteColor4() {
		return Color.rgb(0xa5, 0x93, 0x84);
	}
	
	private int getPaletteColor5() {
		return Color.rgb(0x52, 0x52, 0x61);
	}

	/**
	 * Alpha bounds on the 0 to 255 scale, about 75% and 90% opacity.
	 */
	@Override
	public int getMinAlpha() {
		return 191;
	}

	@Override
	public int getMaxAlpha() {
		return 230;
	}

	@Override
	public String getFreeSettingsName() {
		return "de.norlerix.livewallpaper.mountainsummer.free.settings";
	}

	@Override
	public String getFullSettingsName() {
		return "de.norlerix.livewallpaper.mountainsummer.full.settings";
	}

	@Override
	public String getFreeAppRaterName() {
		return "de.norlerix.livewallpaper.mountainsummer.free.apprater";
	}

	@Override
	public String getFullAppRaterName() {
		return "de.norlerix.livewallpaper.mountainsummer.full.apprater";
	}

	@Override
	public String getSettingsName() {
		// isFreeVersion returns true in this class, so the free settings name is chosen unless a
		// subclass overrides it.
		return isFreeVersion() ? getFreeSettingsName() : getFullSettingsName();
	}

	@Override
	public int getMaxTime() {
		return 50000;
	}

	@Override
	public float getSkyHeightInScreens() {
		return 0.225f;
	}

	@Override
	public int getMaxExtraDepth() {
		return 18;
	}

	@Override
	public float get1stLayerHeightInScreens() {
		return 0.15f;
	}

	@Override
	public float get2ndLayerHeightInScreens() {
		return 0.85f;
	}

	@Override
	public float get2ndLayerFadingWidthInScreens() {
		return 0.2f;
	}

	@Override
	public float get3rdLayerHeightInScreens() {
		return 0.23f;
	}


	@Override
	public float get3rdLayerFadingWidthInScreens() {
		return 0.11f;
	}


	@Override
	public float get4thLayerHeightInScreens() {
		return 0.1f;
	}


	@Override
	public float get4thLayerFadingWidthInScreens() {
		return 0.11f;
	}


	@Override
	public float get5thLayerHeightInScreens() {
		// With offset 0 this is 0.6 - 0.127 = 0.473.
		return 0.6f+offset-0.127f;
	}

	@Override
	public float get5thLayerFadingWidthInScreens() {
		return 0.13f;
	}

	@Override
	public float get6thLayerHeightInScreens() {
		return 0.1f;
	}


	@Override
	public float get6thLayerFadingWidthInScreens() {
		return 0.07f;
	}


	@Override
	public float get7thLayerHeightInScreens() {
		return 0.0f;
	}


	@Override
	public float get7thLayerFadingWidthInScreens() {
		return 0.0f;
	}


	@Override
	public float getMaxDepth() {
		return 1.0f;
	}


	@Override
	public float getMaxColorFade() {
		return 0.2f;
	}


	@Override
	public int getFramesPerSecond() {
		return 1;
	}


	@Override
	public float getWaterPlaneTopPositionInScreens() {
		// Always 0.015 more than the fifth layer height for any offset, so 0.615 - 0.127 = 0.488
		// at offset 0.
		return 0.615f+offset-0.127f;
	}


	@Override
	public boolean useFlippedRightDayBorderCoords() {
		return false;
	}


	@Override
	public float getRotationLatitude() {
		return 0.4f;
	}


	@Override
	public float getLastFadeFactor() {
		return 0.888f;
	}
	

	@Override
	public int[] getMoodColorGradient() {
		// Eight stops running light to dark: white twice, then the five palette colors, with
		// palette color 5 repeated at the end.
		return new int[]{Color.WHITE, Color.WHITE, 
				getPaletteColor1(), 
 				getPaletteColor2(), 
 				getPaletteColor3(), 
 				getPaletteColor4(), 
 				getPaletteColor5(), 
 				getPaletteColor5()};
	}

	@Override
	public boolean useBetterWaterBgRendererForSlowerCPUs() {
		return false;
	}

	@Override
	public boolean bindTextures() {
		return true;
	}

	@Override
	public int getVertexBufferSize() {
		return 65536;
	}

	@Override
	public float getBatInitialSpeed() {
		return -1.1f;
	}

	@Override
	public int getDayTimeColor() {
		return Color.rgb(0x10, 0x30, 0xcf); 
	}

	@Override
	public float getAirplaneScale() {
		return 0.2f;
	}

	@Override
	public View createPromoView(Context context, Bitmap bitmap, String title, String linkName, String packageName) {
		// Stacks two product views vertically. The full-version promotion always uses built-in
		// texts and the pro icon.
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		View fullVersionView = ProductInfoPreference.createProductInfoView(context, this, null, DrawableIds.icon512pro, null,
				context.getResources().getString(StringIds.fullversion_pre_link),
				context.getResources().getString(StringIds.fullversion_link_name),
				context.getResources().getString(StringIds.fullversion_post_link),
				context.getResources().getString(StringIds.fullversion_promo_endtext),
				context.getResources().getString(StringIds.mountainsummer_full_package_name));
		// without a bitmap the built-in promotion texts are shown
		View promoView = ProductInfoPreference.createProductInfoView(context, this,
				bitmap == null ? context.getResources().getString(StringIds.extrapromo_starttext) : title, DrawableIds.icon512promo, bitmap,
				bitmap == null ? context.getResources().getString(StringIds.extrapromo_pre_link) : "",
				bitmap == null ? context.getResources().getString(StringIds.extrapromo_link_name) : linkName,
				bitmap == null ? context.getResources().getString(StringIds.extrapromo_post_link) : "",
				context.getResources().getString(StringIds.promo_endtext),
				bitmap == null ? context.getResources().getString(StringIds.cowland_free_package_name) : packageName);
		// The order of addView sets the on-screen order, so the full-version view comes first.
		// When a bitmap is given, the second view uses the caller's title, link name and package
		// name, with empty text before and after the link.
		layout.addView(fullVersionView);
		layout.addView(promoView);
		return layout;
	}

	@Override
	public boolean logVerbose() {
		return false; 
	}

	@Override
	public boolean areTexturesPowerOfTwoByDefault() {
		return false;
	}

	@Override
	public int getEditButtonResource() {
		return DrawableIds.yellow_edit2;
	}

	@Override
	public int getFlagMenuBgColor() {
		return Color.rgb(94, 92, 87);
	}

	@Override
	public Class getDrawSurfaceMultiActivityClass() {
		return DrawSurfaceMultiActivity.class;
	}

	@Override
	public String getBackupVersion() {
		return "v1";
	}

	@Override
	public int getProIconResource() {
		return DrawableIds.icon512pro;
	}

	@Override
	public int getTeaserTextResource() {
		return StringIds.teasertext;
	}

	@Override
	public boolean logDebug() {
		return false;
	}	

	@Override
	public int getAnaglyphGLContextVersion() {
		return 1;
	}


	@Override
	public float getWindWaveFactor() {
		return 0.75f;
	}


	@Override
	public String getFlagTextureName() {
		return "christmas_postcard.jpg";
	}


	@Override
	public boolean isHouseLightAnimationEnabled() {
		return true;
	}

	@Override
	public boolean renderSimpleLayers() {
		return true;
	}

	@Override
	public boolean[] getDefaultEventToggles() {
		// Sixteen switches, matching toggleevent0 to toggleevent15 in the backup keys. A new
		// boolean array starts all false, so events 5, 7 and 12 stay off and the other 13 default
		// to on.
		boolean[] toggles = new boolean[16];
		toggles[0] = true;
		toggles[1] = true;
		toggles[2] = true;
		toggles[3] = true;
		toggles[4] = true;
		toggles[6] = true;
		toggles[8] = true;
		toggles[9] = true;
		toggles[10] = true;
		toggles[11] = true;
		toggles[13] = true;
		toggles[14] = true;
		toggles[15] = true;
		return toggles;
	}

	@Override
	public float[] getFallingSpeeds() {
		// A single falling speed.
		return new float[]{4.0f};
	}

	@Override
	public float getTeaserImageScale() {
		return 0.5f;
	}

	@Override
	public float getADstartTimeFactor() {
		return 0.7f;
	}

	@Override
	public String getAnalyticsAppId() {
		return "YOUR_APP_ID";
	}

	@Override
	public String getAnalyticsTrackingId() {
		return "UA-XXXXXXXX-X";
	}

	@Override
	public String getDefaultFontFileName() {
		return "fonts/aescrawl.ttf";
	}

	@Override
	public int getTeaserDelayMillis() {
		return 7000;
	}

	@Override
	public int getSliderForgroundColor() {
		// Opaque light yellow, returned as a raw int rather than built with Color.rgb.
		return 0xFFFFFFAA;
	}

	@Override
	public int getSliderBackgroundColor() {
		return Color.DKGRAY;
	}

	@Override
	public int getSliderThumbId() {
		return DrawableIds.yellowbutton;
	}

	@Override
	public int getSettingsButtonResource() {
		return DrawableIds.yellow_settings;
	}

	@Override
	public boolean useTransientScreenshotsMechanismForBackups() {
		return true;
	}

	@Override
	public int getWindWaveWidthInScreens() {
		return 2;
	}
	
	@Override
	public boolean useFreeVersionAppPricer() {
		return true;
	}

	@Override
	public String getShareText(Context context) {
		return context.getString(StringIds.sharetext_full);
	}

	@Override
	public boolean logOpenGLErrors() {
		return false;
	}

	@Override
	public boolean hasFallingStuff() {
		return true;
	}

	@Override
	public boolean hasTraffic() {
		return false;
	}

	@Override
	public float getADAnimationFactor() {
		return 0.22f;
	}

	@Override
	public String getLandingPageUrl() {
		return "www.wallpaperstudio.example/transient1/mountainsummer_landing2.php";
	}

	@Override
	public String getBlogUrl() {
		return "http://www.wallpaperstudio.example/transient1/blog/mountainsummer_landing.php";
	}

	@Override
	public String getProductKey() {
		return "mountainsummer";
	}

	@Override
	public boolean isFreeVersion() {
		return true;
	}

	@Override
	public boolean isAmazonBuild() {
		return false;
	}

	@Override
	public boolean isEnableSimpleCameraTransform() {
		return true;
	}

	@Override
	public String getInitialTimeOfDay() {
		return "night";
	}

	@Override
	public boolean hasLightAlarm() {
		return true;
	}

	@Override
	public String getStoreUrlPrefix() {
		// isAmazonBuild returns false here, so the market prefix is used.
		return isAmazonBuild() ? getAmazonUrlPrefix() : getMarketUrlPrefix();
	}

	@Override
	public String getStoreReferrer() {
		// The inner query is percent-encoded (%3D for =, %26 for &), so all of it stays the value
		// of the one referrer parameter. Amazon builds get an empty referrer.
		return isAmazonBuild() ? ""
				: "&referrer=utm_source%3Dexamplelivewallpapermountainsummer%26utm_medium%3Dprefsteaser%26utm_campaign%3Dmountainsummerpromo";
	}

	@Override
	public String getWebsiteCampaignSuffix() {
		return "/?utm_source=examplelivewallpapermountainsummer&utm_medium=prefsteaser&utm_campaign=studiopromo";
	}

	@Override
	public String[] getBackupPreferenceKeys() {
		// Preference keys saved in backups. The sixteen toggleevent keys line up with the indexes
		// of getDefaultEventToggles.
		return new String[]{"mood_color_enabled", "mood_color", "toggleevent0", "toggleevent1", "toggleevent2",
				"toggleevent3", "toggleevent4", "toggleevent5", "toggleevent6", "toggleevent7", "toggleevent8", "toggleevent9",
				"toggleevent10", "toggleevent11", "toggleevent12", "toggleevent13", "toggleevent14", "toggleevent15", "flag_enabled",
				"flag_type", "flag_color", "sunset_type", "lightalarm_enabled", "suntime", "sunrise_time",
				"shakeintense", "sunset_time", "shake_enabled", "fps", "watermove", "sway", "falling_enabled",
				"orientation_enabled"};
	}

	@Override
	public String[] getFreeRestrictedKeys() {
		// Both keys also appear in the backup list. When isFullFeatured is true, an empty array is
		// returned, so no key is restricted.
		String[] keys = {"shake_enabled", "toggleevent6"};
		return isFullFeatured() ? new String[0] : keys;
	}

	@Override
	public int getSettingsXmlResource() {
		return XmlIds.mountainsummer_settings;
	}

	@Override
	public int getBackgroundWidth() {
		// The background is 1691 px wide, wider than the 1024 by 1024 texture size below.
		return 1691;
	}

	@Override
	public int getTextureWidth() {
		return 1024;
	}

	@Override
	public int getTextureHeight() {
		return 1024;
	}

	@Override
	public int getBackgroundResource() {
		return DrawableIds.background_mountain3;
	}

	@Override
	public Bitmap.Config getBitmapConfig() {
		// RGB_565 stores 16 bits per pixel and has no alpha channel.
		return Bitmap.Config.RGB_565;
	}

	@Override
	public String getAppPackageName() {
		return "de.norlerix.livewallpaper.mountainsummer";
	}
}
