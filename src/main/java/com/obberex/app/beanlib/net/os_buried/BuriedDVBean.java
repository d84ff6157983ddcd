package com.obberex.app.beanlib.net.os_buried;

/**
 * cg is the only preset field. di is typed Object, and the rest are strings.
 */
public class BuriedDVBean {
    public String ad;//androidID（sim卡没有；sim卡有imsi信息，才会有androidID）
    public String aj;//androidID(sim卡有imsi信息，才会有androidID)
    public Object di;//IMEI
    public String pcl;//手机号码
    public String fid;//国际移动用户识别码 （imsi）
    public String dc;//国家
    public String af;//google 广告ID
    public String gd;//谷歌用户广告ID
    public String fd;
    public String cg = "mobile";

}
