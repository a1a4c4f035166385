/*
 * Collects device and app facts for ad requests: storage and memory sizes, screen size, app
 * version and a persistent device id. Values come from Build, StatFs, /proc/meminfo, the
 * WindowManager and the package manager, using the context from AppContextHolder wherever no
 * context is passed in. createDeviceId creates the device id once and keeps it in the "ad_data"
 * preferences under "sp_k_uid", so getDeviceId returns the same value on later calls and after
 * restarts.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.UUID;

public class DeviceUtils {
    private static final String product = Build.PRODUCT.toLowerCase();
    private static final String model = Build.MODEL.toLowerCase();
    private static final String brand = Build.BRAND.toLowerCase();
    private static final String manu = Build.MANUFACTURER.toLowerCase();
    private static final String host = Build.HOST.toLowerCase();
    private static final String display = Build.DISPLAY.toLowerCase();
    private static final String fingerprint = Build.FINGERPRINT.toLowerCase();

    /**
     * These cache the screen size in pixels, and 0 means not yet read. The first call to a getter
     * stores the value for all later calls, whatever context those calls pass.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;

    public static String oaid = "";

    public static long getTotalStorageSize() {
        return getStorageSize(getExternalStoragePath());
    }

    public static long getStorageSize(String path) {
        // An empty path, as when external storage is not mounted, gives 0 instead of reaching
        // StatFs.
        if (TextUtils.isEmpty(path)) return 0;
        StatFs fs = new StatFs(path);
        // Total bytes is block size times block count; for example, 4096-byte blocks times
        // 1,000,000 blocks gives 4,096,000,000.
        return fs.getBlockSizeLong() * fs.getBlockCountLong();
    }

    public static String getOaid(Context context) {
        // Returns whatever setOaid last stored; the context argument is not read.
        return oaid;
    }

    public static int getAppVersionCode() {
        try {
            PackageInfo packageInfo = AppContextHolder.findApplication().getPackageManager().getPackageInfo(
                    AppContextHolder.findApplication().getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These are the fallbacks when the package lookup throws: 10000 here and "1.0.0" for the
        // version name.
        return 10000;
    }

    public static int getScreenHeight(Context activity) {
        if (screenHeight == 0) {
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            @SuppressWarnings("deprecation")
            int tempScreen = wm.getDefaultDisplay().getHeight();
            screenHeight = tempScreen;
        }
        return screenHeight;
    }

    public static boolean isInvalidId(String deviceId) {
        // An id counts as invalid when it is empty or equal to either of two all-zero forms, one
        // with dashes and one without.
        return TextUtils.isEmpty(deviceId)
                || deviceId.equals("00000000-0000-0000-0000-000000000000")
                || deviceId.equals("00000000000000000000000000000000");
    }

    public static int getScreenWidth(Context activity) {
        if (screenWidth == 0) {
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            @SuppressWarnings("deprecation")
            int tempScreen = wm.getDefaultDisplay().getWidth();
            screenWidth = tempScreen;
        }
        return screenWidth;
    }

    public static String getAppVersionName() {
        try {
            PackageInfo packageInfo = AppContextHolder.findApplication().getPackageManager().getPackageInfo(
                    AppContextHolder.findApplication().getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1.0.0";
    }

    public static void setOaid(String oaid) {
        DeviceUtils.oaid = oaid;
    }

    public static long getDataStorageTotalSize() {
        return getStorageSize(Environment.getDataDirectory().getAbsolutePath());
    }



    public static String getDeviceId() {
        SharedPreferences sharedPreferences =
                AppContextHolder.findApplication().getSharedPreferences("ad_data", Context.MODE_PRIVATE);
        String id = sharedPreferences.getString("sp_k_uid", "");
        // An empty stored value triggers createDeviceId, which writes the preference, and the
        // value is then read back.
        if (TextUtils.isEmpty(id)) {
            createDeviceId();
            id = sharedPreferences.getString("sp_k_uid", "");
        }
        return id;
    }

    public static String getExternalStoragePath() {
        String str;
        if (isExternalStorageMounted()) {
            str = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            str = "";
        }
        return str;
    }

    public static String getScreenSizeInches() {
        double screenInches;
        DisplayMetrics dm;
        double diagonalPixels;
        Point point = new Point();
        WindowManager windowManager = (WindowManager) AppContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getRealSize(point);
        dm = AppContextHolder.getContext().getResources().getDisplayMetrics();
        // Computes the diagonal in inches from the real pixel size and the per-axis dpi, rounded
        // to one decimal. For example, 1080 x 2340 px at 400 dpi gives sqrt(2.7^2 + 5.85^2) =
        // 6.44, which returns "6.4".
        diagonalPixels = Math.sqrt(Math.pow(point.x / dm.xdpi, 2) + Math.pow(point.y / dm.ydpi, 2));
        screenInches = diagonalPixels;
        return String.valueOf(Math.round(screenInches * 10) / 10.0);
    }

    public static long getTotalMemory() {
        long totalMemory = 0l;
        String memoryInfoPath = "/proc/meminfo";
        String memoryInfo;
        try {
            FileReader fileReader = new FileReader(memoryInfoPath);
            BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
            // Only the first line of /proc/meminfo is read. For "MemTotal: 3882348 kB" the split
            // puts the kB count at index 1, and times 1024 that is 3975524352 bytes.
            memoryInfo = bufferedReader.readLine();
            String[] memoryArray = memoryInfo.split("\\s+");
            for (String byteNumber : memoryArray) {
                Log.i(memoryInfo, byteNumber + "\t");
            }
            totalMemory = Integer.valueOf(memoryArray[1]) * 1024l;
            bufferedReader.close();
        } catch (IOException e) {
        }
        return totalMemory;
    }
    
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static void createDeviceId() {
        AdLog.log("DeviceUtils", "tryCreateDeviceID");
        SharedPreferences sharedPreferences =
                AppContextHolder.findApplication().getSharedPreferences("ad_data", Context.MODE_PRIVATE);
        // The stored id is checked again here, so an id that already exists is never replaced.
        String id = sharedPreferences.getString("sp_k_uid", "");
        if (TextUtils.isEmpty(id)) {
            String deviceId;
            // Ids are tried in this order: OaidHelper's value if it is valid, else the stored oaid
            // field prefixed "aid-", else a random UUID prefixed "uid-".
            deviceId = OaidHelper.getOaid();
            AdLog.log("DeviceUtils", "tryCreateDeviceID oaid device_id " + deviceId);
            if (DeviceUtils.isInvalidId(deviceId)) {
                deviceId = DeviceUtils.getOaid(AppContextHolder.findApplication());
                if (!TextUtils.isEmpty(deviceId)) {
                    deviceId = "aid-" + deviceId;
                }
                AdLog.log("DeviceUtils", "tryCreateDeviceID androidid device_id " + deviceId);
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = "uid-" + UUID.randomUUID().toString();
                AdLog.log("DeviceUtils", "tryCreateDeviceID uuid device_id " + deviceId);
            }
            AdLog.log("DeviceUtils", "tryCreateDeviceID SP_KEY_SERVER_DEVICE_ID device_id " + deviceId);
            // apply() writes in the background, but the in-memory preferences update at once, so
            // getDeviceId sees the new id when it reads again right away.
            sharedPreferences.edit().putString("sp_k_uid", deviceId).apply();
        }
    }
}
