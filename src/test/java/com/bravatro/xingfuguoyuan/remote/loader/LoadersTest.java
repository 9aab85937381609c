package com.bravatro.xingfuguoyuan.remote.loader;

import static org.junit.Assert.assertEquals;

import com.bravatro.xingfuguoyuan.manager.helper.HApi;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

/**
 * Each loader's public calls in turn: the request that reaches the server and the reply the caller gets.
 */
public class LoadersTest extends LoaderTestBase {
    @Test
    public void credit() throws Exception {
        LoaderCredit loader = LoaderCredit.getInstance();
        // The reply's lastTime differs from the argument, so the two cannot be confused.
        assertEquals(7, call(ok("{\"lastTime\":7}"), loader.getDecList(100)).lastTime);
        // The argument goes out as a query parameter.
        assertEquals(params("lastTime", "100"), request("GET", "/shua-garden/user/getDecList"));
        assertEquals("r", call(ok("{\"list\":[{\"title\":\"r\"}]}"), loader.getRateList(200)).list.get(0).title);
        assertEquals(params("lastTime", "200"), request("GET", "/shua-garden/user/getRateList"));
        assertEquals(2, call(ok("{\"ticketNum\":2}"), loader.getTickets()).ticketNum);
        assertEquals(params(), request("GET", "/shua-garden/user/rateDetail"));
        // The reply carries no data, so this call hands on the envelope and its message.
        assertEquals("done", call("{\"code\":0,\"message\":\"done\"}", loader.exchangeTicket("d1")).message);
        // POST, so id comes from the form body, not the query.
        assertEquals(params("id", "d1"), request("POST", "/shua-garden/user/exchangeTicket"));
    }

    @Test
    public void drop() throws Exception {
        LoaderDrop loader = LoaderDrop.getInstance();
        assertEquals(3, call(ok("{\"myRank\":3}"), loader.getDropRankList()).myRank);
        // Only method, path and headers are checked; the request is still consumed.
        request("GET", "/shua-garden/rank/water/Message");
        assertEquals(50, call(ok("{\"gold\":50}"), loader.getRankReward()).gold);
        request("GET", "/shua-garden/rank/reward/win");
        // A bare number in data, read through the envelope's data field.
        assertEquals(8, call(ok("8"), loader.offlineIncome()).data);
        request("GET", "/shua-garden/water/outline/income");
        assertEquals(16, call(ok("16"), loader.dropDouble()).data);
        request("GET", "/shua-garden/water/double/reward");
        assertEquals(5, call(ok("{\"lastTime\":5}"), loader.getMyDrops(6)).lastTime);
        assertEquals(params("lastTime", "6"), request("GET", "/shua-garden/user/water/details"));
        assertEquals("bye", call(ok("\"bye\""), loader.exitAppNotify()).data);
        request("GET", "/shua-garden/quit/notice");
    }

    @Test
    public void farm() throws Exception {
        LoaderFarm loader = LoaderFarm.getInstance();
        assertEquals(30, call(ok("{\"water\":30}"), loader.getAccountInfo()).water);
        request("GET", "/shua-garden/user/message");
        assertEquals("s", call(ok("{\"shareUrl\":\"s\"}"), loader.getShareUrl()).shareUrl);
        request("GET", "/shua-garden/invite/shareUrl");
        assertEquals("1.0.6", call(ok("{\"version\":\"1.0.6\"}"), loader.checkAppVersion()).version);
        request("GET", "/shua-garden/version/check");
        assertEquals("ok", call(ok("\"ok\""), loader.getBusinessFinish(3)).data);
        assertEquals(params("taskId", "3"), request("GET", "/shua-garden/task/business/finish"));
    }

    @Test
    public void gold() throws Exception {
        LoaderGold loader = LoaderGold.getInstance();
        assertEquals(9, call(ok("{\"total\":9}"), loader.income()).total);
        request("GET", "/shua-garden/earningsPage/pageDetail");
        assertEquals(4, call(ok("{\"total\":4}"), loader.partnerIncome()).total);
        request("GET", "/shua-garden/partner/earningsDetail");
        assertEquals(12, call(ok("[{\"gold\":12}]"), loader.incomeIndex(1, 20)).get(0).gold);
        assertEquals(params("pageIndex", "1", "pageSize", "20"),
                request("GET", "/shua-garden/earningsPage/contributeRecordList"));
        // Untyped config values keep their JSON type, so true stays Boolean.
        assertEquals(true, call(ok("{\"open\":true}"), loader.common()).get("open"));
        assertEquals(params(), request("GET", "/shua-garden/app/common"));
        assertEquals(100, call(ok("100"), loader.getNewUserAward()).data);
        request("GET", "/shua-garden/app/redBag");
        assertEquals(true, call(ok("true"), loader.syncSystemMessage(2)).data);
        // All hosts point at one server, so only the path after the host is checked, here outside
        // /shua-garden.
        assertEquals(params("type", "2"), request("GET", "/walk/task/open/systemMessage"));
    }

