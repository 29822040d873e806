/*
 * Shows a list of images in a full-width, swipeable pager dialog pinned to the bottom of the
 * screen, with a dot indicator, opening on a chosen page. The static show method posts to the main
 * thread and adds the fragment under the tag imageDetail, with the images and start index in its
 * arguments bundle. onCreateView then binds the views, and setUpView reads those arguments back to
 * fill the pager and indicator. Tapping any image dismisses the dialog.
 */
package cn.fennevel.jkstore.ui.imgdetail;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.ImageFile;

import com.lorvorix.utillib.ViewPagerIndicator;
import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.widget.MyViewPager;

import java.util.ArrayList;

public class ImageDetailFragment extends DialogFragment {


    @BindView(R.id.vp_img)
    MyViewPager vpImg;
    @BindView(R.id.vp_indicator)
    ViewPagerIndicator vpIndicator;

    private ArrayList<ImageFile> imageFiles;

    private ImagePagerAdapter adapter;
    /**
     * A single handler is shared by all calls to show and is created lazily on the main looper.
     * This lets show be called from any thread while the fragment transaction still runs on the
     * main thread.
     */
    private static Handler handler;


    public static void show(final FragmentManager fragmentManager, final ArrayList<ImageFile> imageFiles, final int currentPosition) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {

                // If a dialog is already registered under this tag, it is kept and the new images
                // and position are dropped.
                DialogFragment loadingDialog = (DialogFragment) fragmentManager.findFragmentByTag("imageDetail");
                if (loadingDialog == null) {
                    loadingDialog = new ImageDetailFragment();

                    Bundle bundle = new Bundle();
                    // These keys must match the ones setUpView reads back.
                    bundle.putParcelableArrayList("imgs", imageFiles);
                    bundle.putInt("currentPosition", currentPosition);
                    loadingDialog.setArguments(bundle);

                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(loadingDialog, "imageDetail");
                    transaction.show(loadingDialog);
                    transaction.commit();
                }
            }
        });


    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);//无title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置window属性
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources()
                .getColor(R.color.cl_00000000)));
        window.setGravity(Gravity.BOTTOM);// 此处可以设置dialog显示的位置
        window.getDecorView().setPadding(0, 0, 0, 0);// 消除边距
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度持平
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Touches outside the dialog do not close it. Instead, the image click listener set in
        // setUpView dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_image_detail, container, false);
        ButterKnife.bind(this, view);
        setUpView();
        return view;
    }

    private void setUpView() {
        // The images are copied into a fresh list owned by this fragment before the adapter gets
        // them. The start index falls back to 0 when absent.
        ArrayList<ImageFile> imgs = getArguments().getParcelableArrayList("imgs");
        int currentPosition = getArguments().getInt("currentPosition", 0);

        imageFiles = new ArrayList<>();
        imageFiles.addAll(imgs);
        adapter = new ImagePagerAdapter(imageFiles);
        vpImg.setAdapter(adapter);
        vpIndicator.setIndexMargin(5, 5, DisplayUtil.dip2px(getContext(), 7));
        vpIndicator.setIndexBitmap(R.drawable.page_touch, R.drawable.page_default);
        // The indicator is bound to the pager and given one point per image before the start page
        // is selected. For example, three images with currentPosition 2 give three points and open
        // on the third image.
        vpIndicator.bindViewPager(vpImg);
        vpIndicator.setPointCount(imageFiles.size());
        vpImg.setCurrentItem(currentPosition);


        adapter.setOnImageClickListener(new ImagePagerAdapter.OnImageClickListener() {
            @Override
            public void onImageClick() {
                ImageDetailFragment.this.dismiss();
            }
        });
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
