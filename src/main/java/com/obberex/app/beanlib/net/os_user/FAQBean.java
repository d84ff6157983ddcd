/*
 * Groups FAQ entries under one type. The outer bean carries the type and its source code, and
 * faqList holds the question and answer items.
 */
package com.obberex.app.beanlib.net.os_user;

import com.obberex.app.beanlib.BaseBean;

import java.util.List;

/**
 * FAQ 数据模型
 */
public class FAQBean extends BaseBean {
    public String type;
    public int    typeSource; //类型源码
    public List<FAQItemBean> faqList;


    /**
     * Each item has its own type field, separate from the outer bean's type.
     */
    public static class FAQItemBean extends BaseBean {
        public String answer;//答案
        public String question;//问题
        public String signText;//特殊文本
        public String type;//特殊标记
    }
}
