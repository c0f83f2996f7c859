/*
 * Binds a list of LoginEntity rows into one row layout and styles each row by whether its entity
 * is the current one.
 */
package app.elsator.ui.loginnew.adapter;

import android.content.Context;
import android.graphics.Color;

import app.elsator.bean.LoginEntity;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LoginRoleAdapter extends BaseMultiItemQuickAdapter<LoginEntity, BaseViewHolder> {

    public LoginRoleAdapter(Context mContext, List<LoginEntity> list) {
        super(list);
        addItemType(0, R.layout.item_loginrole);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginEntity item) {
        // The current entity gets the filled background, white name text and a visible current
        // marker. Every other entity gets the other background, #5D6AFE name text and a hidden
        // marker.
        helper.setText(R.id.tv_loginname, item.getLoginName())
                .setBackgroundRes(R.id.rl_root, item.isCurrent() ? R.drawable.shape_5d6afe_23 : R.drawable.shape_b55d6afe_white_23)
                .setTextColor(R.id.tv_loginname, item.isCurrent() ? Color.WHITE : Color.parseColor("#5D6AFE"))
                .setVisible(R.id.tv_current, item.isCurrent());
    }

}
