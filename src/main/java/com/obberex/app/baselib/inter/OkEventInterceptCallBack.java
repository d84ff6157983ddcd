package com.obberex.app.baselib.inter;

/***
 * okhttp 拦截请求信息
 */
public interface OkEventInterceptCallBack {
    /***
     * 请求数据时
     * @param requestUrl 接口请求地址
     * @param params 接口请求参数
     * @param requestTime 请求时间
     */
    public void requestParams(String requestUrl, String params,long requestTime);

    /***
     * 接口返回数据时
     * @param requestUrl 接口请求地址
     * @param result 接口返回数据
     * @param responseTime 接口返回时间
     * @param requestTime 接口请求的时间
     */
    public void responseParams(String requestUrl, String result,long responseTime,String requestTime);
}
