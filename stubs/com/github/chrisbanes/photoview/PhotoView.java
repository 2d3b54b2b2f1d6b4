/*
 * Stand-in for com.github.chrisbanes.photoview.PhotoView (the PhotoView library, which the package
 * registry here does not serve). It is a plain image view: it shows the image without pinch zoom.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
