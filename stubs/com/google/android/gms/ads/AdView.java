// Stand-in for Google Mobile Ads' AdView, which no registry here serves: a plain grey
// banner box that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.GRAY);
    }

    /**
     * Does nothing here; the real AdView requests and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
