/*
 * Callbacks for the store search screen: the result list, completion, and network failure.
 */
package app.elsator.ui.platform.goods_details;

import app.elsator.base.BaseView;
import app.elsator.bean.SearchGoodsStoreEntity;

import java.util.List;

public interface StoreSearchView extends BaseView {
    public void searchGoodsStoreInfoSuccess(List<SearchGoodsStoreEntity> list);
    void onComplete();
    void onNetError();
}
