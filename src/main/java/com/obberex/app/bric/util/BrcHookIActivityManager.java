/*
 * On API 24 and above, replaces the process's cached IActivityManager with a
 * java.lang.reflect.Proxy. The proxy forwards each call to the real object and returns a default
 * value when the call throws, instead of letting the exception out. The hook reads the
 * ActivityManager singleton field and its mInstance field by reflection. Any failure along the way
 * leaves the manager as it was.
 */
package com.obberex.app.bric.util;

import android.app.ActivityManager;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class BrcHookIActivityManager {
    public static BrcHookIActivityManager instance;

    public final void hookActivityManager() {
        try {
            if (!(Build.VERSION.SDK_INT >= 24)) {
                return;
            }
            Class managerInterface = Class.forName("android.app.IActivityManager");
            Field singletonField = ActivityManager.class.getDeclaredField("IActivityManagerSingleton");
            singletonField.setAccessible(true);
            Object singleton = singletonField.get((Object) null);
            // mInstance is declared on the superclass of the singleton's runtime class, hence
            // getSuperclass.
            Field instanceField = singleton.getClass().getSuperclass().getDeclaredField("mInstance");
            instanceField.setAccessible(true);
            Object realManager = instanceField.get(singleton);
            Object proxy = Proxy.newProxyInstance(managerInterface.getClassLoader(), new Class[]{managerInterface}, new IActivityManagerProxy(realManager));
            // From here on, calls this process makes through the cached manager go to the proxy.
            instanceField.set(singleton, proxy);
        } catch (Exception e) {
            // Reflection errors end the hook attempt quietly, without installing the proxy.
            e.toString();
        }
    }

    public class IActivityManagerProxy implements InvocationHandler {
        public Object target = null;

        public IActivityManagerProxy(Object target) {
            this.target = target;
        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Object result;
            boolean intercepted;
            // Several names are flagged as intercepted: reportSizeConfigurations, isTopOfTask,
            // reportAssistContextExtras, and closeSystemDialogs on API 31 only. Both branches
            // below forward the call and map failures the same way.
            intercepted = "reportSizeConfigurations".equals(method.getName());
            result = null;
            if (!intercepted) {
                if ("isTopOfTask".equals(method.getName()) || "reportAssistContextExtras".equals(method.getName())) {
                    intercepted = true;
                } else {
                    int sdkInt = Build.VERSION.SDK_INT;
                    intercepted = false;
                    if (sdkInt == 31) {
                        intercepted = "closeSystemDialogs".equals(method.getName());
                    }
                }
            }

            if (intercepted) {
                try {
                    // method.invoke wraps the target's exception in InvocationTargetException,
                    // which the catch covers.
                    result = method.invoke(this.target, args);
                    return result;
                } catch (Exception e) {
                    // A failing call with an int return type yields 0, a boolean one yields false,
                    // and any other type yields null.
                    String returnType = method.getReturnType().getName();
                    if ("int".equals(returnType)) {
                        return 0;
                    }

                    if ("boolean".equals(returnType)) {
                        result = false;
                    }

                    return result;
                }
            } else {
                try {
                    result = method.invoke(this.target, args);
                } catch (Exception e) {
                    String returnType = method.getReturnType().getName();
                    if ("int".equals(returnType)) {
                        return 0;
                    }

                    if ("boolean".equals(returnType)) {
                        return false;
                    }
                }

                return result;
            }
        }
    }
}
