/*
 * Shows a focusable popup that lists roles with a search box, keeping the full list in roles and
 * the chosen entry in selectedRole. setRoles has to come first: search, clear and the select
 * methods all read roles, and until it is set they return early or show nothing. A search shows a
 * filtered list of the same entity objects, so marking one selected also marks it in roles.
 * Picking a row moves the selected flag, tells the listener, restores the full list and closes the
 * popup.
 */
package app.elsator.view.window;

import android.app.Activity;
import android.app.Service;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.bean.RoleListEntity;
import app.elsator.utils.PrefsUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class RoleListPopup extends PopupWindow {
    public interface OnRoleSelectListener {
        void onSelect(RoleListEntity data);
    }

    private Activity activity;
    /**
     * This field is kept next to each entity's own selected flag. setRoles and presetSelectionById
     * change only this field, while a row tap, selectById and selectRole change the flags as well.
     */
    private RoleListEntity selectedRole = null;//选中
    private EditText searchInput;  //搜索框
    private ImageButton clearButton;//清楚按钮
    private RoleListAdapter roleAdapter; //集合
    /**
     * This is the unfiltered list: the adapter may show a filtered subset, and every reset puts
     * this one back.
     */
    private List<RoleListEntity> roles; //默认集合
    private RecyclerView listView;
    private OnRoleSelectListener listener;

    public RoleListPopup(Activity activity) {
        super(activity);
        this.activity = activity;

        initView();
    }


    private void initView() {
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        // With outside touches and focus both enabled, a tap outside closes the popup and the
        // search box can receive typing.
        setOutsideTouchable(true);
        setFocusable(true);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_data_chart_popup, null);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Background, cancel and footer clicks all close the popup. Clear empties the
                // search text and lists every role again.
                switch (view.getId()) {
                    case R.id.data_chart_popup:
                    case R.id.btn_cancel:
                    case R.id.iv_footer:
                        dismiss();
                        break;
                    case R.id.ib_clear:
                        searchInput.setText("");
                        roleAdapter.setNewData(roles);
                        break;
                }
            }
        };

        setAnimationStyle(R.style.popupwindow_anim_style_top);
        contentView.findViewById(R.id.data_chart_popup).setOnClickListener(clickListener);
        contentView.findViewById(R.id.iv_footer).setOnClickListener(clickListener);
        clearButton = contentView.findViewById(R.id.ib_clear);
        clearButton.setOnClickListener(clickListener);
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(clickListener);

        roleAdapter = new RoleListAdapter(activity, null);
        listView = contentView.findViewById(R.id.list_view);
        searchInput = contentView.findViewById(R.id.et_input);
        listView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(roleAdapter);

        roleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The previous pick is unmarked before the tapped entity is marked, so a tap moves
                // the mark instead of adding a second one.
                if (selectedRole != null)
                    selectedRole.setSelected(false);

                roleAdapter.getData().get(position).setSelected(true);
                selectedRole = roleAdapter.getData().get(position);
                if (listener != null) {
                    listener.onSelect(roleAdapter.getData().get(position));
                }

                // The search is cleared and the full list restored before closing, so the next
                // opening starts unfiltered. notifyDataSetChanged redraws the changed colors.
                searchInput.setText("");
                roleAdapter.setNewData(roles);
                roleAdapter.notifyDataSetChanged();

                dismiss();
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int keyCode, KeyEvent keyEvent) {
                // Reacts only to the send action or an Enter key event. Every path returns false,
                // so the event is never consumed.
                if (keyCode == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // With no roles there is nothing to filter, so only the keyboard is hidden.
                    if (roles == null || roles.size() == 0) {
                        hideKeyboard();
                        return false;
                    }

                    String content = searchInput.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        roleAdapter.setNewData(roles);
                        hideKeyboard();
                        return false;
                    }

                    // Keeps the roles whose name contains the trimmed text, matching case exactly,
                    // so the text "A" keeps "AB" and "CA" but not "ab". Every role name must be
                    // non-null here.
                    List<RoleListEntity> searchList = new ArrayList<>();
                    for (RoleListEntity item : roles) {
                        if (item.getName().contains(content)) {
                            searchList.add(item);
                        }
                    }
                    roleAdapter.setNewData(searchList);
                    hideKeyboard();
                }
                return false;
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button shows only while the trimmed text is non-empty, so text of
                // spaces alone keeps it hidden.
                clearButton.setVisibility(TextUtils.isEmpty(searchInput.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }
        });


        setContentView(contentView);

        // Roles 1 and 3 each set their own hint, and 3 is used when nothing is stored. Any other
        // value keeps the hint from the layout.
        int role = PrefsUtils.getIntWithDefault(activity, "user_role", 3);
        switch (role) {
            case 1: // 商户
                searchInput.setHint("搜索商户");
                break;
            case 3: // 门店
                searchInput.setHint("搜索门店");
                break;
        }
    }

    public String getSelectedId() {
        // Returns an empty string while nothing has been chosen.
        if (selectedRole == null) {
            return "";
        }
        return selectedRole.getId();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) searchInput.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }


    /**
     * 设置id选中
     * @param id
     */
    public void selectById(String id) {
        // Unlike presetSelectionById, this rewrites every entity's flag, scrolls to the match and
        // redraws. If several entities share the id, the last one becomes selectedRole.
        if (TextUtils.isEmpty(id) || roles == null) {
            return;
        }
        for (int index = 0; index < roles.size(); index++) {
            RoleListEntity entity = roles.get(index);
            if (id.equals(entity.getId())) {
                this.selectedRole = entity;
                entity.setSelected(true);
                if (listView != null) {
                    listView.scrollToPosition(index);
                }
            } else {
                entity.setSelected(false);
            }
        }
        roleAdapter.notifyDataSetChanged();
    }

    public void setRoles(List<RoleListEntity> roles) {
        this.roles = roles;
        roleAdapter.setNewData(roles);
        // Adopts the first entity already flagged selected, and the list must be non-null for this
        // loop. If none is flagged, the first entity is taken only when no earlier choice exists,
        // so a choice kept from a previous list survives. Neither path changes any flag.
        for (RoleListEntity item : roles) {
            if (item.isSelected()) {
                selectedRole = item;
                return;
            }
        }
        // 默认选中第一个
        if (selectedRole == null) {
            if (roles != null && roles.size() > 0) {
                selectedRole = roles.get(0);
            }
        }
    }

    /**
     * Sets only selectedRole, to the first entity with a matching id, without touching flags or
     * the list view. With no match the previous choice stays.
     */
    public void presetSelectionById(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (roles == null) {
            return;
        }
        for (RoleListEntity item : roles) {
            if (id.equals(item.getId())) {
                selectedRole = item;
                break;
            }
        }
    }

    public void setListener(OnRoleSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Works like selectById but matches on the id of data, so both data and its id must be
     * non-null.
     */
    public void selectRole(RoleListEntity data) {
        if (roles == null) {
            return;
        }

        for (int index = 0; index < roles.size(); index++) {
            RoleListEntity item = roles.get(index);
            if (data.getId().equals(item.getId())) {
                item.setSelected(true);
                selectedRole = item;
                if (listView != null) {
                    listView.scrollToPosition(index);
                }
            } else {
                item.setSelected(false);
            }
        }
        roleAdapter.notifyDataSetChanged();
    }
}
