/*
 * Stand-in for SmartRefreshLayout 1.1.0's ClassicsFooter (not served on the registry): the
 * load-more footer, a spinner and a line of text that follows the load-more state.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics implements f {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        onStateChanged(SmartRefreshLayout.STATE_NONE);
    }

    /** Text size in sp. */
    public ClassicsFooter c(float sp) {
        setTitleSize(sp);
        return this;
    }

    /** Spinner size in dp. */
    public ClassicsFooter e(float dp) {
        setProgressSize(dp);
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case SmartRefreshLayout.STATE_RELEASE:
                show("释放立即加载", false);
                break;
            case SmartRefreshLayout.STATE_BUSY:
                show("正在加载...", true);
                break;
            case SmartRefreshLayout.STATE_NO_MORE:
                show("没有更多数据了", false);
                break;
            default:
                show("上拉加载更多", false);
                break;
        }
    }
}
