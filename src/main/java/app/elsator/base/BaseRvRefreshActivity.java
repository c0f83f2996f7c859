/*
 * A concrete refresh activity that returns 0 for both layout ids and has an empty init.
 */
package app.elsator.base;

public class BaseRvRefreshActivity extends BaseRefreshActivity {

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return 0;
    }

    @Override
    public void init() {

    }
}
