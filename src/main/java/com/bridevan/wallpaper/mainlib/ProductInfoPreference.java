/*
 * Builds a vertical view that holds, in order, a picture, an optional title, a tappable store-link
 * line and an end text. The link's target is assembled from the config's store prefix, the package
 * name and the config's referrer. A tap opens that target with ACTION_VIEW from the given context.
 */
package com.bridevan.wallpaper.mainlib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a product's info view for the settings: picture, title, store link and end text.
 */
public class ProductInfoPreference
{
	public static View createProductInfoView(final Context context, WallpaperConfig config, String title, int iconId,
			Bitmap bitmap, String preLink, String linkName, String postLink, String endText, String packageName)
	{
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		ImageView image = new ImageView(context);
		// A supplied bitmap takes precedence over the icon resource.
		if (bitmap != null)
			image.setImageBitmap(bitmap);
		else
			image.setImageResource(iconId);
		layout.addView(image);
		if (title != null)
			layout.addView(text(context, title));
		// Built once here and captured by the listener, so every tap opens the same address.
		final Uri store = Uri.parse(config.getStoreUrlPrefix() + packageName + config.getStoreReferrer());
		// trim removes the outer spaces that remain when preLink or postLink is empty.
		TextView link = text(context, (preLink + " " + linkName + " " + postLink).trim());
		// A tap opens the product's store page.
		link.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				context.startActivity(new Intent(Intent.ACTION_VIEW, store));
			}
		});
		layout.addView(link);
		layout.addView(text(context, endText));
		return layout;
	}

	/**
	 * A TextView with default styling that shows the given text.
	 */
	private static TextView text(Context context, String text)
	{
		TextView view = new TextView(context);
		view.setText(text);
		return view;
	}
}