    @Test
    public void invite() throws Exception {
        LoaderInvite loader = LoaderInvite.getInstance();
        assertEquals("C1", call(ok("{\"inviteCode\":\"C1\"}"), loader.invitePage()).inviteCode);
        request("GET", "/shua-garden/friend/invitePage");
        assertEquals("Li", call(ok("{\"nickName\":\"Li\"}"), loader.getMasterInfo("m1")).nickName);
        assertEquals(params("masterId", "m1"), request("GET", "/shua-garden/friend/submitBound"));
        // invite takes a whole URL, built here from the mock server.
        String url = server.url("/shua-garden/friend/inviteCode").toString();
        assertEquals("bound", call(ok("\"bound\""), loader.invite(url, "m2")).data);
        assertEquals(params("masterId", "m2"), request("GET", "/shua-garden/friend/inviteCode"));
    }

    @Test
    public void lucky() throws Exception {
        LoaderLucky loader = LoaderLucky.getInstance();
        assertEquals(2, call(ok("{\"index\":2}"), loader.luckyIndex()).index);
        // POST with no form fields.
        assertEquals(params(), request("POST", "/shua-garden/lucky/feed"));
        assertEquals(60, call(ok("{\"gold\":60}"), loader.luckyMessage(1, true, 3)).gold);
        // true is sent as scanVideo=1.
        assertEquals(params("type", "1", "scanVideo", "1", "num", "3"),
                request("POST", "/shua-garden/lucky/award/message"));
        assertEquals(60, call(ok("60"), loader.luckyReward(4, 2)).data);
        assertEquals(params("index", "4", "type", "2"), request("POST", "/shua-garden/lucky/get/reward"));
    }

    @Test
    public void news() throws Exception {
        assertEquals("t", call(ok("[{\"title\":\"t\"}]"), LoaderNews.getInstance().news("7")).get(0).title);
        // Taken raw to check the exact request line, the base-key header and the body.
        RecordedRequest sent = server.takeRequest();
        // The path keeps its trailing slash.
        assertEquals("POST /api/news/ HTTP/1.1", sent.getRequestLine());
        assertEquals("news-key", sent.getHeader("base-key"));
        assertEquals("key-7", sent.getHeader("accessKey"));
        // Exact body: typeId then userId, with userId taken from Pref.
        assertEquals("typeId=7&userId=42", sent.getBody().readUtf8());
    }

    @Test
    public void orchard() throws Exception {
        LoaderOrchard loader = LoaderOrchard.getInstance();
        assertEquals("d", call(ok("[{\"userId\":\"d\"}]"), loader.disciple(1, 10)).get(0).userId);
        assertEquals(params("pageIndex", "1", "pageSize", "10"), request("GET", "/shua-garden/friend/myDiscipleList"));
        assertEquals(5, call(ok("5"), loader.getNotEnoughWater()).data);
        request("GET", "/shua-garden/get/video/water");
        assertEquals("3", call(ok("[{\"money\":\"3\"}]"), loader.getWithdrawalHistory(9)).get(0).money);
        assertEquals(params("lastTime", "9"), request("GET", "/shua-garden/cooperation/cash/record"));
        assertEquals(1, call(ok("[{\"createTime\":1}]"), loader.getCooperRecord(2, 10)).get(0).createTime);
        // This call names its page parameter index, not pageIndex.
        assertEquals(params("index", "2", "pageSize", "10"), request("GET", "/shua-garden/cooperation/record"));
        assertEquals("pear", call(ok("[{\"productName\":\"pear\"}]"), loader.getExRecord()).get(0).productName);
        request("GET", "/shua-garden/cash/record");
        assertEquals(70, call(ok("{\"fruit\":70}"), loader.getExStoreList()).fruit);
        request("GET", "/shua-garden/fruit/shop");
        assertEquals("hi", call(ok("[{\"content\":\"hi\"}]"), loader.getCircleSheet()).get(0).content);
        request("GET", "/shua-garden/shai/order");
        assertEquals("M", call(ok("{\"masterId\":\"M\"}"), loader.getMyMasterInfo()).masterId);
        request("GET", "/shua-garden/master/info");
        assertEquals("x", call(ok("\"x\""), loader.exchangeGoods(5)).data);
        assertEquals(params("productId", "5"), request("GET", "/shua-garden/garden/cash"));
        assertEquals("y", call(ok("\"y\""), loader.bindMaster("m")).data);
        assertEquals(params("masterId", "m"), request("GET", "/shua-garden/frined/bound"));
        // status 0 goes out as "0". The user loader's apprentice call below sends 1 to the same
        // path.
        assertEquals("a", call(ok("[{\"nickName\":\"a\"}]"), loader.apprentice(1, 10, 0)).get(0).nickName);
        assertEquals(params("pageIndex", "1", "pageSize", "10", "status", "0"),
                request("GET", "/shua-garden/friend/myPrenticeList"));
        assertEquals("z", call(ok("\"z\""), loader.cooperWithdrawal()).data);
        request("GET", "/shua-garden/cooperation/cash");
        assertEquals("saved", call(ok("\"saved\""), loader.postUserInfo("n", "p", "pr", "c", "a", "d")).data);
        // All six address parts are sent by name; LoaderRulesTest covers the null case.
        assertEquals(params("name", "n", "phone", "p", "province", "pr", "city", "c", "county", "a", "detail", "d"),
                request("GET", "/shua-garden/insert/shop/address"));
        assertEquals("d", call(ok("{\"detail\":\"d\"}"), loader.getUserAddress()).detail);
        request("GET", "/shua-garden/get/shop/address");
        assertEquals(4, call(ok("{\"id\":4}"), loader.getRecruitPartner()).id);
        request("GET", "/shua-garden/cooperation/invite/task");
        assertEquals("w", call(ok("\"w\""), loader.getCooperInviteReward(8)).data);
        assertEquals(params("id", "8"), request("GET", "/shua-garden/cooperation/invite/reward"));
        assertEquals("9.5", call(ok("{\"balance\":\"9.5\"}"), loader.getWalletData()).balance);
        request("GET", "/shua-garden/cooperation/cash/page");
    }

