/*
 * Second page of the join form: bank account fields, store name and four picture grids. It reads
 * its starting values from the bean owned by the hosting JoinJkActivity, and it works on local
 * copies of the picture lists. It writes everything back, then asks the activity to cache it, each
 * time the fragment is hidden. A tap on the cell one past a grid's last picture opens the Album
 * picker with that grid's request code. The chosen path is appended to the matching list, and a
 * click on a picture's removable view deletes that picture. Each grid, its list, its adapter and
 * its request code must be kept in step.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.joinus.joinjk.joinfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.domain.JoinFragmentBean;
import cn.fennevel.jkstore.ui.homepage.secondpage.joinus.joinjk.JoinJkActivity;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageSingleWrapper;

import java.util.ArrayList;

/**
 * 加盟界面
 */

public class JoinFragmentTwo extends MVPBaseFragment  {
    @BindView(R.id.et_bank_user_name)
    EditText etBankUserName;
    @BindView(R.id.et_bank_user_number)
    EditText etBankUserNumber;

    @BindView(R.id.et_bank_store_name)
    EditText etBankStoreName;
    @BindView(R.id.rv_bank_pic)
    RecyclerView rvBankPic;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.rv_brand_pic)
    RecyclerView rvBrandPic;
    @BindView(R.id.rv_brade_mark)
    RecyclerView rvBradeMark;
    @BindView(R.id.rv_other_mark)
    RecyclerView rvOtherMark;
    @BindView(R.id.tv_commit)
    Button tvCommit;
    /**
     * Distinct request codes, one per grid; onImageViewClick picks one by view id, and the result
     * callback uses it to choose which list gets the new picture.
     */
    private static final int BANK_PIC = 100;
    private static final int BRAND_PIC = 200;
    private static final int BRADE_PIC = 300;
    private static final int OTHER_PIC = 400;




    /**
     * Local lists the adapters display; they are separate from the bean's lists, so edits reach
     * the bean only in saveData.
     */
    private ArrayList<ImageFile> bankPics;
    private ArrayList<ImageFile> brandPics;
    private ArrayList<ImageFile> bradPics;
    private ArrayList<ImageFile> otherPics;

    private PicAdapter bankAdapter;
    private PicAdapter brandAdapter;
    private PicAdapter bradeAdapter;
    private PicAdapter otherAdapter;

    /**
     * Shared with the activity by reference; setters called on it change the activity's copy
     * directly.
     */
    private JoinFragmentBean bean;
    public JoinFragmentTwo() {
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.fragment_join_jk_two;
    }



    @Override
    protected void onSetEntry() {

    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {


        // Each grid repeats the same setup: list, adapter, four-column grid, an add-click listener
        // and a remove listener.
        bankPics = new ArrayList<>();
        bankAdapter = new PicAdapter( context, bankPics);
        rvBankPic.setLayoutManager(new GridLayoutManager(context, 4));
        rvBankPic.setAdapter(bankAdapter);
        bankAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the position equal to the list size (for example 3 when three pictures are
                // shown) opens the picker; clicks on existing pictures do nothing here.
                if (position==bankPics.size()) {
                    onImageViewClick(rvBankPic);
                }
            }
        });
        bankAdapter.setOnItemViewClickListener(new MyListenerAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // Removes by adapter position and then notifies that single removal, so only that
                // cell is rebound instead of the whole grid.
                bankPics.remove(position);
                bankAdapter.notifyItemRemoved(position);
            }
        });
        brandPics = new ArrayList<>();
        brandAdapter = new PicAdapter( context, brandPics);
        rvBrandPic.setLayoutManager(new GridLayoutManager(context, 4));
        rvBrandPic.setAdapter(brandAdapter);
        brandAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position==brandPics.size()) {
                    onImageViewClick(rvBrandPic);
                }
            }
        });
        brandAdapter.setOnItemViewClickListener(new MyListenerAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                brandPics.remove(position);
                brandAdapter.notifyItemRemoved(position);
            }
        });
        bradPics = new ArrayList<>();
        bradeAdapter = new PicAdapter( context, bradPics);
        rvBradeMark.setLayoutManager(new GridLayoutManager(context, 4));
        rvBradeMark.setAdapter(bradeAdapter);
        bradeAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position==bradPics.size()) {
                    onImageViewClick(rvBradeMark);
                }
            }
        });
        bradeAdapter.setOnItemViewClickListener(new MyListenerAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                bradPics.remove(position);
                bradeAdapter.notifyItemRemoved(position);
            }
        });
        otherPics = new ArrayList<>();
        otherAdapter = new PicAdapter( context, otherPics);
        rvOtherMark.setLayoutManager(new GridLayoutManager(context, 4));
        rvOtherMark.setAdapter(otherAdapter);
        otherAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {

            public void onItemClick(int position) {
                if (position==otherPics.size()) {
                    onImageViewClick(rvOtherMark);
                }
            }


        });
        otherAdapter.setOnItemViewClickListener(new MyListenerAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                otherPics.remove(position);
                otherAdapter.notifyItemRemoved(position);
            }
        });

        // Runs last, because it fills the lists and the adapters created above.
        loadCacheData();
    }

    //加载缓存
    private void loadCacheData() {
        // The cast assumes the host is a JoinJkActivity; any other host throws ClassCastException
        // here.
        JoinJkActivity activity = (JoinJkActivity) getActivity();
        bean = activity.getJoinJKBean();
        etBankStoreName.setText(bean.getBrankName());
        etBankUserName.setText(bean.getPropertyName());
        etBankUserNumber.setText(bean.getPropertyNumber());
        etStoreName.setText(bean.getStoreName());
        // Clear-then-add replaces the contents rather than appending, so repeated loads do not
        // duplicate pictures; the list pairings are bank to credit certificates, brand to
        // trademarks, brade to brand authorizations and other to credentials.
        bankPics.clear();
        bankPics.addAll(bean.getCreditCertificates());
        bankAdapter.notifyDataSetChanged();
        brandPics.clear();
        brandPics.addAll(bean.getTrademarks());
        brandAdapter.notifyDataSetChanged();
        bradPics.clear();
        bradPics.addAll(bean.getBrandAuthorizations());
        bradeAdapter.notifyDataSetChanged();
        otherPics.clear();
        otherPics.addAll(bean.getCredentials());
        otherAdapter.notifyDataSetChanged();


    }


    /**
     * Saving happens only when hidden is true; becoming visible again does not reload from the
     * bean.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        //如果对用户不可见，则保存数据
        if (hidden) {
            // saveData must run before saveCache so the cache includes this page's current edits.
            saveData();
            JoinJkActivity activity = (JoinJkActivity) getActivity();
            activity.saveCache();
        }
        super.onHiddenChanged(hidden);
    }

    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }

    public void onImageViewClick(View view) {
        // Stays 0 for an unrecognized view, and a result with code 0 reaches the callback's
        // default branch and is dropped.
        int requestCode = 0;

        // Single-choice picker with camera capture enabled and a four-column grid, so at most one
        // picture is added per pick.
        ImageSingleWrapper listener = Album.image(this).singleChoice().camera(true).columnCount(4);
        switch (view.getId()) {
            case R.id.rv_bank_pic:
                requestCode = BANK_PIC;
                break;
            case R.id.rv_brand_pic:
                requestCode = BRAND_PIC;
                break;
            case R.id.rv_brade_mark:
                requestCode = BRADE_PIC;
                break;
            case R.id.rv_other_mark:
                requestCode = OTHER_PIC;
                break;
            default:
                break;
        }
        // Example: a tap on the add cell of rvBrandPic sets code 200, and the callback then
        // appends the chosen path to brandPics and refreshes brandAdapter.
        listener.requestCode(requestCode)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        // Single choice means only the first entry is read; the picture is stored
                        // as its file path in a new ImageFile.
                        AlbumFile albumFile = result.get(0);
                        String mPath = albumFile.getPath();
                        ImageFile imageFile = new ImageFile();
                        imageFile.setImgPath(mPath);

                        // The switch reads the callback's own requestCode parameter, which shadows
                        // the method's local variable of the same name.
                        switch (requestCode) {
                            case BANK_PIC:
                                bankPics.add(imageFile);
                                bankAdapter.notifyDataSetChanged();
                                break;
                            case BRAND_PIC:
                                brandPics.add(imageFile);
                                brandAdapter.notifyDataSetChanged();
                                break;
                            case BRADE_PIC:
                                bradPics.add(imageFile);
                                bradeAdapter.notifyDataSetChanged();
                                break;
                            case OTHER_PIC:
                                otherPics.add(imageFile);
                                otherAdapter.notifyDataSetChanged();
                                break;

                            default:
                                break;
                        }
                    }
                }).start();
    }

    //保存数据
    private void saveData() {
        // Text is trimmed before storing, so fields containing only spaces are saved as empty
        // strings; the bean's bank name setter takes the text of etBankStoreName.
        bean.setBrankName(etBankStoreName.getText().toString().trim());
        bean.setPropertyName(etBankUserName.getText().toString().trim());
        bean.setPropertyNumber(etBankUserNumber.getText().toString().trim());
        bean.setStoreName(etStoreName.getText().toString().trim());
        // Clears and refills the bean's existing lists instead of replacing them, with the same
        // list pairings used in loadCacheData.
        bean.getCreditCertificates().clear();
        bean.getCreditCertificates().addAll(bankPics);
        bean.getTrademarks().clear();
        bean.getTrademarks().addAll(brandPics);
        bean.getBrandAuthorizations().clear();
        bean.getBrandAuthorizations().addAll(bradPics);
        bean.getCredentials().clear();
        bean.getCredentials().addAll(otherPics);

    }


}
