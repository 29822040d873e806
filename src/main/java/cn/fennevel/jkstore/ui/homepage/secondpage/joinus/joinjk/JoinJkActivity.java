/*
 * Runs a two-step form inside one container. Two stacked fragments swap visibility with animations
 * while isTwoShow tracks the front one, and back presses step from the second fragment to the
 * first before leaving. A JoinFragmentBean is loaded from greenDAO under key "1", or made new,
 * then shared through getJoinJKBean and stored by saveCache. loadCache runs before the fragments
 * are attached.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.joinus.joinjk;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.greendao.GreenDaoManager;
import cn.fennevel.jkstore.greendao.JoinFragmentBeanDao;
import cn.fennevel.jkstore.network.domain.JoinFragmentBean;
import cn.fennevel.jkstore.ui.homepage.secondpage.joinus.joinjk.joinfragment.JoinFragmentOne;
import cn.fennevel.jkstore.ui.homepage.secondpage.joinus.joinjk.joinfragment.JoinFragmentTwo;

/**
 * 我要入驻
 */

public class JoinJkActivity extends MVPBaseActivity<JoinJkContract.View, JoinJkPresenter> implements
        JoinJkContract.View
{

    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.content)
    FrameLayout content;
    /**
     * Found by the tags "one" and "two", or created in onSetUpView; the swap methods expect both
     * to be non-null.
     */
    private JoinFragmentOne joinFragmentOne;
    private JoinFragmentTwo joinFragmentTwo;
    private boolean isTwoShow;
    private JoinFragmentBean bean;

    @Override
    protected int onSetContentViewId()
    {
        return R.layout.activity_jion_jk;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState)
    {
        loadCache();

        tvTitleText.setText("我要入驻");

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

        // After recreation the fragment manager restores both tagged fragments. They are reused,
        // and isTwoShow is rebuilt from the second one's hidden state instead of adding
        // duplicates.
        joinFragmentOne = (JoinFragmentOne) supportFragmentManager.findFragmentByTag("one");
        joinFragmentTwo = (JoinFragmentTwo) supportFragmentManager.findFragmentByTag("two");
        if (joinFragmentOne != null && joinFragmentTwo != null) {
            isTwoShow = !joinFragmentTwo.isHidden();
            return;
        }

        joinFragmentOne = new JoinFragmentOne();
        joinFragmentTwo = new JoinFragmentTwo();

        // The second fragment is added and hidden before the first is added, so the first ends up
        // as the only visible one.
        fragmentTransaction.add(R.id.content,joinFragmentTwo,"two");
        fragmentTransaction.hide(joinFragmentTwo);
        fragmentTransaction.add(R.id.content,joinFragmentOne,"one");
        fragmentTransaction.commit();
    }

    private void loadCache()
    {

        bean = GreenDaoManager.getInstance().getmDaoSession().getJoinFragmentBeanDao().load("1");
        if(bean == null){
            bean = new JoinFragmentBean();
        }
        // Attaches the DAO session whether the bean was loaded or newly created.
        bean.__setDaoSession(GreenDaoManager.getDaoSession());
    }

    public JoinFragmentBean getJoinJKBean()
    {
        return bean;
    }

    public void saveCache(){
        JoinFragmentBeanDao joinFragmentOneBeanDao = GreenDaoManager.getInstance().getmDaoSession().getJoinFragmentBeanDao();
        // insertOrReplace overwrites a stored row with the same key instead of failing, so
        // repeated saves are allowed.
        joinFragmentOneBeanDao.insertOrReplace(bean);
    }

    @Override
    public void onBackPressed()
    {
        if(isTwoShow){
            hideSecondFragment();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onSetEntry()
    {

    }

    public void toSecondFragment()
    {
        // The flag changes at once while the commit runs later, so a back press in between already
        // sees the new state.
        isTwoShow = true;

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // Custom animations apply only to operations added after this call, which is why it comes
        // before show and hide.
        fragmentTransaction.setCustomAnimations(R.anim.anim_tranx_right_in, R.anim.anim_tranx_left_out);
        fragmentTransaction.show(joinFragmentTwo);
        fragmentTransaction.hide(joinFragmentOne);
        fragmentTransaction.commit();
    }

    public void hideSecondFragment(){
        isTwoShow = false;

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.anim_tranx_left_in, R.anim.anim_tranx_right_out);
        fragmentTransaction.show(joinFragmentOne);
        fragmentTransaction.hide(joinFragmentTwo);
        fragmentTransaction.commit();
    }

    /**
     * Also bound to the title text, but only the back icon has a case, so title taps do nothing.
     * The icon goes through onBackPressed, so it steps back from the second fragment first.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_title_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
        }
    }
}
