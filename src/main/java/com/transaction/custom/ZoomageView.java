package com.transaction.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pinch-zoom image view of ZoomableImageViewActivity (id myZoomageView): the served
 * com.jsibbold.zoomage.ZoomageView under the app's own name.
 */
public class ZoomageView extends com.jsibbold.zoomage.ZoomageView {

    public ZoomageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
