/*
 * Declares two accessors an implementer supplies: a tag string and a visibility flag.
 */
package cn.fennevel.supportselflib.util.indexlib.suspension;

public interface SelfISuspensionInterface {
    String getSuspensionTag();

    boolean isShowSuspension();
}
