// Plain stand-in for WeChat's IWXAPI (the WeChat open SDK's link to the WeChat app, used for
// payment). WXAPIFactory hands out one that finds no WeChat app: nothing is registered and nothing
// is ever paid.
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {
    /** Registers the app id with the WeChat app; false when there is none. */
    boolean registerApp(String appId);
}
