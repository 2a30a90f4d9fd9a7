package com.gardario.im.util.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.VerticalGridView;

/** The app's vertical list: a leanback VerticalGridView. */
public class ImVerticalList extends VerticalGridView {

    public ImVerticalList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
