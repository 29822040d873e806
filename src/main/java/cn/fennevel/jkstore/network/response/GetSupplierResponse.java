/*
 * Holds one page of supplier entries plus the page marker that tells callers whether to ask for
 * more. SearchSupplierResponse extends this class without adding anything, so search results share
 * both fields and their accessors.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.SupplierBean;
import java.util.ArrayList;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 特产推荐的商家, page 大于0时还有下一页
 */
public class GetSupplierResponse extends JavaCommonResponse {
    private int page;
    /**
     * Null until set; holds only the suppliers of the current page.
     */
    private ArrayList<SupplierBean> sup;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public ArrayList<SupplierBean> getSup() {
        return sup;
    }

    public void setSup(ArrayList<SupplierBean> sup) {
        this.sup = sup;
    }
}
