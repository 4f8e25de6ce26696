/*
 * Republishes string ids from R as public constants under the same names. Each value is read from
 * R when this class initializes, so it always equals R's id. A string renamed or removed in the
 * resources breaks compilation here until the constant follows it, and a string added to R does
 * not appear here by itself.
 */
package de.norlerix.livewallpaper.mountainsummer;

/**
 * String resource ids, as aapt numbers them in R.
 */
public final class StringIds
{
	public static final int app_name_free = R.string.app_name_free;

	public static final int cowland_free_package_name = R.string.cowland_free_package_name;

	public static final int extrapromo_link_name = R.string.extrapromo_link_name;

	public static final int extrapromo_post_link = R.string.extrapromo_post_link;

	public static final int extrapromo_pre_link = R.string.extrapromo_pre_link;

	public static final int extrapromo_starttext = R.string.extrapromo_starttext;

	public static final int free_version_backgrounds_restriction = R.string.free_version_backgrounds_restriction;

	public static final int fullversion_link_name = R.string.fullversion_link_name;

	public static final int fullversion_post_link = R.string.fullversion_post_link;

	public static final int fullversion_pre_link = R.string.fullversion_pre_link;

	public static final int fullversion_promo_endtext = R.string.fullversion_promo_endtext;

	public static final int mountainsummer_full_package_name = R.string.mountainsummer_full_package_name;

	public static final int promo_endtext = R.string.promo_endtext;

	public static final int sharetext_full = R.string.sharetext_full;

	public static final int teasertext = R.string.teasertext;
}
