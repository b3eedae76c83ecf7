/*
 * Stand-in for SmartRefreshLayout 1.1.0's ClassicsHeader (not served on the registry): the
 * pull-to-refresh header, a spinner and a line of text that follows the refresh state.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsHeader extends InternalClassics implements g {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        onStateChanged(SmartRefreshLayout.STATE_NONE);
    }

    /** Text size in sp (setTextSizeTitle). */
    public ClassicsHeader a(float sp) {
        setTitleSize(sp);
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case SmartRefreshLayout.STATE_RELEASE:
                show("释放立即刷新", false);
                break;
            case SmartRefreshLayout.STATE_BUSY:
                show("正在刷新...", true);
                break;
            default:
                show("下拉可以刷新", false);
                break;
        }
    }
}
