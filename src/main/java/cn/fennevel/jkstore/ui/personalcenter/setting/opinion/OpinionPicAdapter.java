/*
 * Adds no behaviour of its own: the constructor hands the context and image list straight to
 * ChoosePicAdapter, so everything the adapter does comes from there.
 */
package cn.fennevel.jkstore.ui.personalcenter.setting.opinion;

import android.content.Context;

import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.ui.personalcenter.ChoosePicAdapter;

import java.util.ArrayList;

/**
 * 意见反馈图片：每张图一格（本地图片优先，否则网络地址），右上角“×”删除（OnItemViewClickListener）；
 * 不满 4 张时最后多一格“添加图片”，它的位置等于图片数，点击由页面打开相册。
 */
public class OpinionPicAdapter extends ChoosePicAdapter {

    public OpinionPicAdapter(Context context, ArrayList<ImageFile> list) {
        super(context, list);
    }
}
