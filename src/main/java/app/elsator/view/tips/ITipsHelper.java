package app.elsator.view.tips;

/**
 * Loading, empty and error tips shown in place of a screen's content view.
 */
public interface ITipsHelper {
    void showLoading(boolean firstPage);

    void hideLoading();

    void showEmpty();

    void showEmpty(String msg);

    void hideEmpty();

    void showError(boolean firstPage, String msg);

    void hideError();

    /**
     * Hides every tip and shows the content view again.
     */
    void showContent();
}
