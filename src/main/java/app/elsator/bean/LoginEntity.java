package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One account that a login answers with: its name, phone, token and role (userType). current marks
 * the account in use when the roles are listed.
 */
public class LoginEntity implements MultiItemEntity, Serializable {
    private String loginName;
    private String phone;
    private String token;
    private int userType;
    private boolean current;

    public String getLoginName() {
        return loginName;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
