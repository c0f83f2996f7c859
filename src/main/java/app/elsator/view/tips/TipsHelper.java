package app.elsator.view.tips;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.seller.quanqiuwa.R;

/**
 * Shows a tip layout (tips_loading, tips_empty, tips_loading_failed) in the place of the attached
 * view, which is hidden meanwhile. Each kind of tip can be switched off in the builder. Tapping a
 * tip reports its position (0 loading, 1 empty, 2 error) to the listener.
 */
public class TipsHelper implements ITipsHelper {
    public static final int TIP_LOADING = 0;
    public static final int TIP_EMPTY = 1;
    public static final int TIP_ERROR = 2;

    public interface OnTipClickListener {
        void onTipClick(View v, int position);
    }

    private final View attachedView;
    private final OnTipClickListener listener;
    private final boolean[] enabled;
    private final View[] tips = new View[3];
    private final Context context;

    private TipsHelper(Context context, TipsBuilder builder) {
        this.context = context;
        this.attachedView = builder.attachedView;
        this.listener = builder.listener;
        this.enabled = new boolean[]{builder.loading, builder.empty, builder.error};
    }

    private void show(int position, String msg) {
        if (!enabled[position] || !(attachedView.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) attachedView.getParent();
        if (tips[position] == null) {
            int layout = position == TIP_LOADING ? R.layout.tips_loading
                    : position == TIP_EMPTY ? R.layout.tips_empty : R.layout.tips_loading_failed;
            View tip = LayoutInflater.from(context).inflate(layout, parent, false);
            tip.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTipClick(v, position);
                }
            });
            parent.addView(tip, parent.indexOfChild(attachedView), attachedView.getLayoutParams());
            tips[position] = tip;
        }
        if (msg != null && tips[position] instanceof TextView) {
            ((TextView) tips[position]).setText(msg);
        }
        tips[position].setVisibility(View.VISIBLE);
        attachedView.setVisibility(View.GONE);
    }

    private void hide(int position) {
        if (tips[position] != null) {
            tips[position].setVisibility(View.GONE);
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

    public static class TipsBuilder {
        private View attachedView;
        private OnTipClickListener listener;
        private boolean loading;
        private boolean empty;
        private boolean error;

        public TipsBuilder setAttachedView(View attachedView) {
            this.attachedView = attachedView;
            return this;
        }

        public TipsBuilder setOnTipClickListener(OnTipClickListener listener) {
            this.listener = listener;
            return this;
        }

        public TipsBuilder setLoadingTipEnabled(boolean enabled) {
            this.loading = enabled;
            return this;
        }

        public TipsBuilder setEmptyTipEnabled(boolean enabled) {
            this.empty = enabled;
            return this;
        }

        public TipsBuilder setErrorTipEnabled(boolean enabled) {
            this.error = enabled;
            return this;
        }

        public ITipsHelper build(Context context) {
            return new TipsHelper(context, this);
        }
    }
}
