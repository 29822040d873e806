/*
 * Abstract base for pop-up content panels that carry typed data plus a goods-detail response. A
 * subclass inflates its view in getView and fills it in setData. init runs getView and then keeps
 * the context and fragment manager for later use, and those are used by the loading-dialog
 * helpers. The PopHelper is set from inside the package and exposed to subclasses and callers.
 */
package cn.fennevel.jkstore.ui.goodstore;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import cn.fennevel.jkstore.network.response.GetGoodDetailResponse;

import com.lorvorix.utillib.widget.LoadingDialog;

public abstract class BasePop<T> {
    private PopHelper popHelper;
    protected abstract View getView(Context context, ViewGroup parent);
    protected abstract void setUpView();

    private View contentView;
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * getView is called before context and fragmentManager are stored, so a subclass's getView
     * must use its parameters rather than getContext().
     */
    protected View init(Context context, ViewGroup parent, FragmentManager fragmentManager){
        contentView = getView(context,parent);
        this.context = context;
        this.fragmentManager = fragmentManager;
        return contentView;
    }
    public PopHelper getPopHelper() {
        return popHelper;
    }
    /**
     * Package-private, so only code in this package can attach the helper.
     */
    void setPopHelper(PopHelper popHelper) {
        this.popHelper = popHelper;
    }
    public View getContentView() {
        return contentView;
    }
    protected abstract void setData(T data, GetGoodDetailResponse specResponse);


    /**
     * Uses the fragment manager saved by init, so init has to run before either dialog helper.
     */
    public void showDialog(){
        LoadingDialog.show(fragmentManager,false);
    }
    public void dismissDialog(){
        LoadingDialog.dismiss(fragmentManager);
    }

    /**
     * No-op hook that subclasses can override to react when the pop-up closes.
     */
    public void onDismiss() {
    }

    public Context getContext() {
        return context;
    }
}
