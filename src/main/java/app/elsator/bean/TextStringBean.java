/*
 * Pairs a text with a selected flag, for use as a list item whose selection is changed through
 * setSelect.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 带一个bool参数的文本类
 */
public class TextStringBean implements MultiItemEntity, Serializable {

    private String text;
    private boolean  isSelect;

  /**
   * Leaves text null and isSelect false until the setters or the two-argument constructor assign
   * them.
   */
  public TextStringBean() {
  }

  public String getText() {
        return text;
    }

  public boolean isSelect() {
    return isSelect;
  }

  public void setSelect(boolean select) {
    isSelect = select;
  }

  public void setText(String text) {
        this.text = text;
    }

  public TextStringBean(String text, boolean isSelect) {
    this.text = text;
    this.isSelect = isSelect;
  }

  /**
   * Returns 0, so selected and unselected items share one view type, and selection has to be shown
   * by binding code rather than by item type.
   */
  @Override
  public int getItemType() {
    return 0;
  }
}
