/*
 * Shows a guide screen that plays an animation loaded from the asset data.json and closes when the
 * finish view is tapped. The animation is cancelled when the activity is destroyed.
 */
package app.elsator.ui.channel.goodsmanage.guid;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.seller.quanqiuwa.R;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class GuideGoodsManageActivity extends RxAppCompatActivity {

    private LottieAnimationView lottieView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_guidegoodsmanage);
        ImmersionBar.with(this).init();
        lottieView = findViewById(R.id.lav_guide);
        // fromFileSync parses the asset synchronously on the UI thread inside onCreate, so a large
        // file delays the first frame.
        LottieComposition composition = LottieComposition.Factory.fromFileSync(this, "data.json");
        // Any image assets the composition refers to are looked up under images/ in the app's
        // assets.
        lottieView.setImageAssetsFolder("images/");
        lottieView.setComposition(composition);
        lottieView.playAnimation();
        findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GuideGoodsManageActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate did not get as far as assigning the view.
        if(null != lottieView){
            lottieView.cancelAnimation();
        }
    }
}
