/*
 * View contract whose one added callback reports a successful feedback submission.
 */
package app.elsator.ui.setting;

import app.elsator.base.BaseView;

public interface FeedbackView extends BaseView {

    /**
     * 反馈提交成功
     */
    void userFeedbackSuccess();
}
