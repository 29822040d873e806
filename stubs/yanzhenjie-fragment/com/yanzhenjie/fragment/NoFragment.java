// Stand-in for com.yanzhenjie:fragment 1.0.1 (see CompatActivity): the fragment base of the
// Album 2.0.2 screens, with the members the album calls: the toolbar, starting another fragment
// for a result, handing a result back and closing.
package com.yanzhenjie.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

public class NoFragment extends Fragment {

    public static final int RESULT_OK = -1;
    public static final int RESULT_CANCELED = 0;

    NoFragment resultTarget;
    int requestCode = -1;
    private int resultCode = RESULT_CANCELED;
    private Bundle result;
    private Toolbar toolbar;

    public <T extends NoFragment> T fragment(Class<T> clazz, Bundle arguments) {
        return compat().fragment(clazz, arguments);
    }

    public void startFragmentForResult(NoFragment fragment, int requestCode) {
        compat().startFragment(this, fragment, requestCode);
    }

    /** called with the result of a fragment started for a result */
    public void onFragmentResult(int requestCode, int resultCode, Bundle result) {
    }

    public void setResult(int resultCode) {
        setResult(resultCode, null);
    }

    public void setResult(int resultCode, Bundle result) {
        this.resultCode = resultCode;
        this.result = result;
    }

    /** closes this fragment (the activity when it is the only one), handing its result back */
    public void finish() {
        NoFragment target = resultTarget;
        if (!compat().onBackStackFragment()) {
            compat().finish();
        }
        if (target != null) {
            target.onFragmentResult(requestCode, resultCode, result);
        }
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        setHasOptionsMenu(true);
        compat().setSupportActionBar(toolbar);
    }

    public void setTitle(CharSequence title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    public void displayHomeAsUpEnabled(int icon) {
        displayHomeAsUpEnabled(getResources().getDrawable(icon));
    }

    public void displayHomeAsUpEnabled(Drawable icon) {
        ActionBar actionBar = compat().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(icon);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private CompatActivity compat() {
        return (CompatActivity) getActivity();
    }
}
