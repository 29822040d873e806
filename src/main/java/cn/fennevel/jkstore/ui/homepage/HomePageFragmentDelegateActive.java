/*
 * Builds the active-campaign part of the home page header from an ActiveDomain. It has two parts:
 * a five-column grid of icon labels from the domain's image array, and a banner of one to three
 * images from its activity array, inflated into the header's active_layout frame. Both parts route
 * taps by the icon's link type, opening a store, goods detail or web page with the link object
 * when it is non-empty. Grid icons of type 4 or any other type are then routed by label name to
 * local screens. initLable binds everything in one pass, and registerOnClickListener pairs banner
 * images with activity entries by index.
 */
package cn.fennevel.jkstore.ui.homepage;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.ActiveDomain;
import cn.fennevel.jkstore.network.domain.ActiveIcon;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.homepage.secondpage.classify.SpecialGoodRcommendActivity2;
import cn.fennevel.jkstore.ui.homepage.secondpage.classify.importedgoods.ImportedGoodsActivity;
import cn.fennevel.jkstore.ui.homepage.secondpage.hotmarket.HotMarketActivity;
import cn.fennevel.jkstore.ui.homepage.secondpage.hotspecial.HotSpecialActivity;
import cn.fennevel.jkstore.ui.homepage.secondpage.joinus.JoinActivity;
import cn.fennevel.jkstore.ui.homepage.secondpage.platformnotice.PlatFormNoticeActivity;
import cn.fennevel.jkstore.ui.homepage.secondpage.safemedicine.SafeMedicineActivity;
import cn.fennevel.jkstore.ui.localspecial.LocalSpecialActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;
import cn.fennevel.jkstore.ui.webload.WebLoadActivity;
import cn.fennevel.routerlib.router.JkSelfInterface;
import cn.fennevel.routerlib.router.RouterManager;
import cn.fennevel.routerlib.router.RouterNotFoundException;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HompageDelegate for the active variant of the header. It keeps no fields, so each
 * initLable call rebuilds both parts from the given domain.
 */
