/*
 * Describes one tag through its category name, event type, index string, a waiting flag and a map
 * of names to integers, plus a cached JSON string. Apart from the map, every field is read and
 * written directly through its accessors.
 */
package com.obberex.app.beanlib;

import java.util.HashMap;
import java.util.Map;

public class TagBean {

    private String tagName;                 //标签类别，用来唤起不同事件类型
    private String eventType;               //事件类型(点击,触摸,长按等)，不同类型不能共存
    private String index;                   //序号位置

    private boolean isWait;                     //是否等待单点滑动
    /**
     * Created lazily by getSynMap, so the field may be null until the first read or after
     * setSynMap(null).
     */
    private Map<String, Integer> synMap;        //存储同名称的，是否在等待

    /**
     * Marked transient, so serializers that honour the modifier leave it out.
     */
    private transient String jsonString;

    public Map<String, Integer> getSynMap() {
        if (synMap == null)
            synMap = new HashMap<>();
        return synMap;
    }

    public String getEventType() {
        return eventType;
    }

    public String getIndex() {
        return index;
    }

    public String getJsonString() {
        return jsonString;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean isWait() {
        return isWait;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public void setSynMap(Map<String, Integer> synMap) {
        this.synMap = synMap;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setWait(boolean wait) {
        isWait = wait;
    }
}
