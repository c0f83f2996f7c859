/*
 * Callbacks for handing over a fetched phone number or a failure message.
 */
package app.elsator.ui.setting;

import app.elsator.base.BaseView;

public interface MyPhoneView extends BaseView {

    void getMyPhoneSuccess(String phoneNumber);

    void getMyPhoneFaile(String msg);
}
