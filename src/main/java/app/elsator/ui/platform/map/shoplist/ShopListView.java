/*
 * Adds to BaseView the callback that delivers the loaded merchant list.
 */
package app.elsator.ui.platform.map.shoplist;

import app.elsator.base.BaseView;
import app.elsator.bean.MerChantManagerEntity;

import java.util.List;

public interface ShopListView extends BaseView {
    void setData(List<MerChantManagerEntity> list);
}
