/*
 * Converts dp to pixels with the system display density; adding 0.5 rounds, e.g. 10dp at density
 * 1.5 gives 15.
 */
package app.elsator.utils;

import android.content.res.Resources;

public class DensityUtil
{


    /**
     * 单位转换
     * dp转px
     */
    public static int dp2px(float dpValue)
    {

        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
