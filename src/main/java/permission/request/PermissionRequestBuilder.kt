/*
 * Splits the requested permissions into normal and special sets and passes both, with the host
 * activity or fragment, to a PermissionBuilder. Each constructor sets exactly one host, and
 * targetSdkVersion is read from that host. Permissions listed in allSpecialPermissions start as
 * special, and two device and target version checks then move background location or notification
 * permission to the normal set. The LinkedHashSets keep first-seen order and drop duplicates.
 */
package permission.request

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.dialog.allSpecialPermissions
import com.permissionx.guolindev.request.PermissionBuilder

class PermissionRequestBuilder {
    private var activity: FragmentActivity? = null
    private var fragment: Fragment? = null
    constructor(activity: FragmentActivity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    fun buildRequestFor(vararg permissions: String): PermissionBuilder {
        return buildRequest(listOf(*permissions))
    }

    fun buildRequest(permissions: List<String>): PermissionBuilder {
        val normalPermissions = LinkedHashSet<String>()
        val specialPermissions = LinkedHashSet<String>()
        val currentVersion = Build.VERSION.SDK_INT
        // The activity is used when set; otherwise the fragment must be attached, since
        // requireContext throws if it is not.
        val targetSdkVersion = if (activity != null) {
            activity!!.applicationInfo.targetSdkVersion
        } else {
            checkNotNull(
                fragment
            ).requireContext().applicationInfo.targetSdkVersion
        }
        for (p in permissions) {
            // Anything listed by allSpecialPermissions goes to the special set first; the checks below may move
            // some back.
            if (allSpecialPermissions.contains(p)) {
                specialPermissions.add(p)
            } else {
                normalPermissions.add(p)
            }
        }
        if (specialPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            // && binds tighter than ||, so on API 29 (Q) background location always moves to
            // normal, but on API 30 (R) only when the target is below 30. For example, device 30
            // with target 29 moves it, and device 30 with target 30 keeps it special.
            if (currentVersion == Build.VERSION_CODES.Q || currentVersion == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R) {
                specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }
        // Both the device and the target must be at least 33 (TIRAMISU); device 33 with target 32
        // keeps notifications special.
        if (specialPermissions.contains(Manifest.permission.POST_NOTIFICATIONS) && currentVersion >= Build.VERSION_CODES.TIRAMISU && targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            specialPermissions.remove(Manifest.permission.POST_NOTIFICATIONS)
            normalPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        return PermissionBuilder(activity, fragment, normalPermissions, specialPermissions)
    }
}
