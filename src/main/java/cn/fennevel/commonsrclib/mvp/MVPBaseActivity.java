/*
 * Base activity for MVP pages. onCreate builds the presenter by reflection from the subclass's
 * second type argument and attaches this activity as its view, then inflates the layout, binds
 * views and runs the subclass hooks. onDestroy detaches the presenter again. createPresenter is
 * also used by MVPBaseFragment. Key presses go to visible MVPBaseFragments before default
 * handling, and the BaseView methods show a loading dialog or a toast.
 */
package cn.fennevel.commonsrclib.mvp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;

import com.lorvorix.utillib.utils.ToastUtil;
import com.lorvorix.utillib.widget.LoadingDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;

/**
 * MVP 页面基类。onCreate 里：由第二个泛型参数反射创建 Presenter 并绑定本页面，
 * 设置 onSetContentViewId() 的布局，绑定 ButterKnife，然后依次调用 onSetUpView、onSetEntry；
 * onDestroy 里解绑 Presenter。没有写泛型参数（原始类型）的子类没有 Presenter，presenterImpl 为 null。
 */
public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends AppCompatActivity implements BaseView {
    private static final String TAG = "MVPBaseActivity";

    /**
     * Null when the subclass gives no usable presenter type, so every use checks for null.
     */
    protected T presenterImpl;
    protected Context context;

    /**
     * 布局资源id
     */
    protected abstract int onSetContentViewId();

    /**
     * 初始化控件，在 onSetEntry 之前调用
     */
    protected abstract void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException;

    /**
     * 进入页面时加载数据
     */
    protected abstract void onSetEntry();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        presenterImpl = createPresenter(getClass(), MVPBaseActivity.class);
        if (presenterImpl != null) {
            // The cast is unchecked, so the subclass itself must implement V for the presenter's
            // calls on its view to work.
            presenterImpl.attachView((V) this);
        }
        // The presenter is attached before the layout and the hooks run, so onSetUpView and
        // onSetEntry may already call it.
        setContentView(onSetContentViewId());
        ButterKnife.bind(this);
        try {
            onSetUpView(savedInstanceState);
        } catch (PackageManager.NameNotFoundException e) {
            // A NameNotFoundException from setup is only logged, and onSetEntry still runs.
            Log.e(TAG, getClass().getSimpleName() + " onSetUpView", e);
        }
        onSetEntry();
    }

    /**
     * 从子类声明的泛型父类里取出 Presenter 的类型（第二个泛型参数）并用无参构造创建。
     */
    @SuppressWarnings("unchecked")
    static <P> P createPresenter(Class<?> clazz, Class<?> base) {
        Class<?> current = clazz;
        // Climbs to the class that directly extends base. For BarActivity extends FooActivity
        // extends MVPBaseActivity<V, FooPresenter>, current stops at FooActivity.
        while (current != null && current.getSuperclass() != base) {
            current = current.getSuperclass();
        }
        if (current == null) return null;
        Type superType = current.getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) return null;
        Type presenterType = ((ParameterizedType) superType).getActualTypeArguments()[1];
        if (presenterType instanceof ParameterizedType) {
            presenterType = ((ParameterizedType) presenterType).getRawType();
        }
        // A type variable left open by an intermediate generic class is not a Class, so no
        // presenter is made.
        if (!(presenterType instanceof Class)) return null;
        try {
            // The presenter needs a no-argument constructor. Any reflection failure becomes an
            // IllegalStateException thrown out of onCreate, here or in the fragment.
            return (P) ((Class<?>) presenterType).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("无法创建Presenter: " + presenterType, e);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenterImpl != null) {
            presenterImpl.detachView();
        }
        super.onDestroy();
    }

    /**
     * 按键先交给当前可见的 MVPBaseFragment（例如返回键先收起浮层），都不处理时走默认处理。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Fragments are asked in the fragment manager's order. The first visible one that returns
        // true consumes the event.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MVPBaseFragment && fragment.isVisible()
                    && ((MVPBaseFragment) fragment).onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public Context getContext() {
        return this;
    }

    protected void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void finishActivity() {
        finish();
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(getSupportFragmentManager(), false);
    }

    @Override
    public void dissmissLoading() {
        LoadingDialog.dismiss(getSupportFragmentManager());
    }

    @Override
    public void showErrMsg(String errMsg) {
        ToastUtil.showToast(this, errMsg);
    }
}
