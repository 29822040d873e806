/*
 * Link-click callback; SelfHtmlLinkSpan opens the link itself on false.
 */
package cn.fennevel.supportselflib.util.htmlParse;

public interface SelfOnHtmlUrlClickListener {
    /**
     * 如果没有处理的话，返回false，本库会进行自己处理。
     * 真为不在处理，使用第三方处理
     */
    boolean urlClicked(String url);
}
