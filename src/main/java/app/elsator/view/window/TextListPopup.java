/*
 * Shows a dropdown of text options, sized to its content on a transparent background. setData
 * supplies the TextStringBean list. A tap marks only the tapped option, reports it with its
 * position to the listener and closes the popup. The inner adapter shades the marked option, so it
 * stands out the next time the list is shown.
 */
package app.elsator.view.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.bean.TextStringBean;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TextListPopup extends PopupWindow {
    private Context context;
    private TextListAdapter adapter;
    private OnTextSelectListener listener;

    public TextListPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Being focusable and outside-touchable lets a tap outside the list close the popup.
        setFocusable(true);

        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_listtype, null);
        adapter = new TextListAdapter(context, null);
        RecyclerView listView = contentView.findViewById(R.id.rv_list);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks are updated only when a listener is set. Without one, a tap just closes
                // the popup and the old mark stays.
                if (listener != null) {
                    // Sets the flag true at the tapped position and false everywhere else, so
                    // tapping position 2 of four options leaves only the third one flagged.
                    for (int index = 0; index < TextListPopup.this.adapter.getData().size(); index++) {
                        TextListPopup.this.adapter.getData().get(index).setSelect(position == index);
                    }
                    TextListPopup.this.adapter.notifyDataSetChanged();
                    listener.onSelect(position, TextListPopup.this.adapter.getData().get(position));
                }
                dismiss();
            }
        });

        setContentView(contentView);
    }

    public void setData(List<TextStringBean> data) {
        adapter.setNewData(data);
    }

    public void setListener(OnTextSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Registers one layout under view type 0 and gives the marked row one background color and
     * every other row white.
     */
    private class TextListAdapter extends BaseMultiItemQuickAdapter<TextStringBean, BaseViewHolder> {
        public TextListAdapter(Context context, List<TextStringBean> data) {
            super(data);
            addItemType(0, R.layout.item_listtype);
        }

        @Override
        protected void convert(BaseViewHolder helper, TextStringBean item) {
            helper.setText(R.id.tv_text, item.getText())
                    .setBackgroundColor(R.id.tv_text, item.isSelect() ? Color.parseColor("#F5F5F5") : Color.WHITE);
        }
    }

    public interface OnTextSelectListener {
        void onSelect(int position, TextStringBean data);
    }
}