    @Test
    public void task() throws Exception {
        LoaderTask loader = LoaderTask.getInstance();
        assertEquals(30, call(ok("30"), loader.finishTaskV2("t1")).data);
        assertEquals(params("taskId", "t1"), request("POST", "/shua-garden/task/finish/dailyV2"));
        assertEquals(20, call(ok("20"), loader.luckyTaskFinish(2)).data);
        assertEquals(params("taskId", "2"), request("POST", "/shua-garden/task/lucky/finish"));
        assertEquals("r", call(ok("\"r\""), loader.getReward(3)).data);
        assertEquals(params("taskId", "3"), request("POST", "/shua-garden/task/daily/getReward"));
    }

    @Test
    public void user() throws Exception {
        LoaderUser loader = LoaderUser.getInstance();
        assertEquals("k", call(ok("{\"accessKey\":\"k\"}"), loader.register()).accessKey);
        // register sends no parameters, only the headers.
        assertEquals(params(), request("GET", "/bp/user/register"));
        assertEquals("u", call(ok("{\"userId\":\"u\"}"), loader.bindWx("code")).userId);
        // The code argument goes out as authCode.
        assertEquals(params("authCode", "code"), request("GET", "/bp/user/bindOrLoginByWechat"));
        assertEquals(1, call(ok("[{\"status\":1}]"), loader.apprentice(1, 10, 1)).get(0).status);
        assertEquals(params("pageIndex", "1", "pageSize", "10", "status", "1"),
                request("GET", "/shua-garden/friend/myPrenticeList"));
        assertEquals("b", call(ok("[{\"nickName\":\"b\"}]"), loader.disciple(2, 10)).get(0).nickName);
        assertEquals(params("pageIndex", "2", "pageSize", "10"), request("GET", "/shua-garden/friend/myDiscipleList"));
        assertEquals("u2", call(ok("{\"url\":\"u2\"}"), loader.checkVersion()).url);
        // Form values. rnd is random, so it is checked by range and the sign is recomputed from
        // it.
        Map<String, String> sent = request("POST", "/shua-garden/version/check");
        assertEquals("105", sent.get("appCurVersion"));
        int rnd = Integer.parseInt(sent.get("rnd"));
        assertEquals(true, rnd >= 1 && rnd <= 20);
        // With rnd "7", sign is the MD5 of "7105" as 32 hex digits.
        assertEquals(HApi.sign(sent.get("rnd"), "105"), sent.get("sign"));
        assertEquals(5, call(ok("{\"gold\":5}"), loader.accountInfo()).gold);
        request("GET", "/shua-garden/user/getHomepage");
        assertEquals(true, call(ok("true"), loader.uploadLbs(1.5, 2.5)).data);
        // Doubles are sent in their plain text form, 1.5 and 2.5.
        assertEquals(params("lat", "1.5", "lon", "2.5"), request("POST", "/bp/user/uploadLbs"));
        assertEquals(true, call(ok("true"), loader.uploadApps("a,b")).data);
        // The comma list goes out as one value, not split.
        assertEquals(params("pkgNames", "a,b"), request("POST", "/bp/user/uploadInstalledApps"));
        assertEquals("Wu", call(ok("{\"nickName\":\"Wu\"}"), loader.getUserInfo()).nickName);
        request("GET", "/bp/user/info");
    }

    @Test
    public void wheel() throws Exception {
        LoaderWheel loader = LoaderWheel.getInstance();
        assertEquals(3, call(ok("{\"leftTimes\":3}"), loader.getWheelData()).leftTimes);
        assertEquals(params(), request("POST", "/shua-garden/turn/data"));
        assertEquals(10, call(ok("{\"gold\":10}"), loader.wheelGetReward(1)).gold);
        assertEquals(params("type", "1"), request("POST", "/shua-garden/turn/add/reward"));
        assertEquals(6, call(ok("{\"index\":6}"), loader.beginWheelReward()).index);
        // The reply's index is checked, but this POST's form is not.
        request("POST", "/shua-garden/turn/get/reward");
    }
}
