/*
 * Tracks one gesture at a time. ACTION_DOWN stores the x position, and ACTION_UP compares the
 * horizontal distance with a 60-pixel threshold to choose slide in, slide out or close. Focus
 * moves to whichever list becomes active, so key navigation lands there.
 */
package com.gardario.im;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;

import com.gardario.im.maxxonline.R;

import models.SlideAnimation;

/**
 * Touch on the channel-list overlay's background: a swipe to the right slides the groups panel in, a swipe to the
 * left slides it out, a tap closes the overlay.
 */
public class LiveTvFragment$ChannelListTouchListener implements View.OnTouchListener {

    private static final float SWIPE = 60f;
    private final LiveTvFragment fragment;
    private final Dialog dialog;
    private final View dialogView;
    private final VerticalGridView groupsList;
    private float downX;

    public LiveTvFragment$ChannelListTouchListener(LiveTvFragment fragment, Dialog dialog, View dialogView, VerticalGridView groupsList) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.dialogView = dialogView;
        this.groupsList = groupsList;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            View groupsLayout = dialogView.findViewById(R.id.groupsLayout);
            float dx = event.getX() - downX;
            // Example: down at x 100 and up at x 200 gives dx 100 > 60, so a hidden panel slides
            // in. The same swipe while the panel is already shown matches no branch and does
            // nothing.
            if (dx > SWIPE && groupsLayout.getVisibility() != View.VISIBLE) {
                groupsLayout.startAnimation(new SlideAnimation(groupsLayout, 0));
                groupsList.requestFocus();
            } else if (dx < -SWIPE && groupsLayout.getVisibility() == View.VISIBLE) {
                groupsLayout.startAnimation(new SlideAnimation(groupsLayout, 1));
                fragment.channelListGrid.requestFocus();
            } else if (Math.abs(dx) <= SWIPE) {
                dialog.cancel();
            }
        }
        // Returns true for every event, so the view keeps receiving the gesture and gets the UP
        // that follows its DOWN.
        return true;
    }
}
