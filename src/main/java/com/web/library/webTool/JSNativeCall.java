/*
 * Abstract base for native call objects; each one keeps the JSCall it was built with in a public
 * field.
 */
package com.web.library.webTool;

import com.web.library.bean.BaseBean;

public abstract class JSNativeCall extends BaseBean {

    public JSCall call;

    public JSNativeCall(JSCall call) {
        this.call = call;

    }

}
