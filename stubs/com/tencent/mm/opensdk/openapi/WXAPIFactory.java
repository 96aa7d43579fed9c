// Plain stand-in for WeChat's WXAPIFactory (billing: WeChat payment). The IWXAPI it creates answers
// as on a phone without WeChat: registerApp fails, so no payment can start and nothing is paid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }
        };
    }
}
