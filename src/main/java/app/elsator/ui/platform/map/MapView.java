/*
 * Callbacks that ChannelMapPresenter uses to deliver map lists, role lists, completion and errors
 * to the screen showing the map.
 */
package app.elsator.ui.platform.map;

import app.elsator.base.BaseView;
import app.elsator.bean.MapEntity;
import app.elsator.bean.RoleListEntity;

import java.util.List;

public interface MapView extends BaseView {
    void getChannelMapInfoSuccess(List<MapEntity> mapEntityList);
    void onComplete();
    void netError();
    void  getRoleListSuccess(List<RoleListEntity> mapEntityList);
    void  getRoleListFailed(String message);
}