public class HomePageFragmentDelegateActive implements HompageDelegate {
    @Override
    public void initLable(HomePageFragment homePageFragment, View header, ActiveDomain activeDomain) {
        RecyclerView rvTitle = header.findViewById(R.id.rv_header);
        rvTitle.setLayoutManager(new GridLayoutManager(homePageFragment.getActivity(), 5));
        // The adapter is handed this list before it is filled, so the entries added below reach
        // the grid only through the notifyDataSetChanged call after the loop.
        final ArrayList<Pair<Object, String>> list = new ArrayList<>();
        HomePageHeaderAdapter adapter = new HomePageHeaderAdapter(homePageFragment.getActivity(), list);
        rvTitle.setAdapter(adapter);

        final List<ActiveIcon> imageArray = activeDomain.getImageArray();
        for (int i = 0; i < imageArray.size(); i++) {
            ActiveIcon activeIcon = imageArray.get(i);
            // Each label pairs the image URL returned by DomainHelper.getAbstractUrl with the icon
            // name. The list keeps imageArray's order, so one grid position indexes both.
            Pair<Object, String> label = new Pair<>(DomainHelper.getAbstractUrl(activeIcon.getImageUrl())
                    , activeIcon.getName());
            list.add(label);
        }
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the lableName4 branch sets intent; every other branch starts its own
                // screen, so the null check after the label switch launches at most one intent.
                Intent intent = null;
                // position comes from the grid and is used directly on imageArray, which works
                // because the list was built one-to-one from it.
                ActiveIcon activeIcon = imageArray.get(position);
                // For types 1 to 3 an empty link object means the tap does nothing.
                switch (activeIcon.getLinkType()) {
                    case 1://        1店铺  2商品  3页面 4其他
                        if (!TextUtils.isEmpty(activeIcon.getLinkObject())) {
                           StoreDetailActivity.startActivity(homePageFragment.getContext(),activeIcon.getLinkObject());
                        }
                        break;
                    case 2://        1店铺  2商品  3页面 4其他
                        if (!TextUtils.isEmpty(activeIcon.getLinkObject())) {
                            GoodDetailActivity.startActivity(homePageFragment.getContext(),activeIcon.getLinkObject());
                        }
                        break;
                    case 3://        1店铺  2商品  3页面 4其他
                        if (!TextUtils.isEmpty(activeIcon.getLinkObject())) {
                            WebLoadActivity.startActivity(homePageFragment.getContext(),activeIcon.getLinkObject());
                        }
                        break;
                    case 4://        1店铺  2商品  3页面 4其他>>>>>>>>>>>>跳本地页面
                    // Type 4 and any unlisted type fall through to routing by label name; a label
                    // name matching no case does nothing.
                    default:
                        switch (activeIcon.getLabelName()) {
                            case "lableName1"://特产
                                SpecialGoodRcommendActivity2.startActivity(homePageFragment.getActivity(), 1, "知名特产");
                                break;
                            case "lableName2"://全国特产
                                SpecialGoodRcommendActivity2.startActivity(homePageFragment.getContext(), 2, "全国特产");
                                break;
                            case "lableName3"://平台公告
                                PlatFormNoticeActivity.startActivity(homePageFragment.getContext(), activeIcon.getName());
                                break;
                            case "lableName4"://招商加盟
                                intent = new Intent(homePageFragment.getActivity(), JoinActivity.class);
                                break;
                            case "lableName5"://进口商品
                                ImportedGoodsActivity.startActivity(homePageFragment.getActivity(), 13, "进口商品");
                                break;
                            case "lableName6"://热销市场
                                HotMarketActivity.startActivity(homePageFragment.getContext());
                                break;
                            case "lableName7"://安全药事
                                SafeMedicineActivity.startActivity(homePageFragment.getContext());
                                break;
                            case "lableName8"://精美礼品
                                // This label shows a message through the fragment instead of
                                // opening a screen.
                                homePageFragment.showErrMsg("精美礼品正在来袭");
                                break;
                            case "lableName9"://热销特产
                                HotSpecialActivity.startActivity(homePageFragment.getContext());
                                break;
                            case "lableName10"://地方特色
                                LocalSpecialActivity.startActivity(homePageFragment.getContext(), 16, activeIcon.getName());
                                break;
                            case "lableName16":
                                // The self home screen is reached through RouterManager; if the
                                // router is not found the exception is only printed and the tap
                                // has no effect.
                                JkSelfInterface router = null;
                                try {
                                    router = RouterManager.getRouter(RouterManager.SELF_ROUTER, JkSelfInterface.class);
                                    router.startSelfHome(homePageFragment.getContext());
                                } catch (RouterNotFoundException e) {
                                    e.printStackTrace();
                                }

                                break;
                            default:
                                break;

                        }
                        if(intent!=null){
                            homePageFragment.startActivity(intent);
                        }
                        break;
                }
            }
        });

        FrameLayout frameLayout = header.findViewById(R.id.active_layout);
        // Clearing the frame first keeps repeated calls from stacking banners. The frame is made
        // visible before the activity array is checked, so a null or empty array leaves it visible
        // with no children.
        frameLayout.removeAllViews();
        frameLayout.setVisibility(View.VISIBLE);
        // attachToRoot is false, so the frame supplies layout params but the view is added only at
        // the end, after images and listeners are bound.
        View activeView = LayoutInflater.from(homePageFragment.getContext()).inflate(R.layout.layout_active, frameLayout, false);
        ImageView active0 = activeView.findViewById(R.id.iv_active0);
        LinearLayout ll = activeView.findViewById(R.id.ll);
        ImageView active1 = activeView.findViewById(R.id.iv_active1);
        ImageView active2 = activeView.findViewById(R.id.iv_active2);
        ArrayList<ImageView> imgs = new ArrayList<>();
        List<ActiveIcon> activityArray = activeDomain.getActivityArray();
        if (activityArray == null || activityArray.size() == 0) {
            return;
        }
        // The list size picks the layout. Three items fill active0 and then the two images in ll;
        // two hide active0 and use only ll; one shows active0 and hides ll. Any other size leaves
        // imgs empty, so nothing is bound or clickable, though the view is still added.
        switch (activityArray.size()) {
            case 3:
                imgs.add(active0);
                imgs.add(active1);
                imgs.add(active2);
                active0.setVisibility(View.VISIBLE);
                ll.setVisibility(View.VISIBLE);
                break;
            case 2:
                active0.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                imgs.add(active1);
                imgs.add(active2);
                break;
            case 1:
                imgs.add(active0);
                active0.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
                break;
        }
        // Listeners are attached before the images load; both steps pair imgs[i] with
        // activityArray[i].
        registerOnClickListener(homePageFragment, imgs, activityArray);

        for (int i = 0; i < activityArray.size(); i++) {
            // The guard stops at the number of bound images. For example, with four entries imgs
            // is empty and the loop exits at i = 0.
            if (i >= imgs.size()) {
                break;
            }
            ActiveIcon activeIcon = activityArray.get(i);
            ImageLoadUtil.loadImage(imgs.get(i), DomainHelper.getAbstractUrl(activeIcon.getImgUrl()));

        }
        frameLayout.addView(activeView);
    }

    /**
     * Attaches one click handler per bound image, capturing the entry at the same index. imgs
     * never holds more views than activityArray has entries, because initLable fills it only in
     * the one-to-three size cases.
     */
    private void registerOnClickListener(HomePageFragment homePageFragment, ArrayList<ImageView> imgs, List<ActiveIcon> activityArray) {
        for (int i = 0; i < imgs.size(); i++) {
            View view = imgs.get(i);
            final ActiveIcon activeIcon = activityArray.get(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int linkType = activeIcon.getLinkType();
                    // Unlike grid icons, banner entries have no label-name routing, so any type
                    // other than 1 to 3 leaves the click with no effect.
                    switch (linkType) {
                        case 1://        1店铺  2商品  3页面 4其他
                            if (!TextUtils.isEmpty(activeIcon.getLinkObject())) {
                                StoreDetailActivity.startActivity(homePageFragment.getContext(),activeIcon.getLinkObject());
                            }
                            break;
                        case 2://        1店铺  2商品  3页面 4其他
                            if (!TextUtils.isEmpty(activeIcon.getLinkObject())) {
                                GoodDetailActivity.startActivity(homePageFragment.getContext(),activeIcon.getLinkObject());
                            }
                            break;
                        case 3://        1店铺  2商品  3页面 4其他
                            if (!TextUtils.isEmpty(activeIcon.getLinkObject())) {
                                WebLoadActivity.startActivity(homePageFragment.getContext(),activeIcon.getLinkObject());
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }
}
