package app.elsator.view.tips;

/**
 * The tips helper type that screens return from createTipsHelper(); TipsHelper.TipsBuilder builds
 * it.
 */
public interface TipsHelper2 extends ITipsHelper {
}
