/*
 * Shows a screen of buttons that each build a different kind of share payload (plain text, image,
 * emoji, web page, video or music) and pass it to ShareUtils.share with the same "hello" text.
 * Every payload except plain text gets a thumbnail made from the bundled thumb drawable. The
 * set-up and entry hooks are empty, so the screen keeps no state and does all of its work in the
 * click handler.
 */
package cn.fennevel.jkstore.ui.personalcenter.invitation.demoa;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;

import com.example.sharelib.ShareUtils;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

public class DemoAActivity extends MVPBaseActivity<DemoAContract.View, DemoAPresenter> implements DemoAContract.View {
    @BindView(R.id.id_1)
    Button id1;
    @BindView(R.id.id_2)
    Button id2;
    @BindView(R.id.id_3)
    Button id3;
    @BindView(R.id.id_4)
    Button id4;
    @BindView(R.id.id_5)
    Button id5;
    @BindView(R.id.id_6)
    Button id6;
    @Override
    protected int onSetContentViewId() {
        return  R.layout.demo_activity;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {

    }

    @Override
    protected void onSetEntry() {

    }



    /**
     * One handler serves every listed button. The switch on the clicked view's id picks which
     * payload to build, and an id with no matching case shares nothing.
     */
    @OnClick({R.id.id_1, R.id.id_2, R.id.id_3, R.id.id_4, R.id.id_5, R.id.id_6,R.id.id_7})
    public void onClick(View view) {
        switch (view.getId()) {
            // 纯文本分享
            case R.id.id_1:
                // Plain text share: the media argument is null, so only the text is supplied. The
                // second argument is null in every call in this handler.
                ShareUtils.share(this,null,"hello",null);
                break;
            // 图片分享
            case R.id.id_2:
                String imageurl = "https://mobile.umeng.com/images/pic/home/social/img-1.png";
                UMImage image = new UMImage(this, imageurl);
                // The thumbnail comes from a local drawable, while the full image is referenced by
                // its URL.
                image.setThumb(new UMImage(this, R.drawable.thumb));
                ShareUtils.share(this,null,"hello",image);
                break;
            case R.id.id_7:
            // 自定义表情
                UMEmoji emoji=new UMEmoji(this, "http://img5.imgtn.bdimg.com/it/u=2749190246,3857616763&fm=21&gp=0.jpg");
                emoji.setThumb(new UMImage(this, R.drawable.thumb));
                ShareUtils.share(this,null,"hello",emoji);
                break;
            case R.id.id_4:
            //网页分享
                String url = "https://mobile.umeng.com/";
                // Web payload: the page URL goes to the constructor, and the title, thumbnail and
                // description are set separately before sharing.
                UMWeb web = new UMWeb(url);
                web.setTitle("This is web title");//标题
                web.setThumb(new UMImage(this, R.drawable.thumb));  //缩略图
                web.setDescription("my description");
                ShareUtils.share(this,null,"hello",web);
                break;
            case R.id.id_5:
            //视频分享
                String videourl = "http://video.sina.com.cn/p/sports/cba/v/2013-10-22/144463050817.html";
                UMVideo video = new UMVideo(videourl);
                video.setThumb(new UMImage(this, R.drawable.thumb));
                video.setTitle("This is video title");
                video.setDescription("my description");
                ShareUtils.share(this,null,"hello",video);
                break;
            case R.id.id_6:
            // 音乐分享
                String musicurl = "http://music.huoxing.com/upload/20130330/1364651263157_1085.mp3";
                String url1 = "https://mobile.umeng.com/";
                UMusic music = new UMusic(musicurl);
                music.setTitle("This is music title");
                music.setThumb(new UMImage(this, R.drawable.thumb));//音乐封面
                music.setDescription("my description");
                // The music payload carries two links: the audio file URL given to the
                // constructor, and a separate target page URL set here.
                music.setmTargetUrl(url1);//音乐链接地址
                ShareUtils.share(this,null,"hello",music);
                break;
        }
    }
}
