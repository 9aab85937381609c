package com.bravatro.xingfuguoyuan.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.android.base.application.PkgModifyManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXPlatformTest {
    @Test
    public void loginSendsAnAuthRequestWithScopeAndState() {
        // The app id comes from the package strategy, not from a literal in WXPlatform.
        assertEquals(PkgModifyManager.strategy().wxPlatformAppId(), WXPlatform.APP_ID);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".wx.login", WXPlatform.STATE_LOGIN);

        WXPlatform platform = WXPlatform.instance();
        assertNotNull(platform.wxApi());
        // This call goes through the SDK's own IWXAPI and only has to finish without throwing.
        platform.wxLogin();

        BaseReq[] sent = new BaseReq[1];
        // wxApi is a static field; the proxy records the first argument of whatever method is
        // called and reports success.
        WXPlatform.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    sent[0] = (BaseReq) args[0];
                    return true;
                });
        platform.wxLogin();
        SendAuth.Req req = (SendAuth.Req) sent[0];
        assertEquals("snsapi_userinfo", req.scope);
        assertEquals(WXPlatform.STATE_LOGIN, req.state);
    }
}
