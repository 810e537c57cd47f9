/*
 * Checks a permission against this process's own pid and uid, so the answer is the same for any
 * context passed in.
 */
package common;

import android.content.Context;
import android.os.Process;

/**
 * Permission checks for any context.
 */
public final class PermissionHelper {

    /**
     * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process.
     */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
