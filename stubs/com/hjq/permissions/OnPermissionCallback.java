/*
 * Stand-in for the XXPermissions library: result callback of XXPermissions#request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /**
     * @param permissions the granted permissions
     * @param all whether every requested permission was granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the denied permissions
     * @param never whether none of them should show a rationale any more (denied for good)
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
