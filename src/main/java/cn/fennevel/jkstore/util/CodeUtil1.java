/*
 * Generates a local image captcha from one shared instance. createBitmap picks four random
 * characters, stores them as the current code and draws them on a grey bitmap. getCode returns
 * that stored code, and it is null until createBitmap first runs. Both methods lock the instance,
 * so a check made after a redraw sees the new code.
 */
package cn.fennevel.jkstore.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 说明 : 本地图形验证码：createBitmap 生成随机字符并画成图片，getCode 返回最后一次生成的字符。
 */
public class CodeUtil1 {

    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int LINE_NUMBER = 3;
    private static final int DEFAULT_WIDTH = 200;
    private static final int DEFAULT_HEIGHT = 80;

    private static CodeUtil1 instance;

    private final Random random = new Random();
    private String code;

    public static synchronized CodeUtil1 getInstance() {
        if (instance == null) {
            instance = new CodeUtil1();
        }
        return instance;
    }

    /**
     * @param width    图片宽（未测量出宽高时用默认尺寸）
     * @param height   图片高
     * @param fontSize 字号（px）
     */
    public synchronized Bitmap createBitmap(int width, int height, int fontSize) {
        // An unmeasured view passes 0, and then both sides fall back together to 200 by 80.
        if (width <= 0 || height <= 0) {
            width = DEFAULT_WIDTH;
            height = DEFAULT_HEIGHT;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        // Each new bitmap replaces the stored code, so the previous answer no longer matches.
        code = sb.toString();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(fontSize);
        paint.setFakeBoldText(true);
        // The width is split into five slots for four characters. With width 200, step is 40 and
        // the characters start at x = 20, 60, 100 and 140.
        int step = width / (CODE_LENGTH + 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            // With height 80, nextInt(21) - 10 moves each character's baseline between -10 and +10
            // px around the near-middle position.
            float y = height / 2f + fontSize / 3f + (random.nextInt(height / 4 + 1) - height / 8);
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.5f), y, paint);
        }
        // 干扰线
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_NUMBER; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        return bitmap;
    }

    /**
     * @return 最后一次 createBitmap 画出的验证码
     */
    public synchronized String getCode() {
        return code;
    }

    private int randomColor() {
        // Each channel stays below 160, so every color is darker than the 238 grey background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
