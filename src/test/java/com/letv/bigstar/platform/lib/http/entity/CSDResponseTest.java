package com.letv.bigstar.platform.lib.http.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CSDResponseTest {

    /** An API answer as HttpManager parses it: code, message, data kept as JSON text, serverTime. */
    @Test
    public void parsesApiAnswer() {
        CSDResponse res = MyJSON.parseObject("{\"code\":200,\"message\":\"ok\","
                + "\"data\":\"{\\\"channelId\\\":\\\"c1\\\",\\\"status\\\":0}\",\"serverTime\":1450000000000}", CSDResponse.class);
        assertEquals("200", res.getCode());
        assertEquals("ok", res.getMessage());
        assertEquals(1450000000000L, res.getServerTime().getTime());
        JSONObject data = MyJSON.parseObject((String) res.getData());
        assertEquals("c1", data.getString("channelId"));
    }

    /** data given as an object still reaches callers as JSON text; a missing data stays null. */
    @Test
    public void keepsObjectDataAsTextAndMissingDataAsNull() {
        CSDResponse res = MyJSON.parseObject("{\"code\":\"501\",\"data\":{\"list\":[1,2]}}", CSDResponse.class);
        assertEquals("501", res.getCode());
        assertEquals(2, MyJSON.parseObject((String) res.getData()).getJSONArray("list").size());
        assertNull(MyJSON.parseObject("{\"code\":\"200\"}", CSDResponse.class).getData());
    }
}
