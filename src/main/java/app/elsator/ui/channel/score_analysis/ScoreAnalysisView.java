/*
 * Callbacks the presenter uses to deliver score data or report a network failure.
 */
package app.elsator.ui.channel.score_analysis;

import app.elsator.base.BaseView;
import app.elsator.bean.ScoreAnalysisEntity;

public interface ScoreAnalysisView extends BaseView {

    void getScoreDataSuccess(ScoreAnalysisEntity data);

    void netError();
}
