/*
 * Callback given every image URL and the index of the clicked image.
 */
package cn.fennevel.supportselflib.util.htmlParse;

import java.util.List;

public interface SelfOnHtmlImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
