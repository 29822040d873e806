/*
 * Builds a permission request and later dispatches its result by reflection to annotated methods
 * on the Activity or Fragment. request() drops permissions that are already granted, then either
 * calls the Granted method at once or asks the system. onRequestPermissionsResult sorts the answer
 * into granted, never-ask-again or denied. findMethod, code and invoke find the method with the
 * matching annotation type and request code and call it.
 */
package cn.fennevel.imlib.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import cn.fennevel.imlib.permission.annotation.OnMPermissionDenied;
import cn.fennevel.imlib.permission.annotation.OnMPermissionGranted;
import cn.fennevel.imlib.permission.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限: MPermission.with(页面).setRequestCode(码).permissions(权限).request();
 * 结果交给页面上标了同一请求码的 @OnMPermissionGranted / @OnMPermissionDenied /
 * @OnMPermissionNeverAskAgain 方法。已全部授予时立即调用 Granted 方法, 否则向系统申请, 页面的
 * onRequestPermissionsResult 再转给 MPermission.onRequestPermissionsResult
 */
public class MPermission {
    private final Object target;
    /**
     * Stays 0 when setRequestCode is never called, and must match the value on the annotated
     * methods.
     */
    private int requestCode;
    /**
     * Empty by default, so request() with no permissions goes straight to the Granted method.
     */
    private String[] permissions = new String[0];

    private MPermission(Object target) {
        this.target = target;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public static MPermission with(Fragment fragment) {
        return new MPermission(fragment);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        Activity activity = target instanceof Fragment ? ((Fragment) target).getActivity() : (Activity) target;
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // This path runs synchronously inside request(), with no system dialog and no later result
        // callback.
        if (denied.isEmpty()) {
            invoke(target, OnMPermissionGranted.class, requestCode);
        } else if (target instanceof Fragment) {
            ((Fragment) target).requestPermissions(denied.toArray(new String[0]), requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    /** target: the Activity or Fragment that asked, as passed to with() */
    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        Activity activity = target instanceof Fragment ? ((Fragment) target).getActivity() : (Activity) target;
        // An empty result array, as for an interrupted request, counts as denied.
        boolean denied = grantResults.length == 0;
        boolean neverAskAgain = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                // 被拒绝且系统不再给出说明: 用户勾选了不再询问
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    neverAskAgain = true;
                }
            }
        }
        if (!denied) {
            invoke(target, OnMPermissionGranted.class, requestCode);
        } else if (neverAskAgain) {
            invoke(target, OnMPermissionNeverAskAgain.class, requestCode);
        } else {
            invoke(target, OnMPermissionDenied.class, requestCode);
        }
    }

    private static Method findMethod(Object target, Class<? extends Annotation> type, int requestCode) {
        // Searches the target's class and then each superclass, and takes the first method whose
        // annotation type and code match. Within one class, getDeclaredMethods returns methods in
        // no set order.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation != null && requestCode == code(annotation)) {
                    return method;
                }
            }
        }
        return null;
    }

    private static int code(Annotation annotation) {
        if (annotation instanceof OnMPermissionGranted) {
            return ((OnMPermissionGranted) annotation).value();
        } else if (annotation instanceof OnMPermissionDenied) {
            return ((OnMPermissionDenied) annotation).value();
        }
        // Only the three annotation types reach this method, so anything else is read as
        // OnMPermissionNeverAskAgain.
        return ((OnMPermissionNeverAskAgain) annotation).value();
    }

    private static void invoke(Object target, Class<? extends Annotation> type, int requestCode) {
        Method method = findMethod(target, type, requestCode);
        if (method == null) {
            // With no matching method the outcome is silently dropped.
            return;
        }
        try {
            method.setAccessible(true);
            // Called with no arguments, so the annotated method must take none. Any failure,
            // including an exception thrown inside the method, is rethrown wrapped in a
            // RuntimeException.
            method.invoke(target);
        } catch (Exception e) {
            throw new RuntimeException("MPermission: " + method.getName() + " failed", e);
        }
    }
}
