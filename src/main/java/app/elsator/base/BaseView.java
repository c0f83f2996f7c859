/*
 * Callbacks an MVP view supplies: show and hide loading, and report request errors.
 */
package app.elsator.base;

/**
 * View基类
 */

public interface BaseView {

    void showLoading();

    void hideLoading();

    void error(int requestType, boolean firstPage, String msg);

}
