/*
 * Holds only a private Context that nothing in the class reads or sets.
 */
package cn.fennevel.jkstore.util.htmlParse;

import android.content.Context;

public class HtmlParseConfig {
    private Context context;
}
