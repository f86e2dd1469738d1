package com.zenvetor.womencottonsarees.ecogallery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * OfFitting's strip of outer frames: a plain Gallery.
 */
public class EcoGallery extends Gallery {
    /**
     * Adds nothing; layout inflation needs this two-argument constructor.
     */
    public EcoGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
