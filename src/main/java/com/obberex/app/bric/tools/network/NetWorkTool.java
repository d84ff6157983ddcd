/*
 * Holds only a nested enum with four constants; the outer class has no other members.
 */
package com.obberex.app.bric.tools.network;

public class NetWorkTool {

    public enum NetType {
        wifi, CMNET, CMWAP, noneNet;
    }
}
