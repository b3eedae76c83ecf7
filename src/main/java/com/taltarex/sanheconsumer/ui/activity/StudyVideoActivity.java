/*
 * Plays one video whose URL and screen title arrive as the "videoUrl" and "videoTitle" intent
 * extras, as sent by the study screen. Back presses go to the player first through
 * Jzvd.backPress(), and they finish the screen only when the player does not take them. Playback
 * pauses in onPause. onDestroy releases all players, resets the toast gravity to center and
 * requests portrait orientation.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.base.video.JzvdStdShowShareButtonAfterFullscreen;

public class StudyVideoActivity extends TransparencyBarActivity {
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.videoplayer)
    JzvdStdShowShareButtonAfterFullscreen videoplayer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_video);
        ButterKnife.bind(this);
        tvTopRedTitle.setText(getIntent().getStringExtra("videoTitle"));
        // The player gets an empty title; the screen title is shown in the top bar instead.
        videoplayer.setUp(getIntent().getStringExtra("videoUrl"), "", 0);
    }

    @OnClick({R.id.relative_topRed_cancel})
    void mClick(View v) {
        switch (v.getId()) {
            case R.id.relative_topRed_cancel:
                StudyVideoActivity.this.finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches return true, so the back key never reaches the superclass handling from
        // this method.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (Jzvd.backPress()) {
                return true;
            }
            StudyVideoActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // This covers back presses that reach onBackPressed without going through onKeyDown, with
        // the same rule: the player first, then the default finish.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        Jzvd.releaseAllVideos();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
