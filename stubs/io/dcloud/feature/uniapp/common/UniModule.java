// Stand-in for the uni-app host (DCloud's app runtime), which no registry serves: the base of a
// native plug-in module; the host creates the module and attaches its instance.
package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.UniSDKInstance;

public abstract class UniModule {
    protected UniSDKInstance mUniSDKInstance;

    public void setUniSDKInstance(UniSDKInstance instance) {
        mUniSDKInstance = instance;
    }
}
