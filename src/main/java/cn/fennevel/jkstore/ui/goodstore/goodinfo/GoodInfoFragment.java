/*
 * Shows a product's rich-text description inside a TextView. On entry it reads the product detail
 * passed in its arguments and asks the presenter for the description by product id. When the
 * description arrives, getGoodInfoSuccess hands the HTML to HtmlParse: a tapped image opens every
 * image in a viewer fragment starting at the tapped one, and a tapped link opens a web page.
 * Nothing is requested if the arguments or the detail are missing.
 */
package cn.fennevel.jkstore.ui.goodstore.goodinfo;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.response.GetGoodDetailResponse;
import cn.fennevel.jkstore.network.response.GetGoodInfoResponse;
import cn.fennevel.jkstore.ui.imgdetail.ImageDetailFragment;
import cn.fennevel.jkstore.ui.webload.WebLoadActivity;
import cn.fennevel.jkstore.util.htmlParse.HtmlParse;
import cn.fennevel.jkstore.util.htmlParse.OnHtmlImageClickListener;
import cn.fennevel.jkstore.util.htmlParse.OnHtmlUrlClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品图文详情。GoodDetailActivity.toNext 把商品详情页的参数（"GetGoodDetailResponse"）交给它，
 * 由其中的商品ID请求图文详情（productDetails），HTML 显示在文本里：点图片看大图，点链接打开网页
 */
public class GoodInfoFragment extends MVPBaseFragment<GoodInfoContract.View, GoodInfoPresenter> implements GoodInfoContract.View {
    @BindView(R.id.tv_good_details)
    TextView tvGoodDetails;

    @Override
    protected int onSetContentViewId() {
        return R.layout.fragment_good_info;
    }

    /**
     * Left empty; the view is filled only once the description arrives in getGoodInfoSuccess.
     */
    @Override
    protected void onSetUpView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSetEntry() {
        // The fragment may be created without arguments, in which case no request is made and the
        // text view stays empty.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key must match the one the caller used when it put the parcelable into the
            // bundle; a mismatch yields null and skips the request.
            GetGoodDetailResponse res = arguments.getParcelable("GetGoodDetailResponse");
            if (res != null) {
                // The id is turned into a string with String.valueOf, so the presenter receives
                // text whatever numeric type the getter returns.
                presenterImpl.getGoodInfo(String.valueOf(res.getGoodsId()));
            }
        }
    }

    @Override
    public void getGoodInfoSuccess(GetGoodInfoResponse response) {
        String details = response.getGoodsDetails();
        // A null description is replaced with an empty string, so the parser always gets text and
        // the view is cleared rather than left stale.
        HtmlParse.from(context)
                .load(details == null ? "" : details)
                .OnHtmlImgClick(new OnHtmlImageClickListener() {
                    @Override
                    public void imageClicked(List<String> imageUrls, int position) {
                        // Each image address in the description is wrapped as an ImageFile with a
                        // null second value, so the viewer receives all images and opens at the
                        // tapped index.
                        ArrayList<ImageFile> list = new ArrayList<>();
                        for (int i = 0; i < imageUrls.size(); i++) {
                            list.add(new ImageFile(imageUrls.get(i), null));
                        }
                        // The child fragment manager ties the viewer to this fragment's lifecycle
                        // rather than to the activity's.
                        ImageDetailFragment.show(getChildFragmentManager(), list, position);
                    }
                })
                .OnHtmlUrlClick(new OnHtmlUrlClickListener() {
                    @Override
                    public boolean urlClicked(String url) {
                        // Any tapped link in the description opens in the in-app web page,
                        // whatever its address.
                        WebLoadActivity.startActivity(context, url);
                        return true;
                    }
                })
                .into(tvGoodDetails);
    }
}
