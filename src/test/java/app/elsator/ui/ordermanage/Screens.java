package app.elsator.ui.ordermanage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowLooper;

import app.elsator.StandIn;
import app.elsator.bean.OrderListEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** View lookups shared by the order screens' tests. */
public final class Screens {

    /** The first view under root (depth first) that passes the test, or null. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V find(View root, Predicate<View> test) {
        if (test.test(root)) {
            return (V) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text view under root that shows exactly this text. */
    public static TextView text(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The customer names of an order list's rows. */
    @SuppressWarnings("unchecked")
    public static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (OrderListEntity.OrderListBean row : ((OrderListAdapter) list.getAdapter()).getData()) {
            names.add(row.getCustomerName());
        }
        return names;
    }

    /** Taps a row of a list (laid out by the looper). */
    public static void tapRow(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        StandIn.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
