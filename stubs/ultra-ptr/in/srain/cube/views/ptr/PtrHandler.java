// Stand-in for the load-more fork of ultra-ptr (in.srain.cube.views.ptr; the served official 1.0.11
// lacks the load-more API the app calls, so it is not used): called members only.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {
    /** Whether the content may be pulled down to refresh now. */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /** A refresh has started; the handler ends it with frame.refreshComplete(). */
    void onRefreshBegin(PtrFrameLayout frame);
}
