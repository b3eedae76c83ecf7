/*
 * CenterLayoutManager's smoothScrollToPosition gives the RecyclerView a CenterSmoothScroller aimed
 * at the requested position. Once the target view is laid out, the scroller's calculateDtToFit
 * returns the distance from the view's centre to the parent box's centre. The item therefore
 * settles in the middle, whichever side it comes from.
 */
package com.taltarex.sanheconsumer.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * LinearLayoutManager whose smooth scroll brings the target item to the centre of its own RecyclerView.
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller scroller = new CenterSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {
        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // snapPreference is ignored, and the result is the box centre minus the view centre.
            // For example, a box of 0–1000 and a view of 100–300 give 500 − 200 = 300, which moves
            // the view 300 px toward the end so its centre lands at 500. Both halves are integer
            // divisions, so they round down.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
