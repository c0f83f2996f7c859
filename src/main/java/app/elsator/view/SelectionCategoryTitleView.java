/*
 * A centred, single-line TextView whose text colour follows its selected state. It also holds one
 * level's category list for the picker to read back later.
 */
package app.elsator.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import app.elsator.bean.Category;

import java.util.List;

/**
 * One level title of the category picker (CategoryPopup). It keeps that level's categories; the
 * selected title is the level being shown.
 */
public class SelectionCategoryTitleView extends TextView {

    private List<Category> categoryList;

    public SelectionCategoryTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        setSingleLine();
        // Goes through the override below, so the unselected colour is applied from the start and
        // not only after the first change of selection.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The colour is set again on every call, so a change of selection recolours the title at
        // once.
        setTextColor(selected ? Color.parseColor("#5D6AFE") : Color.parseColor("#333333"));
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    /**
     * The reference is stored as given, without a copy, and may be null; the getter returns that
     * same reference.
     */
    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
    }
}
