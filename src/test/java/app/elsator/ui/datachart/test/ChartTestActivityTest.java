package app.elsator.ui.datachart.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import app.elsator.StandIn;
import app.seller.quanqiuwa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chart test screen: one text whose click does nothing. */
@RunWith(RobolectricTestRunner.class)
public class ChartTestActivityTest {

    @Test
    public void showsItsTextAndStaysOnClick() {
        ChartTestActivity activity = Robolectric.buildActivity(ChartTestActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.tv_click);
        assertEquals("点击", text.getText().toString());
        StandIn.tap(text);
        assertFalse(activity.isFinishing());
    }
}
