/*
 * Adds to the base view the single callback that delivers store groups.
 */
package app.elsator.ui.platform.map.storelist;

import app.elsator.base.BaseView;
import app.elsator.bean.ShopListEntity;

import java.util.List;

public interface StoreListView extends BaseView {
    void setData(List<ShopListEntity> list);
}
