/*
 * Resource interceptor that holds a static shared instance, a map of filters keyed by name and a
 * loaded flag. Its onResourceError callback has an empty body, so resource errors sent to it have
 * no effect.
 */
package com.web.library.webTool.resource;

import com.web.library.webTool.ResourseFilter;
import com.web.library.webTool.client.WebResourceIntercept;

import java.util.HashMap;

public class WebResource implements WebResourceIntercept {

    public static WebResource shared = new WebResource();
    public HashMap<String, ResourseFilter> filters = new HashMap<>();
    public boolean loaded = false;


    public WebResource() {


    }

    @Override
    public final void onResourceError() {


    }

}
