// Stands in for the ad SDK (com.bytedance.sdk.openadsdk.TTCustomController): the host's privacy switches; by default the SDK may write external storage.
package com.bytedance.sdk.openadsdk;

public class TTCustomController {
    public boolean isCanUseWriteExternal() {
        return true;
    }
}
