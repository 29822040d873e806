package cn.fennevel.routerlib.router;

import android.content.Context;

/**
 * Router service declaring navigation entry points, each taking a Context and, where needed, the
 * id or URL of the target.
 */
public interface JkStoreInterface extends Router{
    public void toCapture(Context context);
    public void toGoodDetail(Context context, String goodId);
    public void toShopCar(Context context);
    public void toStoreDetail(Context context, String storeId);
    public void toWebPage(Context context, String webUrl);
    public void toMessage(Context context);
}
