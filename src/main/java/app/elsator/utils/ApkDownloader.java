/*
 * Downloads a URL into updata.apk in the external cache directory, showing progress in kilobytes
 * on the given ProgressDialog, whose Context also locates that directory. downloadApk opens the
 * connection, sets the dialog maximum from the content length, copies the body in 1024-byte chunks
 * while updating progress, and disconnects in a finally block. Exceptions from connecting, reading
 * or writing reach the caller.
 */
package app.elsator.utils;

import android.app.ProgressDialog;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

public class ApkDownloader
{

    /**
     * 下载最新版本的apk
     *
     * @param path 网络地址
     * @return 下载好的APKfile，请求失败时返回null
     */
    public static File downloadApk(String path, @NonNull ProgressDialog dialog) throws Exception {

        //把文件名转化成utf-8
        URL url = null;
        HttpURLConnection httpURLConnection = null;
        HttpsURLConnection httpsURLConnection = null;

        // Any path containing "https" comes here; only the text after the last slash is
        // URL-encoded, e.g. "my app.apk" becomes "my+app.apk", so the slashes before it stay
        // intact.
        if (path.indexOf("https") != -1)
        {
            int path_lastIndexOf = path.lastIndexOf("/");
            // With no slash nothing is downloaded; the cache file handle is returned as is.
            if (path_lastIndexOf == -1)
                return new File(dialog.getContext().getExternalCacheDir(), "updata.apk");

            String replaceUrl = path.substring(0, path_lastIndexOf + 1);
            String replaceApk = path.substring(path_lastIndexOf + 1, path.length());
            url = new URL(replaceUrl + URLEncoder.encode(replaceApk, "UTF-8"));

            httpsURLConnection = (HttpsURLConnection) url.openConnection();
            httpURLConnection = httpsURLConnection;

        } else
        {
            url = new URL(path);
            httpURLConnection = (HttpURLConnection) url.openConnection();
        }

        httpURLConnection.setConnectTimeout(5000);//5秒超时
        // 不压缩，否则取不到文件长度
        httpURLConnection.setRequestProperty("Accept-Encoding", "identity");
        File file = null;
        try
        {
            httpURLConnection.connect();

            // getContentLength gives -1 when the length is unknown, which toKilobytes turns into a
            // maximum of 0.
            int maxLen = httpURLConnection.getContentLength();
            int max = toKilobytes(maxLen);
            dialog.setMax(max);
            //得到返回码
            int responseCode = httpURLConnection.getResponseCode();

            // Other status codes skip the copy, leaving file null for the return.
            if (responseCode == HttpURLConnection.HTTP_OK)
            {
                InputStream inputStream = httpURLConnection.getInputStream();
                FileOutputStream fileOutputStream = null;
                BufferedInputStream bufferedInputStream = null;
                try
                {
                    //把数据写入外部缓存目录
                    file = new File(dialog.getContext().getExternalCacheDir(), "updata.apk");

                    // Opening the stream truncates any earlier updata.apk, so each download
                    // replaces the last.
                    fileOutputStream = new FileOutputStream(file);

                    //使用BufferedInputStream包装流,提高效率
                    bufferedInputStream = new BufferedInputStream(inputStream);
                    int len = 0;
                    byte[] bytes = new byte[1024];
                    int progress = 0;
                    while ((len = bufferedInputStream.read(bytes)) != -1)
                    {
                        fileOutputStream.write(bytes, 0, len);
                        progress += len;
                        // max now holds the kilobytes received so far; e.g. 5,000,000 bytes gives
                        // 4882.
                        max = toKilobytes(progress);
                        dialog.setProgress(max);
                        dialog.setProgressNumberFormat(max + " kb/" + toKilobytes(maxLen) + " kb");
                    }
                } finally
                {
                    if (fileOutputStream != null)
                        fileOutputStream.close();
                    if (bufferedInputStream != null)
                        bufferedInputStream.close();
                    inputStream.close();
                }
            }
        } finally
        {
            httpURLConnection.disconnect();
        }
        return file;
    }

    /**
     * bytes转kb
     */
    public static int toKilobytes(int bytes)
    {
        // Truncates toward zero: 1023 gives 0, 1536 gives 1, and -1 gives 0.
        return (int) (bytes / 1024.0);
    }
}
