/*
 * Declares a single private Context field and no methods.
 */
package cn.fennevel.supportselflib.util.htmlParse;

import android.content.Context;

public class SelfHtmlParseConfig {
    private Context context;

}
