// Stand-in for com.yanzhenjie:fragment 1.0.1 (the base of the Album 2.0.2 screens; not served, so
// the album's AlbumActivity could not even be loaded): the members the album calls. The activity
// hosts NoFragments in its fragmentLayoutId() container, one over the other, like a back stack.
package com.yanzhenjie.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

public abstract class CompatActivity extends AppCompatActivity {

    /** the id of the container the fragments are shown in */
    protected abstract int fragmentLayoutId();

    /** a new fragment of the class with the arguments */
    public <T extends NoFragment> T fragment(Class<T> clazz, Bundle arguments) {
        try {
            T fragment = clazz.newInstance();
            fragment.setArguments(arguments);
            return fragment;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(clazz + " cannot be made", e);
        }
    }

    /** shows the fragment over the current one */
    public void startFragment(NoFragment fragment) {
        startFragment(null, fragment, -1);
    }

    void startFragment(NoFragment from, NoFragment fragment, int requestCode) {
        fragment.resultTarget = from;
        fragment.requestCode = requestCode;
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction()
                .replace(fragmentLayoutId(), fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }

    /** goes back to the fragment below; false when there is none (the activity may finish) */
    public boolean onBackStackFragment() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!onBackStackFragment()) {
            finish();
        }
    }
}
