/*
 * Shows a full-width popup for walking down a category tree, with a horizontal row of level titles
 * above and a vertical list of the open level's categories below. classifyCategories must fill the
 * two top-level lists before showRootCategories resets the row to one title and lists one of them.
 * Tapping a category that has children adds a title for the next level and lists those children.
 * Tapping a leaf reports it to the listener and closes the popup, and tapping an earlier title
 * removes every title after it and lists that level again.
 */
package app.elsator.view.window;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.bean.Category;
import app.elsator.utils.NumberUtil;
import app.elsator.view.SelectionCategoryTitleView;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryPopup extends PopupWindow {
    private Context context;
    private CategoryNameAdapter adapter;
    private HorizontalScrollView scrollView; //横向滑动
    private LinearLayout levelContainer;
    private OnCategorySelectListener listener;

    /**
     * The two top-level lists are filled only by classifyCategories, and nothing here clears them.
     */
    private List<Category> rootCategories = new ArrayList<>();
    private List<Category> subCategories = new ArrayList<>();

    public CategoryPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        // Outside touches do not close the popup, so closing goes through the cancel text and the
        // v_bg background view, which are both wired to dismiss below.
        setOutsideTouchable(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_selectionclassify, null);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        };
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        contentView.findViewById(R.id.v_bg).setOnClickListener(clickListener);
        scrollView = contentView.findViewById(R.id.nsv_scroll);
        levelContainer = contentView.findViewById(R.id.ll_title);
        RecyclerView categoryNameList = contentView.findViewById(R.id.rv_category);

        // The adapter starts empty, and showRootCategories gives it the first list.
        adapter = new CategoryNameAdapter(context, null);
        categoryNameList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        categoryNameList.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Category data = CategoryPopup.this.adapter.getData().get(position);
                // The last title in the row belongs to the level now listed, so the tapped item is
                // one of its categories.
                SelectionCategoryTitleView textView = (SelectionCategoryTitleView) levelContainer.getChildAt(levelContainer.getChildCount() - 1);
                if (data.getChildren() != null && data.getChildren().size() != 0) {
                    textView.setSelected(false);
                    textView.setText(data.getCategoryName());

                    // The new level number is one more than the count of titles already shown.
                    // With only the first-level title present, level is 2.
                    int level = levelContainer.getChildCount() + 1;
                    // The new title starts selected and keeps the children list, so tapping it
                    // later can list them again.
                    SelectionCategoryTitleView newView = createTitleView(NumberUtil.toChineseNumber(level) + "级分类", data.getChildren());

                    levelContainer.addView(newView);

                    // 右滑
                    scrollView.fullScroll(View.FOCUS_RIGHT);
                    // 重设置数据
                    CategoryPopup.this.adapter.setNewData(data.getChildren());
                } else {
                    // For a leaf category, the listener is told first, then the current title
                    // takes the leaf's name and the popup closes.
                    if (listener != null) {
                        listener.onCategorySelect(data);
                    }
                    textView.setText(data.getCategoryName());
                    dismiss();
                }
            }
        });

        setContentView(contentView);

        setAnimationStyle(R.style.PopupAnimation);
    }

    public SelectionCategoryTitleView createTitleView(String title, List<Category> data) {
        SelectionCategoryTitleView selectionCategoryTitleView = new SelectionCategoryTitleView(context);
        selectionCategoryTitleView.setText(title);
        selectionCategoryTitleView.setCategoryList(data);
        selectionCategoryTitleView.setSelected(true);
        selectionCategoryTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectionCategoryTitleView currentTitleView = (SelectionCategoryTitleView) view;
                int count = levelContainer.getChildCount();
                // Walks from the last title backwards and removes each one until it reaches the
                // tapped title. With three titles and the first one tapped, the third is removed
                // and then the second.
                for (int index = count; index > 0; index--) {
                    SelectionCategoryTitleView titleView = (SelectionCategoryTitleView) levelContainer.getChildAt(index - 1);
                    if (titleView.equals(currentTitleView)) {
                        break;
                    } else {
                        levelContainer.removeView(titleView);
                    }
                }
                // The tapped title is selected again and its stored list is shown. Its text keeps
                // the name of the category chosen earlier at that level.
                currentTitleView.setSelected(true);
                adapter.setNewData(currentTitleView.getCategoryList());
            }
        });
        return selectionCategoryTitleView;
    }

    public void showRootCategories(String channelId) {
        levelContainer.removeAllViews();
        // Channel id "2" picks subCategories, and any other value, null included, picks
        // rootCategories. The same list feeds both the adapter and the first title.
        adapter.setNewData("2".equals(channelId)?subCategories:rootCategories);
        levelContainer.addView(createTitleView("一级分类", "2".equals(channelId)?subCategories:rootCategories));
    }

    public void classifyCategories(List<Category> data) {
        for (Category category : data) {
            // Type 1 goes only to subCategories, type 2 only to rootCategories, and any other type
            // goes to both. Calling this again appends to both lists and keeps the earlier
            // entries.
            if (category.getCategoryType() == 1) {
                subCategories.add(category);
            } else if (category.getCategoryType() == 2) {
                rootCategories.add(category);
            } else {
                rootCategories.add(category);
                subCategories.add(category);
            }
        }
    }

    /**
     * Without a listener, a leaf tap still renames the title and closes the popup.
     */
    public void setListener(OnCategorySelectListener listener) {
        this.listener = listener;
    }

    public interface OnCategorySelectListener {
        void onCategorySelect(Category data);
    }
}
