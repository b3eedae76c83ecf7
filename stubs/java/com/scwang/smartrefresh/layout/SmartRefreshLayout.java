/*
 * Stand-in for SmartRefreshLayout 1.1.0 (not served on the registry), with the obfuscated member
 * names the app calls. A ViewGroup around one content view: pulling the content down past its
 * top shows the header and, let go far enough, calls the refresh listener; pulling it up past
 * its end shows the footer and calls the load-more listener. The app ends each with
 * g() (finishRefresh) / h() (finishLoadMore).
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.a.a_2;
import com.scwang.smartrefresh.layout.a.b_2;
import com.scwang.smartrefresh.layout.a.c_2;
import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class SmartRefreshLayout extends ViewGroup implements j {

    /** Header/footer states. */
    public static final int STATE_NONE = 0;
    public static final int STATE_PULL = 1;
    public static final int STATE_RELEASE = 2;
    public static final int STATE_BUSY = 3;
    public static final int STATE_NO_MORE = 4;

    private static c_2 defaultInitializer;
    private static b_2 defaultHeaderCreator;
    private static a_2 defaultFooterCreator;

    private View content;
    private g header;
    private f footer;
    private int[] colors;

    private d refreshListener;
    private com.scwang.smartrefresh.layout.c.b_2 loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    private float downY;
    /** 1 while the content is pulled down, -1 while pulled up, 0 otherwise. */
    private int dragDirection;
    /** How far the content is moved: above 0 shows the header, below 0 the footer. */
    private int offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (defaultInitializer != null) {
            defaultInitializer.a(context, this);
        }
    }

    public static void setDefaultRefreshInitializer(c_2 initializer) {
        defaultInitializer = initializer;
    }

    public static void setDefaultRefreshHeaderCreator(b_2 creator) {
        defaultHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(a_2 creator) {
        defaultFooterCreator = creator;
    }

    /** setOnRefreshListener */
    public void a(d listener) {
        refreshListener = listener;
    }

    /** setOnLoadMoreListener */
    public void a(com.scwang.smartrefresh.layout.c.b_2 listener) {
        loadMoreListener = listener;
    }

    /** setEnableLoadMore */
    public void b(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** setPrimaryColorsId: background colour, then text colour, of the header and footer. */
    @Override
    public j c(int... colorIds) {
        colors = new int[colorIds.length];
        for (int k = 0; k < colorIds.length; k++) {
            colors[k] = ContextCompat.getColor(getContext(), colorIds[k]);
        }
        if (header != null) {
            header.setPrimaryColors(colors);
        }
        if (footer != null) {
            footer.setPrimaryColors(colors);
        }
        return this;
    }

    /** finishRefresh(delay in ms) */
    public void c(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                g();
            }
        }, delayed);
    }

    /** finishLoadMore(delay in ms) */
    public void d(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                h();
            }
        }, delayed);
    }

    /** finishRefresh: a finished refresh lets the list load more again. */
    public void g() {
        if (refreshing) {
            refreshing = false;
            noMoreData = false;
            settle();
        }
    }

    /** finishLoadMore */
    public void h() {
        if (loading) {
            loading = false;
            settle();
        }
    }

    /** finishLoadMoreWithNoMoreData: the footer then says there is no more, and stops loading. */
    public void i() {
        noMoreData = true;
        loading = false;
        if (!refreshing) {
            settle();
        }
    }

    /** setNoMoreData */
    public void s(boolean noMore) {
        noMoreData = noMore;
        if (!loading && !refreshing) {
            settle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (child instanceof g && header == null) {
                header = (g) child;
            } else if (child instanceof f && footer == null) {
                footer = (f) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null) {
            header = defaultHeaderCreator != null
                    ? defaultHeaderCreator.a(getContext(), this) : new ClassicsHeader(getContext());
            addView((View) header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null) {
            footer = defaultFooterCreator != null
                    ? defaultFooterCreator.a(getContext(), this) : new ClassicsFooter(getContext());
            addView((View) footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (colors != null) {
            header.setPrimaryColors(colors);
            footer.setPrimaryColors(colors);
        }
        settle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = 0;
        int height = 0;
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == content) {
                measureChildWithMargins(child, widthSpec, 0, heightSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            } else {
                measureChildWithMargins(child, widthSpec, 0, unbounded, 0);
                width = Math.max(width, child.getMeasuredWidth());
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        if (header != null) {
            View view = (View) header;
            view.layout(left, top - view.getMeasuredHeight(), left + view.getMeasuredWidth(), top);
        }
        if (footer != null) {
            View view = (View) footer;
            view.layout(left, bottom, left + view.getMeasuredWidth(), bottom + view.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragDirection != 0 || startDrag(ev.getY() - downY);
            default:
                return dragDirection != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection != 0 || startDrag(ev.getY() - downY)) {
                    pull(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    release();
                }
                dragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    /** Starts a pull once the finger has moved past the touch slop where the content cannot scroll. */
    private boolean startDrag(float dy) {
        if (Math.abs(dy) < touchSlop || refreshing || loading || content == null) {
            return false;
        }
        if (dy > 0 && refreshListener != null && !canScroll(content, -1)) {
            dragDirection = 1;
            downY += touchSlop;
        } else if (dy < 0 && enableLoadMore && loadMoreListener != null && !canScroll(content, 1)) {
            dragDirection = -1;
            downY -= touchSlop;
        }
        return dragDirection != 0;
    }

    private void pull(float dy) {
        if (dragDirection > 0) {
            int limit = ((View) header).getHeight();
            offset = (int) Math.max(0, Math.min(dy / 2, 2 * limit));
            header.onStateChanged(offset >= limit ? STATE_RELEASE : STATE_PULL);
        } else {
            int limit = ((View) footer).getHeight();
            offset = (int) Math.min(0, Math.max(dy / 2, -2 * limit));
            footer.onStateChanged(noMoreData ? STATE_NO_MORE : -offset >= limit ? STATE_RELEASE : STATE_PULL);
        }
        applyOffset();
    }

    /** Let go: refresh or load more when pulled far enough, else spring back. */
    private void release() {
        if (dragDirection > 0 && offset >= ((View) header).getHeight()) {
            refreshing = true;
            offset = ((View) header).getHeight();
            header.onStateChanged(STATE_BUSY);
            applyOffset();
            refreshListener.b(this);
        } else if (dragDirection < 0 && !noMoreData && -offset >= ((View) footer).getHeight()) {
            loading = true;
            offset = -((View) footer).getHeight();
            footer.onStateChanged(STATE_BUSY);
            applyOffset();
            loadMoreListener.a(this);
        } else {
            settle();
        }
    }

    /** Back to rest: content in place, header and footer idle. */
    private void settle() {
        // Offset drops straight to 0 and the translation is set in one step, so the content snaps
        // back to rest; the library's SmartRefreshLayout animates the header or footer back
        // instead.
        offset = 0;
        if (header != null) {
            header.onStateChanged(STATE_NONE);
        }
        if (footer != null) {
            footer.onStateChanged(noMoreData ? STATE_NO_MORE : STATE_NONE);
        }
        applyOffset();
    }

    private void applyOffset() {
        for (int k = 0; k < getChildCount(); k++) {
            getChildAt(k).setTranslationY(offset);
        }
    }

    /** Whether view, or a view inside it, can still scroll in the direction (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int k = 0; k < group.getChildCount(); k++) {
                if (canScroll(group.getChildAt(k), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
