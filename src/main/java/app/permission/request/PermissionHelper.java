package app.permission.request;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions: checks, and requests that report to a PermissionCallback. The permissions
 * are added first (under any of the adding names) and the request starts when the callback is
 * given (request or setCallback). Permissions already granted are reported at once; the others
 * are asked of the user through a fragment without a view, added to the activity of the context.
 */
public class PermissionHelper {

    /**
     * Used both by the static request and by RequestFragment.
     */
    public static final int REQUEST_CODE = 1024;
    /**
     * Set once the application has started.
     */
    public static boolean initialized;

    final Context context;
    /**
     * Kept in the order added, duplicates included; RequestFragment asks for exactly this list.
     */
    final List<String> permissions = new ArrayList<>();
    PermissionCallback callback;

    public PermissionHelper(Context context) {
        this.context = context;
    }

    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // With no permissions given nothing is refused, so the answer is true.
        return true;
    }

    public static boolean isGranted(Context context, String permission) {
        return hasPermission(context, permission);
    }

    public static boolean checkPermission(Context context, String permission) {
        return hasPermission(context, permission);
    }

    /**
     * Asks for those of the permissions not yet granted, with no one told the outcome.
     */
    public static void requestPermission(Activity activity, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        // Nothing is asked when every permission is already held.
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public PermissionHelper addPermissions(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public PermissionHelper addPermission(String permission) {
        return addPermissions(permission);
    }

    public PermissionHelper add(String permission) {
        return addPermissions(permission);
    }

    public PermissionHelper permission(String... permissions) {
        return addPermissions(permissions);
    }

    public PermissionHelper requestPermissions(String... permissions) {
        return addPermissions(permissions);
    }

    public PermissionHelper requestPermission(String permission) {
        return addPermissions(permission);
    }

    public PermissionHelper requirePermissions(String... permissions) {
        return addPermissions(permissions);
    }

    public PermissionHelper request(String... permissions) {
        return addPermissions(permissions);
    }

    public void setCallback(PermissionCallback callback) {
        request(callback);
    }

    /**
     * Starts the request for the permissions added so far.
     */
    public void request(PermissionCallback callback) {
        // Stored first, because deliver reads the callback from this field.
        this.callback = callback;
        String[] asked = permissions.toArray(new String[0]);
        // Also true when nothing was added: the callback then gets an empty grant with all true.
        if (hasPermission(context, asked)) {
            deliver(asked, null);
            return;
        }
        Activity activity = findActivity(context);
        // With no live activity to host the dialog, the current states are reported without
        // asking.
        if (activity == null || activity.isFinishing()) {
            int[] results = new int[asked.length];
            for (int i = 0; i < asked.length; i++) {
                results[i] = context.checkSelfPermission(asked[i]);
            }
            deliver(asked, results);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.helper = this;
        FragmentManager manager = activity.getFragmentManager();
        // commitAllowingStateLoss keeps this from throwing after the activity has saved its state;
        // the fragment asks in onCreate.
        manager.beginTransaction().add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
    }

    /**
     * Tells the callback the outcome; null results mean all were granted.
     */
    void deliver(String[] asked, int[] results) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < asked.length; i++) {
            // A missing result counts as refused: with 3 asked and 2 results, the third is denied.
            boolean ok = results == null
                    || (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED);
            (ok ? granted : denied).add(asked[i]);
        }
        // Without a callback the outcome is worked out but no one is told.
        if (callback == null) {
            return;
        }
        // The granted side is told when something was granted or nothing was asked; a mixed
        // outcome tells both sides.
        if (!granted.isEmpty() || denied.isEmpty()) {
            boolean all = denied.isEmpty();
            callback.onGranted(granted, all);
            callback.onResult(granted, all);
            callback.onPermissionsResult(granted, all);
            callback.onPermissionGranted(granted, all);
        }
        if (!denied.isEmpty()) {
            // With no activity to ask, never stays false.
            Activity activity = findActivity(context);
            boolean never = false;
            for (String permission : denied) {
                never |= activity != null && !activity.shouldShowRequestPermissionRationale(permission);
            }
            callback.onDenied(denied, never);
            callback.onError(denied, never);
            callback.onPermissionsDenied(denied, never);
            callback.onPermissionDenied(denied, never);
        }
    }

    static Activity findActivity(Context context) {
        // Unwraps context wrappers until an Activity is found; the application context gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Asks the user on creation, hands the answer to its helper and removes itself.
     */
    public static class RequestFragment extends Fragment {

        PermissionHelper helper;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (helper == null) {
                // made again by the system after the activity was rebuilt: no one is waiting
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Asks for every added permission, held ones included, so the answer covers all of
            // them.
            requestPermissions(helper.permissions.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (helper != null) {
                // An empty answer, as when the request is interrupted, is reported against all
                // added permissions, with every one counted as denied.
                helper.deliver(permissions.length == 0 ? helper.permissions.toArray(new String[0]) : permissions,
                        grantResults);
                // Cleared so that a second result does not deliver again.
                helper = null;
            }
            // Removed in every case, so a fragment never outlives one request.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
