/*
 * Read at runtime by MPermission. It is picked when any denied permission has no rationale to
 * show, even if others were denied with one.
 */
package cn.fennevel.imlib.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在无参方法上: 请求码为 value 的权限请求有权限被拒绝且勾选了不再询问时, MPermission 调用它
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnMPermissionNeverAskAgain {
    int value();
}
