/* Stand-in for the StartApp ad SDK's banner (an ad service, not rebuilt here): an empty view. */
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {
    /**
     * Never loads or shows an ad, unlike the real banner.
     */
    public Banner(Context context) {
        super(context);
    }

    /** As wide as it may be, and 50 dp high, as a banner is. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (50 * getResources().getDisplayMetrics().density));
    }
}
