// Stand-in for the uni-app host (DCloud's app runtime), which no registry serves: the running app
// instance that a module is attached to, holding the app's Context.
package io.dcloud.feature.uniapp;

import android.content.Context;

public class UniSDKInstance {
    private final Context context;

    public UniSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
