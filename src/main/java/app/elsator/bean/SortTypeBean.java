/*
 * Holds one sort option as three strings, set through the constructor or the setters. It also
 * serves as an item for a multi-type list adapter from the com.chad.library adapter library.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class SortTypeBean implements Serializable, MultiItemEntity {

  private String name;
  private String orderType;
  private String orderTypeIndex;

  public SortTypeBean(String name, String orderType, String orderTypeIndex) {
    this.name = name;
    this.orderType = orderType;
    this.orderTypeIndex = orderTypeIndex;
  }


  public String getName() {
    return name;
  }

  public String getOrderType() {
    return orderType;
  }

  public String getOrderTypeIndex() {
    return orderTypeIndex;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOrderType(String orderType) {
    this.orderType = orderType;
  }

  public void setOrderTypeIndex(String orderTypeIndex) {
    this.orderTypeIndex = orderTypeIndex;
  }

  /**
   * Always returns 0, so every SortTypeBean maps to the same view type, and an adapter must have a
   * layout registered for type 0.
   */
  @Override
  public int getItemType() {
    return 0;
  }
}
