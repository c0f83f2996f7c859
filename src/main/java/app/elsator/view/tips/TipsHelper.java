package app.elsator.view.tips;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.seller.quanqiuwa.R;

/**
 * Shows a tip layout (loading, empty, loading failed) in the place of the target view, which is
 * hidden meanwhile. Each kind of tip is on unless switched off in the builder. Tapping a tip
 * reports its kind (TIP_LOADING, TIP_ERROR or TIP_EMPTY: what the screens' onTipClick test) to
 * the listener.
 */
public class TipsHelper implements TipsHelper2 {
    public static final int TIP_LOADING = 1;
    public static final int TIP_ERROR = 2;
    public static final int TIP_EMPTY = 3;

    public interface OnTipClickListener {
        void onTipClick(View v, int tipType);
    }

    private final View attachedView;
    private final OnTipClickListener listener;
    private final boolean[] enabled = new boolean[TIP_EMPTY + 1];
    private final int[] layouts = new int[TIP_EMPTY + 1];
    private final View[] tips = new View[TIP_EMPTY + 1];
    private final Context context;

    private TipsHelper(Context context, TipsBuilder builder) {
        this.context = context;
        this.attachedView = builder.targetView;
        this.listener = builder.listener;
        enabled[TIP_LOADING] = builder.loading;
        enabled[TIP_ERROR] = builder.error;
        enabled[TIP_EMPTY] = builder.empty;
        layouts[TIP_LOADING] = builder.loadingLayout;
        layouts[TIP_ERROR] = builder.failedLayout;
        layouts[TIP_EMPTY] = builder.emptyLayout;
    }

    private void show(int tipType, String msg) {
        if (!enabled[tipType] || !(attachedView.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) attachedView.getParent();
        if (tips[tipType] == null) {
            View tip = LayoutInflater.from(context).inflate(layouts[tipType], parent, false);
            tip.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTipClick(v, tipType);
                }
            });
            parent.addView(tip, parent.indexOfChild(attachedView), attachedView.getLayoutParams());
            tips[tipType] = tip;
        }
        if (msg != null && tips[tipType] instanceof TextView) {
            ((TextView) tips[tipType]).setText(msg);
        }
        tips[tipType].setVisibility(View.VISIBLE);
        attachedView.setVisibility(View.GONE);
    }

    private void hide(int tipType) {
        if (tips[tipType] != null) {
            tips[tipType].setVisibility(View.GONE);
        }
        for (View tip : tips) {
            if (tip != null && tip.getVisibility() == View.VISIBLE) {
                return;
            }
        }
        attachedView.setVisibility(View.VISIBLE);
    }

    /**
     * The loading tip covers only a first page; later pages load under the content.
     */
    @Override
    public void showLoading(boolean firstPage) {
        if (firstPage) {
            show(TIP_LOADING, null);
        }
    }

    @Override
    public void hideLoading() {
        hide(TIP_LOADING);
    }

    @Override
    public void showEmpty() {
        show(TIP_EMPTY, null);
    }

    @Override
    public void showEmpty(String msg) {
        show(TIP_EMPTY, msg);
    }

    @Override
    public void hideEmpty() {
        hide(TIP_EMPTY);
    }

    @Override
    public void showError(boolean firstPage, String msg) {
        if (firstPage) {
            show(TIP_ERROR, msg);
        }
    }

    @Override
    public void hideError() {
        hide(TIP_ERROR);
    }

    @Override
    public void showContent() {
        hide(TIP_LOADING);
        hide(TIP_ERROR);
        hide(TIP_EMPTY);
    }

    public static class TipsBuilder {
        private View targetView;
        private OnTipClickListener listener;
        private boolean loading = true;
        private boolean empty = true;
        private boolean error = true;
        private int loadingLayout = R.layout.tips_loading;
        private int failedLayout = R.layout.tips_loading_failed;
        private int emptyLayout = R.layout.tips_empty;

        /**
         * The view that the tips take the place of.
         */
        public TipsBuilder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public TipsBuilder setOnTipClickListener(OnTipClickListener listener) {
            this.listener = listener;
            return this;
        }

        public TipsBuilder setLoadingEnabled(boolean enabled) {
            this.loading = enabled;
            return this;
        }

        public TipsBuilder setEmptyEnabled(boolean enabled) {
            this.empty = enabled;
            return this;
        }

        public TipsBuilder setErrorEnabled(boolean enabled) {
            this.error = enabled;
            return this;
        }

        public TipsBuilder setLoadingLayout(int layoutId) {
            this.loadingLayout = layoutId;
            return this;
        }

        public TipsBuilder setFailedLayout(int layoutId) {
            this.failedLayout = layoutId;
            return this;
        }

        public TipsBuilder setEmptyLayout(int layoutId) {
            this.emptyLayout = layoutId;
            return this;
        }

        public TipsHelper2 build(Context context) {
            return new TipsHelper(context, this);
        }
    }
}
