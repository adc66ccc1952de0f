// Stand-in for the ad SDK's implementation of IModuleSceneAdService: it shows no ads and reports its own version.
package com.xiang.yun.common.base.services;

public class SceneAdService implements IModuleSceneAdService {
    public static final String SDK_VERSION_NAME = "0.0.0-stand-in";

    @Override
    public String getSdkVersionName() {
        return SDK_VERSION_NAME;
    }
}
