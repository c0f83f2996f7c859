/*
 * Shows the saved list of login roles and lets the user pick one as the active session. init reads
 * a JSON array saved under "role_list", turns each element into a LoginEntity, and marks the entry
 * whose token matches the saved "token" as current. It then hands the list to LoginRoleAdapter in
 * a vertical RecyclerView. A tap writes that entity's token, login name and user type to
 * preferences and to the application object, then opens MainActivity and closes this screen. The
 * "show" extra set by startActivity decides whether the close button is visible.
 */
package app.elsator.ui.loginnew;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.App;
import app.elsator.base.BaseActivity;
import app.elsator.bean.LoginEntity;
import app.elsator.ui.MainActivity;
import app.elsator.ui.loginnew.adapter.LoginRoleAdapter;
import app.elsator.utils.PrefsUtils;
import app.elsator.utils.ToastUtils;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色选择
 */
public class RoleChoicesActivity extends BaseActivity {
    /**
     * Filled once in init and given to the adapter; the click handler reads entries back through
     * the adapter's data.
     */
    private List<LoginEntity> entities = new ArrayList<>();
    private LoginRoleAdapter adapter;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * showIntercept travels as the "show" extra and is read back in init to set the close button's
     * visibility.
     */
    public static void startActivity(Context context, boolean showIntercept) {
        Intent intent = new Intent(context, RoleChoicesActivity.class);
        intent.putExtra("show", showIntercept);
        context.startActivity(intent);
    }

    @OnClick({R.id.ib_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finishAnimation();
                break;
        }
    }

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_rolechoices;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            boolean isShow = intent.getBooleanExtra("show", false);
            // INVISIBLE rather than GONE keeps the button's space in the layout. If there is no
            // intent, the button keeps its layout default.
            ibClose.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }

        String roleList = PrefsUtils.getStringWithDefault(App.getApplication(), "role_list", "");
        // A missing or empty "role_list" leaves nothing to choose, so the screen shows a toast and
        // closes before any list is built.
        if (TextUtils.isEmpty(roleList)) {
            ToastUtils.showToast(this, "数据错误");
            finishAnimation();
            return;
        }
        String currentToken = PrefsUtils.getStringWithDefault(App.getApplication(), "token", "");
        Gson gson = new Gson();
        // Gson first parses into an untyped List of maps. Each element is then turned back into
        // JSON and parsed as a LoginEntity, which yields typed objects from the untyped list.
        List<Object> arrayData = gson.fromJson(roleList, List.class);
        for (int i = 0; i < arrayData.size(); i++) {
            LoginEntity data = gson.fromJson(gson.toJson(arrayData.get(i)), LoginEntity.class);
            // An entry is marked current only when its token equals a non-empty saved token; with
            // no saved token, no entry is current.
            data.setCurrent(!TextUtils.isEmpty(currentToken) && currentToken.equals(data.getToken()));
            entities.add(data);
        }
        adapter = new LoginRoleAdapter(this, entities);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the outer adapter field, which holds the same list as the callback's
                // adapter argument.
                LoginEntity entity = RoleChoicesActivity.this.adapter.getData().get(position);
                PrefsUtils.putString(App.getApplication(), "token", entity.getToken());
                PrefsUtils.putString(App.getApplication(), "title_name", entity.getLoginName());
                // The chosen user type is stored both in preferences and on the application
                // object, so both hold the same role.
                PrefsUtils.putInt(App.getApplication(), "user_role", entity.getUserType());
                App.getApplication().setLogin_role(entity.getUserType());
                MainActivity.goMainActivity(RoleChoicesActivity.this);
                finishAnimation();
            }
        });

    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }
}
