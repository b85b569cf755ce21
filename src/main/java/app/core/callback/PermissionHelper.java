/*
 * Permission contract: check a single permission against a Context, request several from an
 * Activity while reporting success or an error message through a ResultCallback, and receive the
 * Activity's result, matched by request code.
 */
package app.core.callback;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

public interface PermissionHelper {

    void onRequestPermissionsResult(@NonNull Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void requestPermissions(@NonNull Activity activity, @NonNull String[] permissions, ResultCallback callback);

    boolean hasPermission(@NonNull Context context, @NonNull String permission);
}
