/*
 * Settings for one wallpaper that a concrete app supplies. The abstract getters give layer sizes,
 * colours, resources, store and tracking strings, build flags and a factory for the scene's
 * renderer. The concrete methods derive the free or full status from isFreeVersion, alias the
 * preferences name to getSettingsName and fix the touch-animation defaults. BaseWallpaperService
 * reads the frame rate; WallpaperRenderer reads the background resource and the preferences name;
 * ProductInfoPreference reads the store prefix and referrer; the design activity reads the backup
 * keys and the backup version.
 */
package com.bridevan.wallpaper.mainlib;

import android.app.AlarmManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import javax.microedition.khronos.opengles.GL10;

/**
 * Tuning values and build properties of one wallpaper. Apps override the abstract ones.
 */
public abstract class WallpaperConfig
{
	public abstract WallpaperRenderer buildRenderer(GL10 gl, RendererCallback rendererCallback, Handler setBgHandler,
			AlarmManager alm, Context ctx, boolean previewMode);

	public abstract int getMinAlpha();
	public abstract int getMaxAlpha();
	public abstract String getFreeSettingsName();
	public abstract String getFullSettingsName();
	public abstract String getFreeAppRaterName();
	public abstract String getFullAppRaterName();
	public abstract String getSettingsName();
	public abstract int getMaxTime();
	public abstract float getSkyHeightInScreens();
	public abstract int getMaxExtraDepth();
	public abstract float get1stLayerHeightInScreens();
	public abstract float get2ndLayerHeightInScreens();
	public abstract float get2ndLayerFadingWidthInScreens();
	public abstract float get3rdLayerHeightInScreens();
	public abstract float get3rdLayerFadingWidthInScreens();
	public abstract float get4thLayerHeightInScreens();
	public abstract float get4thLayerFadingWidthInScreens();
	public abstract float get5thLayerHeightInScreens();
	public abstract float get5thLayerFadingWidthInScreens();
	public abstract float get6thLayerHeightInScreens();
	public abstract float get6thLayerFadingWidthInScreens();
	public abstract float get7thLayerHeightInScreens();
	public abstract float get7thLayerFadingWidthInScreens();
	public abstract float getMaxDepth();
	public abstract float getMaxColorFade();
	/**
	 * Must be positive: the engine's frame loop divides 1000 by it, so 25 gives a frame every 40
	 * ms.
	 */
	public abstract int getFramesPerSecond();
	public abstract float getWaterPlaneTopPositionInScreens();
	public abstract boolean useFlippedRightDayBorderCoords();
	public abstract float getRotationLatitude();
	public abstract float getLastFadeFactor();
	public abstract int[] getMoodColorGradient();
	public abstract boolean useBetterWaterBgRendererForSlowerCPUs();
	public abstract boolean bindTextures();
	public abstract int getVertexBufferSize();
	public abstract float getBatInitialSpeed();
	public abstract int getDayTimeColor();
	public abstract float getAirplaneScale();
	public abstract View createPromoView(Context context, Bitmap bitmap, String title, String linkName, String packageName);
	public abstract boolean logVerbose();
	public abstract boolean areTexturesPowerOfTwoByDefault();
	public abstract int getEditButtonResource();
	public abstract int getFlagMenuBgColor();
	public abstract Class getDrawSurfaceMultiActivityClass();
	/**
	 * Stored as the version field of every saved design.
	 */
	public abstract String getBackupVersion();
	public abstract int getProIconResource();
	public abstract int getTeaserTextResource();
	public abstract boolean logDebug();
	public abstract int getAnaglyphGLContextVersion();
	public abstract float getWindWaveFactor();
	public abstract String getFlagTextureName();
	public abstract boolean isHouseLightAnimationEnabled();
	public abstract boolean renderSimpleLayers();
	public abstract boolean[] getDefaultEventToggles();
	public abstract float[] getFallingSpeeds();
	public abstract float getTeaserImageScale();
	public abstract float getADstartTimeFactor();
	public abstract String getAnalyticsAppId();
	public abstract String getAnalyticsTrackingId();
	public abstract String getDefaultFontFileName();
	public abstract int getTeaserDelayMillis();
	public abstract int getSliderForgroundColor();
	public abstract int getSliderBackgroundColor();
	public abstract int getSliderThumbId();
	public abstract int getSettingsButtonResource();
	public abstract boolean useTransientScreenshotsMechanismForBackups();
	public abstract int getWindWaveWidthInScreens();
	public abstract boolean useFreeVersionAppPricer();
	public abstract String getShareText(Context context);
	public abstract boolean logOpenGLErrors();
	public abstract boolean hasFallingStuff();
	public abstract boolean hasTraffic();
	public abstract float getADAnimationFactor();
	public abstract String getLandingPageUrl();
	public abstract String getBlogUrl();
	public abstract String getProductKey();
	public abstract boolean isFreeVersion();
	public abstract boolean isAmazonBuild();
	public abstract boolean isEnableSimpleCameraTransform();
	public abstract String getInitialTimeOfDay();
	public abstract boolean hasLightAlarm();
	/**
	 * Concatenated as prefix, package name, referrer to form the store link, with no separator
	 * added between them.
	 */
	public abstract String getStoreUrlPrefix();
	public abstract String getStoreReferrer();
	public abstract String getWebsiteCampaignSuffix();
	/**
	 * The keys a saved design copies; user_objects is always added to them.
	 */
	public abstract String[] getBackupPreferenceKeys();
	public abstract String[] getFreeRestrictedKeys();
	public abstract int getSettingsXmlResource();
	public abstract int getBackgroundWidth();
	public abstract int getTextureWidth();
	public abstract int getTextureHeight();
	/**
	 * Decoded as ARGB_8888 into the base texture on every reload and drawn full-screen under the
	 * tint.
	 */
	public abstract int getBackgroundResource();
	public abstract Bitmap.Config getBitmapConfig();
	public abstract String getAppPackageName();

	/**
	 * A build property: the free build is never full featured.
	 */
	public boolean isFullFeatured()
	{
		// So isRestricted is true exactly for the free build.
		return !isFreeVersion();
	}

	public boolean isRestricted()
	{
		return !isFullFeatured();
	}

	public String getPreferencesName()
	{
		// The settings file name that the renderer and the design activity open; the designs file
		// adds ".designs" to it.
		return getSettingsName();
	}

	/**
	 * Length of one touch animation in ms.
	 */
	public int getTouchDuration()
	{
		// At the default of 4 frames, each frame shows for 500 ms in TouchSprite.refresh.
		return 2000;
	}

	/**
	 * Frames side by side in the touch sprite's texture.
	 */
	public int getTouchFrames()
	{
		return 4;
	}

	/**
	 * Height of the touch sprite in screen fractions.
	 */
	public float getTouchScale()
	{
		// A tenth of the screen height; the width follows the frame's aspect ratio.
		return 0.1f;
	}

	/**
	 * Height of an effect sprite (the egg) in screen fractions.
	 */
	public float getEffectScale()
	{
		return 0.05f;
	}
}
