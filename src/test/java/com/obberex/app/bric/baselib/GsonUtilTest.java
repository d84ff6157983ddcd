package com.obberex.app.bric.baselib;

import static org.junit.Assert.assertEquals;

import com.obberex.app.baselib.tool.GsonUtil;

import org.junit.Test;

/** GsonUtil's key lookups answer "" for what they can't read as text, as they do for a malformed message. */
public class GsonUtilTest {

    @Test
    public void aValueThatIsNoTextReadsAsEmpty() {
        String json = "{\"msg\":\"ok\",\"data\":{\"id\":1},\"list\":[1,2],\"none\":null}";
        assertEquals("ok", GsonUtil.fromJSJsonString(json, "msg"));
        assertEquals("", GsonUtil.fromJSJsonString(json, "data"));
        assertEquals("", GsonUtil.fromJSJsonString(json, "list"));
        assertEquals("", GsonUtil.fromJSJsonString(json, "none"));
    }

    @Test
    public void noMessageReadsAsEmpty() {
        assertEquals("", GsonUtil.fromJSJsonString("", "msg"));
        assertEquals("", GsonUtil.fromJsonString(null, "msg"));
        assertEquals("", GsonUtil.fromJsonString(""));
    }
}
