package com.taltarex.sanheconsumer.base;

import java.util.List;

/**
 * 运行时权限请求结果, answered by TransparencyBarActivity.requestRunTimePermission.
 */
public interface PermissionListener {
    //所有权限都已授予
    void onGranted();

    //用户授予了部分权限
    void onGranted(List<String> grantedPermission);

    //用户拒绝了部分权限
    void onDenied(List<String> deniedPermission);

    //用户拒绝并勾选了不再提示
    void onReject();
}
