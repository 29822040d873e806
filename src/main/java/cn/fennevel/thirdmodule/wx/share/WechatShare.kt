/*
 * Sends web page links or images to WeChat, either to a chat session or to the timeline, through
 * the WeChat open SDK. The public entry points first turn a URL or a byte array into a Bitmap,
 * then hand it to a private builder. The builder wraps it in a media message, attaches a 150×150
 * JPEG thumbnail from compressImage, stamps a time-based transaction id and calls sendReq. Each
 * entry point returns what sendReq returns, and the web variants also return false when the
 * thumbnail cannot be decoded.
 */
package cn.fennevel.thirdmodule.wx.share

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import cn.fennevel.thirdmodule.WX_APP_ID

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URL

object WechatShare {
    /**
     * Thumbnails are scaled to exactly this width and height, so non-square images are stretched.
     */
    private const val THUMB_SIZE = 150

    @Throws(IOException::class)
    fun shareWebUrl(
        pageUrl: String,
        title: String?,
        description: String?,
        thumbUrl: String,
        activity: Activity,
        isSession: Boolean
    ): Boolean {
        // The URL is opened and read on the calling thread. An I/O failure is thrown to the
        // caller, while an undecodable image makes the method return false without contacting
        // WeChat.
        val mThumb = URL(thumbUrl).openStream().use { BitmapFactory.decodeStream(it) } ?: return false
        return shareWeb(pageUrl, title, description, mThumb, activity, isSession)
    }

    fun shareWebData(
        pageUrl: String,
        title: String?,
        description: String?,
        thumb: ByteArray,
        activity: Activity,
        isSession: Boolean
    ): Boolean {
        // The whole array is decoded, and data that cannot be decoded returns false.
        val mThumb = BitmapFactory.decodeByteArray(thumb, 0, thumb.size) ?: return false
        return shareWeb(pageUrl, title, description, mThumb, activity, isSession)
    }

    private fun shareWeb(
        pageUrl: String?,
        title: String?,
        description: String?,
        thumb: Bitmap,
        activity: Activity,
        isSession: Boolean
    ): Boolean {
        // A new API handle is created and registered with the app id for every share.
        val wxapi = WXAPIFactory.createWXAPI(activity, WX_APP_ID)
        wxapi.registerApp(WX_APP_ID)
        val webpageObject = WXWebpageObject()
        //链接 设置该url跳转页面
        webpageObject.webpageUrl = pageUrl;
        //构建一个WXMediaMessage对象，每次进行分享的时候需要重新构建
        val mediaMessage = WXMediaMessage(webpageObject)
        //标题
        mediaMessage.title = title;
        //描述
        mediaMessage.description = description;
        //设置分享的图片
        mediaMessage.thumbData = compressImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true))
        //进行通信请求的Request对象
        val req = SendMessageToWX.Req()
        // transaction为一个唯一的标识，不可为空
        req.transaction = buildTransaction("webpage");
        //设置mediaMessage对象
        req.message = mediaMessage
        //设置分享到哪里：好友会话或朋友圈
        req.scene = if (!isSession) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        return wxapi.sendReq(req)
    }

    @Throws(IOException::class)
    fun shareImageUrl(imageUrl: String, activity: Activity, isSession: Boolean): Boolean {
        val mbitmap = URL(imageUrl).openStream().use { BitmapFactory.decodeStream(it) }
        return shareImage(mbitmap, activity, isSession)
    }

    fun shareImageData(imageData: ByteArray, activity: Activity, isSession: Boolean): Boolean {
        val mbitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
        return shareImage(mbitmap, activity, isSession)
    }

    private fun shareImage(imageData: Bitmap, activity: Activity, isSession: Boolean): Boolean {
        val wxapi = WXAPIFactory.createWXAPI(activity, WX_APP_ID)
        //初始化WXImageObject和WXMediaMessage对象
        val wximage = WXImageObject(imageData)
        val msg = WXMediaMessage()
        msg.mediaObject = wximage
        //设置缩略图
        msg.thumbData = compressImage(Bitmap.createScaledBitmap(imageData, THUMB_SIZE, THUMB_SIZE, true))
        //构造一个Req
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        req.message = msg
        // When isSession is true the image goes to a chat session, and when it is false it goes to
        // the timeline.
        req.scene = if (!isSession) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        //调用api接口，发送数据到微信
        return wxapi.sendReq(req)
    }

    /**
     * Appends the current time in milliseconds to the type, so "img" becomes "img" followed by
     * those digits and each request gets a distinct transaction. A null type yields the digits
     * alone.
     */
    private fun buildTransaction(type: String?): String? {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    private fun compressImage(bitmap: Bitmap): ByteArray {
        val baos: ByteArrayOutputStream = ByteArrayOutputStream()
        //质量压缩方法，把压缩后的数据存放到baos中(100表示不压缩，0表示压缩到最小)
        var options = 100;
        // Compression starts at JPEG quality 100. The loop below recompresses at qualities
        // stepping down by 10 until the data is 32 KB or less, or until the pass at quality 0 has
        // run, and the bytes from the last pass are returned.
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
        //循环判断压缩后图片是否大于32kb,大于继续压缩
        while (baos.toByteArray().size > 32 * 1024 && options >= 0) {
            baos.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
            options -= 10;//每次都减少10
        }
        //取出压缩后的数据
        val byteArrayInputStream = baos.toByteArray()
        //关闭流
        try {
            baos.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return byteArrayInputStream

    }
}
