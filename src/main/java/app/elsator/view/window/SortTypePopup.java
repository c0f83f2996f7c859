/*
 * Shows a full-width popup listing sort options. setData replaces the list, and tapping an option
 * passes its SortTypeBean to the listener and then closes the popup.
 */
package app.elsator.view.window;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.bean.SortTypeBean;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SortTypePopup extends PopupWindow {
    private Context context;
    private SortTypeAdapter adapter;
    private OnSortTypeSelectListener listener;

    public SortTypePopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        // Outside touches do not close the popup, so the background view v_bg is wired to close it
        // instead.
        setOutsideTouchable(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_selectionrank, null);
        contentView.findViewById(R.id.v_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        RecyclerView listView = contentView.findViewById(R.id.rv_list);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new SortTypeAdapter(context, null);
        listView.setAdapter(adapter);
        // The tapped bean is read by position from this popup's own adapter. The popup closes even
        // when no listener is set.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    listener.onSortSelect(SortTypePopup.this.adapter.getData().get(position));
                }
                dismiss();
            }
        });

        setContentView(contentView);
        setAnimationStyle(R.style.popupwindow_anim_style_top);
    }

    /**
     * Replaces the whole option list rather than appending to it.
     */
    public void setData(List<SortTypeBean> data) {
        adapter.setNewData(data);
    }

    /**
     * The listener is read when an option is tapped, so setting it after setData still takes
     * effect.
     */
    public void setListener(OnSortTypeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSortTypeSelectListener {
        void onSortSelect(SortTypeBean data);
    }
}
