/*
 * Builds buttons that are placed and sized in screen blocks rather than pixels, and converts a
 * block size to a value divided by text density.
 */
package com.xxx.cheatstemplate;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

class GetViews {
    private Float textDensity;
    private Double heightSingleBlock, widthSingleBlock;
    private Context mContext;

    GetViews(Float textDensity, Context context, int widthInPixels, int heightInPixels) {
        this.textDensity = textDensity;
        this.mContext = context;
        // The screen is treated as a grid of 18 x 32 blocks.
        this.heightSingleBlock = (heightInPixels / 32.0);
        this.widthSingleBlock = (widthInPixels / 18.0);
    }

    /**
     * Arguments are in blocks; on a screen 1080 pixels wide one block is 60 px wide, so a
     * startingX of 2.0 places the button at x 120.
     */
    Button getButton(Double startingX, Double startingY, Double widthInTerms, Double heightInTerms) {
        Double startXR = startingX * widthSingleBlock, startYR = startingY * heightSingleBlock,
                widthR = widthInTerms * widthSingleBlock, heightR = heightInTerms * heightSingleBlock;

        Button button = new Button(mContext);
        button.setLayoutParams(new LinearLayout.LayoutParams(widthR.intValue(), heightR.intValue()));

        button.setX(startXR.floatValue());
        button.setY(startYR.floatValue());

        return button;
    }

    Float pxToDp(Double sizeInTerms) {
        Double result = sizeInTerms * heightSingleBlock;

        // With a height of 1920 pixels one block is 60 px tall, so a size of 1.0 with a
        // textDensity of 3.0 gives 20.
        return result.floatValue() / textDensity;
    }
}
