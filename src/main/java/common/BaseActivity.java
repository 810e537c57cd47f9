/*
 * Gives each registered permission callback a request code equal to its index, and routes the
 * system's result back to the callback at that index. Registrations only accumulate, so each call
 * adds a new code.
 */
package common;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's base screen: lets a screen register a permission request and get the grant back.
 */
public class BaseActivity extends Activity {

    private final List<ResultCallback<Boolean>> permissionCallbacks = new ArrayList<>();

    /**
     * Registers a permission request; the request code of the returned launcher is the
     * callback's place in the list.
     */
    public ResultLauncher<String> registerForResult(ResultContracts.PermissionRequest contract, ResultCallback<Boolean> callback) {
        // The size is read before adding, so the first registration gets code 0 and the second
        // gets 1. The returned launcher keeps that code.
        final int requestCode = permissionCallbacks.size();
        permissionCallbacks.add(callback);
        return permission -> requestPermissions(new String[]{permission}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission's result is read. An empty result array, as when the request
        // is interrupted, counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // The request code must be one that registerForResult issued, since it is used directly as
        // an index into this list.
        permissionCallbacks.get(requestCode).onResult(granted);
    }
}
