// Stand-in for the ad SDK's service interface (outside code, not served): only what the app calls.
package com.xiang.yun.common.base.services;

public interface IModuleSceneAdService {
    String getSdkVersionName();
}
