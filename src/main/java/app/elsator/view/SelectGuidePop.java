/*
 * Builds the menu rows in code inside a vertical LinearLayout that serves as the popup's content.
 * The order value of each model decides the row's colour, its arrow and the direction that is
 * reported on a tap; any value other than 0 or 1 marks a field that is not current. The popup
 * spans the full width, and a touch outside it closes it.
 */
package app.elsator.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.elsator.bean.SelectGuideModel;

import java.util.List;

/**
 * The sort menu of the guide lists: one row per sort field, the current one marked with its
 * direction. Tapping a row reports its position and the new direction (0 descending, 1
 * ascending: the current field flips, another field starts descending) and closes the menu.
 */
public class SelectGuidePop extends PopupWindow {

    public interface OnSelectListener {
        void onSelectListener(int position, int order);
    }

    private final Activity activity;
    private final LinearLayout list;
    private OnSelectListener listener;

    public SelectGuidePop(Activity activity) {
        super(activity);
        this.activity = activity;
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<SelectGuideModel> models) {
        // Old rows are removed first, so calling setData again replaces the menu instead of adding
        // to it; a null list leaves the menu empty.
        list.removeAllViews();
        if (models == null) {
            return;
        }
        // 12dp is converted to pixels once; rows use it for top and bottom and twice that for the
        // sides, e.g. at density 2 that is 24px and 48px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics());
        for (int i = 0; i < models.size(); i++) {
            SelectGuideModel model = models.get(i);
            TextView row = new TextView(activity);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding * 2, padding, padding * 2, padding);
            boolean current = model.getOrder() == 0 || model.getOrder() == 1;
            row.setTextColor(Color.parseColor(current ? "#5D6AFE" : "#333333"));
            row.setText(model.getTypeName() + (model.getOrder() == 0 ? " ↓" : model.getOrder() == 1 ? " ↑" : ""));
            final int position = i;
            row.setOnClickListener(v -> {
                if (listener != null) {
                    // The new direction comes from the order the model had when the rows were
                    // built: 0 gives 1, 1 gives 0, and any other value gives 0, so another field
                    // starts descending.
                    listener.onSelectListener(position, model.getOrder() == 0 ? 1 : 0);
                }
                // The menu closes after every tap, even when no listener is set.
                dismiss();
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
