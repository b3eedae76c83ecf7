package com.taltarex.sanheconsumer.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 所有页面的基类: transparent status bar over the page's own top, startActivity(Class) and runtime permissions.
 */
public class TransparencyBarActivity extends AppCompatActivity {
    private static final int REQUEST_RUNTIME_PERMISSION = 0x51;

    protected Context mContext;
    private PermissionListener mPermissionListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * After setContentView: the page's root keeps clear of the status bar and paints behind it.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
        setBarColor(false);
    }

    /**
     * 状态栏透明; darkIcons true gives dark status bar icons for a white page (API 23 and up).
     */
    protected void setBarColor(boolean darkIcons) {
        if (Build.VERSION.SDK_INT < 21) return;
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons && Build.VERSION.SDK_INT >= 23) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 申请运行时权限: onGranted() at once when all are held, else the answer comes through
     * onRequestPermissionsResult.
     */
    public void requestRunTimePermission(String[] permissions, PermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            mPermissionListener = null;
            listener.onGranted();
        } else {
            mPermissionListener = listener;
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_RUNTIME_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionListener listener = mPermissionListener;
        if (requestCode != REQUEST_RUNTIME_PERMISSION || listener == null) return;
        mPermissionListener = null;
        if (grantResults.length == 0) {
            // The request was interrupted: nothing was granted.
            listener.onDenied(Arrays.asList(permissions));
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean neverAskAgain = false;
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    neverAskAgain = true;
                }
            }
        }
        if (denied.isEmpty()) {
            listener.onGranted();
            return;
        }
        if (!granted.isEmpty()) {
            listener.onGranted(granted);
        }
        if (neverAskAgain) {
            listener.onReject();
        } else {
            listener.onDenied(denied);
        }
    }

    /**
     * The fragment of this type that the fragment manager restored after recreation, or null. A pager
     * reuses such a fragment, so the activity must work with that instance rather than a new one.
     */
    protected <T extends Fragment> T restoredFragment(Class<T> type) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
