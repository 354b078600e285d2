// Stand-in for the TalkingData analytics SDK, which no registry serves (nor its server):
// the SDK-internal flag that the plug-in sets before it initialises the SDK.
package com.tendcloud.tenddata;

public class dz {
    public static int a;
}
