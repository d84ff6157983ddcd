/*
 * Runtime-retained method annotation that PermissionHelper finds by reflection to choose the
 * methods to run for a request code.
 */
package com.obberex.app.bric.util.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记权限申请成功后要执行的方法，requestCode与申请时的一致
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionSucceed {
    int requestCode();
}
