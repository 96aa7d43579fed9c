// Plain stand-in for CMIC's AuthnHelper (China Mobile's one-key login service). The app only holds
// a reference to it; one-key login is unavailable here (see app.onekey.sdk.util.SdkUtils).
package com.cmic.sso.sdk.auth;

public class AuthnHelper {
}
