package cn.fennevel.jkstore.util.htmlParse;

/**
 * true consumes the click. false hands it to URLSpan's default handling.
 */
public interface OnHtmlUrlClickListener {

    /**
     *
     * @return true 是否攔截 不给系统处理
     * @return false 是否攔截 交给系统处理
     */
    boolean urlClicked(String url);
}
