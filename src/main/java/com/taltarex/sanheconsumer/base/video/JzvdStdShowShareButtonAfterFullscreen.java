/*
 * init adds the share button to the player's top bar once, hidden. The fullscreen and normal
 * screen switches then show or hide it after the parent has rearranged its own views. A tap sends
 * the current source address as plain text through a chooser.
 */
package com.taltarex.sanheconsumer.base.video;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd with a share button in its top bar that shows only in fullscreen; it shares the video's address.
 */
public class JzvdStdShowShareButtonAfterFullscreen extends JzvdStd {
    public ImageView shareButton;

    public JzvdStdShowShareButtonAfterFullscreen(Context context) {
        super(context);
    }

    public JzvdStdShowShareButtonAfterFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        shareButton = new ImageView(context);
        shareButton.setImageResource(android.R.drawable.ic_menu_share);
        shareButton.setVisibility(View.GONE);
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No data source has been set yet, so there is no address to share and the tap
                // does nothing.
                if (jzDataSource == null) return;
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, String.valueOf(jzDataSource.getCurrentUrl()));
                // String.valueOf turns a null current URL into the text "null" instead of
                // throwing. The chooser is started from the player's own context.
                getContext().startActivity(Intent.createChooser(send, "分享"));
            }
        });
        topContainer.addView(shareButton);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        shareButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        shareButton.setVisibility(View.GONE);
    }
}
