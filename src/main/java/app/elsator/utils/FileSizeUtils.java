package app.elsator.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Sizes of folders, and sizes as text: "512.00B", "1.50KB", "2.25MB", "1.00GB" (".00B" for 0).
 */
public class FileSizeUtils {

    /** The bytes of all files under the folder, 0 for a missing one. */
    public static long getFolderSize(File folder) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return 0;
        }
        long size = 0;
        for (File file : files) {
            size += file.isDirectory() ? getFolderSize(file) : file.length();
        }
        return size;
    }

    public static String formatSize(long bytes) {
        DecimalFormat format = new DecimalFormat("#.00");
        String[] units = {"B", "KB", "MB", "GB"};
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return format.format(size) + units[unit];
    }
}
