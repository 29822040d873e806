/*
 * Fragment counterpart of MVPBaseActivity; it reuses createPresenter with MVPBaseFragment as the
 * base class. The presenter lives from onCreate to onDestroy, while the view can be destroyed and
 * rebuilt in between, so viewCreated tracks whether views exist. Loading dialogs go through the
 * child fragment manager, and the host activity forwards key presses through onKeyDown.
 */
package cn.fennevel.commonsrclib.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvorix.utillib.utils.ToastUtil;
import com.lorvorix.utillib.widget.LoadingDialog;

import butterknife.ButterKnife;

/**
 * MVP Fragment 基类。onCreate 里由第二个泛型参数反射创建 Presenter 并绑定本 Fragment；
 * onCreateView 填充 onSetContentViewId() 的布局并绑定 ButterKnife；视图创建后（getView() 已可用）
 * 依次调用 onSetUpView、onSetEntry；onDestroy 里解绑 Presenter。
 */
public abstract class MVPBaseFragment<V extends BaseView, T extends BasePresenterImpl<V>> extends Fragment implements BaseView {

    protected T presenterImpl;
    /**
     * Set in onAttach and null before it, so showErrMsg must not be called earlier.
     */
    protected Context context;
    private boolean viewCreated;

    protected abstract int onSetContentViewId();

    protected abstract void onSetUpView(Bundle savedInstanceState);

    protected abstract void onSetEntry();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenterImpl = MVPBaseActivity.createPresenter(getClass(), MVPBaseFragment.class);
        if (presenterImpl != null) {
            presenterImpl.attachView((V) this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(onSetContentViewId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the hooks run, so isViewCreated is already true inside onSetUpView and
        // onSetEntry.
        viewCreated = true;
        onSetUpView(savedInstanceState);
        onSetEntry();
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter stays attached after onDestroyView, so a result that arrives while the
        // view is gone still reaches this fragment, which can check isViewCreated.
        if (presenterImpl != null) {
            presenterImpl.detachView();
        }
        super.onDestroy();
    }

    /**
     * 视图是否已创建（onViewCreated 之后、onDestroyView 之前）
     */
    public boolean isViewCreated() {
        return viewCreated;
    }

    /**
     * 宿主 MVPBaseActivity 把按键先交给可见的 Fragment；返回 true 表示已处理。
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void finishActivity() {
        // getActivity is null once the fragment is detached, and the call then does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(getChildFragmentManager(), false);
    }

    @Override
    public void dissmissLoading() {
        LoadingDialog.dismiss(getChildFragmentManager());
    }

    @Override
    public void showErrMsg(String errMsg) {
        ToastUtil.showToast(context, errMsg);
    }
}
