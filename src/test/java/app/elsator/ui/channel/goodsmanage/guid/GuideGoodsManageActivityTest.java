/*
 * Checks that the goods-manage guide screen loads its Lottie coach mark, a composition of 60
 * frames with one layer, and that it closes when its finish text is tapped. This test needs no
 * server and no login.
 */
package app.elsator.ui.channel.goodsmanage.guid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.elsator.StandIn;
import app.seller.quanqiuwa.R;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideGoodsManageActivityTest {

    @Test
    public void playsTheCoachMarkFromAssetsAndFinishesOnTap() {
        GuideGoodsManageActivity activity = Robolectric.buildActivity(GuideGoodsManageActivity.class).setup().get();
        LottieAnimationView mark = activity.findViewById(R.id.lav_guide);
        // The duration is a float, so it is compared within a tolerance of 0.1 frame.
        assertEquals(60f, mark.getComposition().getDurationFrames(), 0.1f);
        assertEquals(1, mark.getComposition().getLayers().size());
        StandIn.tap(activity.findViewById(R.id.tv_finish));
        assertTrue(activity.isFinishing());
    }
}
