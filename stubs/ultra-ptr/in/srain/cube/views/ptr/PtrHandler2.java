// Stand-in for the load-more fork of ultra-ptr (in.srain.cube.views.ptr; the served official 1.0.11
// lacks the load-more API the app calls, so it is not used): called members only.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler2 extends PtrHandler {
    /** Whether the content may be pulled up to load more now. */
    boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer);

    /** A load-more has started; the handler ends it with frame.refreshComplete(). */
    void onLoadMoreBegin(PtrFrameLayout frame);
}
