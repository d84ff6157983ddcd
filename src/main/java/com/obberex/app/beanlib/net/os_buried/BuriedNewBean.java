/*
 * A flat record of public string fields plus two longs, etm and sed, which default to 0. pf and
 * cnl start as android and GW, and every other field is null until assigned.
 */
package com.obberex.app.beanlib.net.os_buried;

public class BuriedNewBean {

    public String ajd;
    public String afd;
    public String gd;
    public String ad;
    public String fbd;
    public String fid;
    public String fd;
    public String pd;
    public String osv;

    public String dlc;
    public String dln;
    public String br;
    public String dct;
    public String tp;
    public String btp;
    public String umd;
    public String pf = "android";
    public String cnl = "GW";
    public String bd;
    public String usd;
    public String fmg;
    public String usc;
    public String dud;

    public long etm;
    public long sed;

    public String dls;
    public String usl;
    public String rmk;

}
