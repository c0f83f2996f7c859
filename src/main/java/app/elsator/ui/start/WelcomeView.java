package app.elsator.ui.start;

import app.elsator.base.BaseView;

/**
 * 欢迎页面页面接口抽象，用于实现MVP
 * <p>
 * 主要功能点：
 * <p>
 * 1、还没登录，进入登录页面；
 * <p>
 * 2、已经登录，进入主页；
 */
public interface WelcomeView extends BaseView {
}
