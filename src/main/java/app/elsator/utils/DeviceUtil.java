/*
 * Reads version and device details from Android APIs and compares dotted version strings.
 * isNewerVersion weighs each numeric part by a power of 100, getVersionName asks PackageManager
 * for this app's version name, and getDeviceInfo joins the Build brand, model and release into one
 * label.
 */
package app.elsator.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

/**
 * 设备帮助类
 */
public class DeviceUtil
{

    /**
     * 判断是否有新版本显示提示
     *
     * @param curVersion    本地的版本号
     * @param serverVersion 服务器上的最新版版本号
     * @return 服务器版本比本地版本新时返回true
     */
    public static boolean isNewerVersion(String curVersion, String serverVersion)
    {
        //版本号类似   3.0.2
        // 空防护
        if (TextUtils.isEmpty(curVersion) || TextUtils.isEmpty(serverVersion))
            return false;

        String[] curVersionArray = curVersion.split("\\.");
        String[] comVersionArray = serverVersion.split("\\.");

        // Strings with different part counts are never reported as newer; e.g. 3.0 against 3.0.1
        // returns false.
        if (curVersionArray.length != comVersionArray.length)
        {
            return false;
        } else
        {
            int comNum = 0;
            int curNum = 0;

            // Part i is weighted by 100^(length - i); with three parts, 3.0.2 gives 3,000,200 and
            // 3.1.0 gives 3,010,000, so 3.1.0 counts as newer. A non-numeric part makes
            // Integer.valueOf throw NumberFormatException.
            for (int i = 0; i < comVersionArray.length; i++)
            {
                int comVersion = Integer.valueOf(comVersionArray[i]);
                int curVersionArrayElement = Integer.valueOf(curVersionArray[i]);
                comNum += comVersion * Math.pow(100, comVersionArray.length - i);
                curNum += curVersionArrayElement * Math.pow(100, comVersionArray.length - i);
            }

            Log.e("DeviceUtil", "comNum:" + comNum + "  curNum:" + curNum);

            if (comNum > curNum)
                return true;
            else
                return false;
        }
    }

    /**
     * 得到应用程序版本名称
     */
    public static String getVersionName(Context context)
    {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;

        String versionName = null;
        try
        {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        // Null when the lookup throws NameNotFoundException.
        return versionName;
    }

    /**
     * 拿到设备信息用以记录客户端设备
     */
    public static String getDeviceInfo()
    {
        String deviceBrand = Build.BRAND;
        String deviceModel = Build.MODEL;
        String androidRelease = Build.VERSION.RELEASE;

        return "Android-" + deviceBrand + "-" + deviceModel + "-" + "AndroidSystemVersion-" + androidRelease;
    }

}
