/*
 * Adds nothing to BasePresenter and only fills WelcomeActivity's presenter type parameter.
 */
package app.elsator.ui.start;

import app.elsator.base.BasePresenter;

public class WelcomePresenter extends BasePresenter<WelcomeView> {
}
