/*
 * Wraps Glide requests that load a URL or drawable resource into an ImageView, each tied to the
 * given Context through Glide.with. The variants taking resId show it both while loading and when
 * the load fails, and loadRoundedCorners and loadCenterCrop also apply a bitmap transformation
 * before display.
 */
package app.elsator.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    public static void loadWithPlaceholder(Context context, String url
            , @DrawableRes int resId, ImageView imageView) {

        Glide.with(context)
                .load(url)
                .placeholder(resId)
                .error(resId)
                .into(imageView);
    }

    public static void loadResId(Context context, @DrawableRes int resId, ImageView imageView) {

        Glide.with(context)
                .load(resId)
                .into(imageView);
    }

    public static void loadUrl(Context context, String url, ImageView imageView) {

        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    public static void loadRoundedCorners(Context context, String url, @DrawableRes int resId, ImageView imageView, int roundingRadius) {

        // RoundedCorners takes the radius in pixels, so a dp value needs converting first, e.g.
        // with DensityUtil.dp2px.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(roundingRadius));

        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .placeholder(resId)
                .error(resId)
                .into(imageView);
    }

    /**
     * 等比例居中裁剪
     */
    public static void loadCenterCrop(Context context, String url, @DrawableRes int resId, ImageView imageView) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CenterCrop());
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .placeholder(resId)
                .error(resId)
                .into(imageView);
    }
}
