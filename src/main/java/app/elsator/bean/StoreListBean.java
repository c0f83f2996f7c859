/*
 * Holds three integer counts and a list of MerChant entries. The counts are primitives that read 0
 * when unset, while storeList reads null. No count is checked against the size of the list.
 */
package app.elsator.bean;

import java.io.Serializable;
import java.util.List;

public class StoreListBean implements Serializable {
  private int allianceNum;
  private int differentNum;
  private int oneselfNum;
  private List<MerChant> storeList;

  public int getAllianceNum() {
    return allianceNum;
  }

  public int getDifferentNum() {
    return differentNum;
  }

  public int getOneselfNum() {
    return oneselfNum;
  }

  public List<MerChant> getStoreList() {
    return storeList;
  }

  public void setAllianceNum(int allianceNum) {
    this.allianceNum = allianceNum;
  }

  public void setDifferentNum(int differentNum) {
    this.differentNum = differentNum;
  }

  public void setOneselfNum(int oneselfNum) {
    this.oneselfNum = oneselfNum;
  }

  public void setStoreList(List<MerChant> storeList) {
    this.storeList = storeList;
  }

}
