/*
 * Reports whether a package is installed by asking the PackageManager for its info. A missing
 * package, or a null or empty name, yields false.
 */
package app.ads;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 判断对应的pkgname是否已安装。
 */
public class AppInstallChecker {

	public static boolean isAppInstalled(String pkgname) {
		PackageInfo packageinfo = null;
		if (!TextUtils.isEmpty(pkgname)) {
			try {
				packageinfo = AppContextHolder.getContext().getPackageManager()
						.getPackageInfo(pkgname,
								PackageManager.GET_SIGNATURES);
			} catch (PackageManager.NameNotFoundException e) {
				// An absent package throws here, and packageinfo stays null.
				Logger.d(pkgname + " ignore : " + e);
			}
		}
		if (Logger.isDebug()) {
			Logger.d(pkgname + " isAppinstalled = " + (packageinfo !=null));
		}
		return !(packageinfo == null);
	}
}
