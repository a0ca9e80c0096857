// Stand-in: the app names com.github.chrisbanes.photoview.PhotoView, which no registry serves under
// that package. It hands on to uk.co.senab.photoview.PhotoView from the served photoview library
// 1.2.4, so pages really zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }
}
