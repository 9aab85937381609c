/*
 * Holds one lazily created WXPlatform wrapping the WeChat open SDK API, registered with the app id
 * taken from PkgModifyManager's strategy. instance() creates the object on first use, and its
 * constructor creates and registers the static wxApi only once. wxLogin sends an authorization
 * request through that API, so instance() must have run first or wxApi is still null.
 */
package com.bravatro.xingfuguoyuan.wxapi;

import com.android.base.application.BaseApp;
import com.android.base.application.PkgModifyManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPlatform {

    public static final String APP_ID = PkgModifyManager.strategy().wxPlatformAppId();
    /**
     * Sent as the request's state, built from the application id plus a fixed suffix.
     */
    public static final String STATE_LOGIN = BaseApp.instance().getApplicationId() + ".wx.login";

    public static WXPlatform instance;
    public static IWXAPI wxApi;

    public WXPlatform() {
        // wxApi is static, so any later WXPlatform reuses the already registered API instead of
        // registering again.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(BaseApp.instance(), APP_ID, true);
            wxApi.registerApp(APP_ID);
        }
    }

    public static WXPlatform instance() {
        if (instance == null) {
            instance = new WXPlatform();
        }
        return instance;
    }

    public IWXAPI wxApi() {
        return wxApi;
    }

    public void wxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        // This scope requests access to the user's profile information, not just a silent login.
        req.scope = "snsapi_userinfo";
        req.state = STATE_LOGIN;
        wxApi.sendReq(req);
    }
}
