// Stands in for the ad SDK (com.bytedance.sdk.openadsdk.TTAppDownloadListener): the app-download status listener type.
package com.bytedance.sdk.openadsdk;

/**
 * Declares none of Pangle's status callbacks, such as onIdle or onInstalled.
 */
public interface TTAppDownloadListener {
}
