/*
 * Loads images from a URL into an ImageView as bitmaps through Glide. The shorter overloads supply
 * defaults (no size override, CENTER_CROP, and full disk caching or none) and funnel into the
 * eight-argument method, which builds the RequestOptions. A listener then sets the decoded bitmap
 * on the view.
 */
package mo.gov.marine.basiclib.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import mo.gov.marine.basiclib.MSKit;

public class ImageLoader {
	
	public static void display(String url, final ImageView imageView, int placeholder, int error) {
		
		display(url, imageView, placeholder, error, 0, 0, ImageView.ScaleType.CENTER_CROP);
		
	}
	
	public static void display(String url, final ImageView imageView, int placeholder, int error, int overrideWidth, int overrideHeight, ImageView.ScaleType scaleType) {
		display(url, imageView, placeholder, error, overrideWidth, overrideHeight, scaleType, DiskCacheStrategy.ALL);
	}
	
	/**
	 * With the memory cache always skipped as well, no cache is used for this load.
	 */
	public static void displayNotStrategy(String url, final ImageView imageView, int placeholder, int error) {
		
		display(url, imageView, placeholder, error, 0, 0, ImageView.ScaleType.CENTER_CROP, DiskCacheStrategy.NONE);
		
	}
	
	public static void display(String url, final ImageView imageView, int placeholder, int error, int overrideWidth, int overrideHeight, ImageView.ScaleType scaleType, DiskCacheStrategy diskCacheStrategy) {
		
		RequestOptions options = new RequestOptions();
		
		// Only FIT_CENTER and CENTER_CROP add a transform; other scale types add none.
		switch (scaleType) {
			case FIT_CENTER:
				options.fitCenter();
				break;
			case CENTER_CROP: // 会拉伸，填满控件
				options.centerCrop();
				break;
		}
		
		// Reusing the current drawable as placeholder keeps the previous image on screen while the
		// new one loads.
		if (imageView.getDrawable() != null) {
			options.placeholder(imageView.getDrawable());
		} else {
			options.placeholder(placeholder);
		}
		
		// The memory cache is skipped on every load, whatever disk strategy is passed.
		options
				.error(error)
				// 是否跳过内存缓存
				.skipMemoryCache(true)
				.diskCacheStrategy(diskCacheStrategy);
		
		// A width of 0, as the overloads pass, leaves Glide's own sizing in place.
		if (overrideWidth > 0) {
			options.override(overrideWidth, overrideHeight);
		}
		
		Glide.with(MSKit.getContext()).asBitmap()
				.load(url).apply(options).listener(new SGlideRequestListener(imageView)).into(imageView);
	}
	
	/**
	 * 控制获取图片, 过程中触发的UI显示
	 */
	static class SGlideRequestListener implements RequestListener<Bitmap> {
		
		private final ImageView mImageView;
		
		SGlideRequestListener(ImageView imageView) {
			mImageView = imageView;
		}
		
		@Override
		public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
			return false;
		}
		
		/**
		 * Returning false lets the target set the resource too, so the bitmap is set on the view
		 * twice.
		 */
		@Override
		public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
			mImageView.setImageBitmap(resource);
			return false;
		}
	}
	
}
