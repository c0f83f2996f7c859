/*
 * Turns an image URL into a sized-thumbnail URL by snapping the requested size down to a fixed
 * bucket and appending a host- or extension-specific suffix.
 */
package app.elsator.utils;

import android.content.Context;

public class ImageUrlUtils {

    /**
     * 获取缩略图
     */
    public static String getThumbnailUrl(Context context, String imageUrl, int dimension) {
        return buildThumbnailUrl(context, imageUrl, dimension, true);
    }

    public static String buildThumbnailUrl(Context context, String imageUrl, int dimension, boolean adjustToDensity) {
        if (imageUrl == null) {
            return "";
        }
        if (adjustToDensity) {
            // Integer math, multiply before divide: with dp2px(1.0F) returning 3, dimension 300
            // becomes 450, which lands in the 400 bucket.
            dimension = dimension * DensityUtil.dp2px(1.0F) / 2;
        }
        int image_dimension = 200;
        // Buckets: 2000 and above map to 1200, then 960, 720, 600, 400 and 200, and anything below
        // 200 maps to 100.
        if (dimension >= 2000) {
            image_dimension = 1200;
        } else if (dimension < 2000 && dimension >= 960) {
            image_dimension = 960;
        } else if (dimension < 960 && dimension >= 720) {
            image_dimension = 720;
        } else if (dimension < 720 && dimension >= 600) {
            image_dimension = 600;
        } else if (dimension < 600 && dimension >= 400) {
            image_dimension = 400;
        } else if (dimension < 400 && dimension >= 200) {
            image_dimension = 200;
        } else {
            image_dimension = 100;
        }

        String url = imageUrl;
        // The host check comes first, so a matching URL ending in .jpg gets the "@600w_600h.png"
        // style suffix rather than the underscore form.
        if (url.contains("alimmdn.com") || url.contains("quanqiuwa.com")) {
            //阿里云后缀
            url += "@" + image_dimension + "w_" + image_dimension + "h.png";
            LogUtil.logDebug("Url:" + url);
            return url;
        }

        // Matches .jpg or .png anywhere in the URL, not only at the end; URLs matching neither
        // check are returned unchanged.
        if ((url.indexOf(".jpg") != -1 || url.indexOf(".png") != -1)) {
            url += "_" + image_dimension + "x" + image_dimension + ".jpg";
            return url;
        }

        return imageUrl;
    }
}
