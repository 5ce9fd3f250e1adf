/*
 * Plays a server-hosted video in a VideoView with standard playback controls, and hides the
 * progress bar once the player is prepared. getStartIntent puts a relative video path under
 * URL_VIDEO. initializePresenter joins that path to Settings.URL_SERVER and starts playback.
 * Errors reported through the view contract appear as short toasts.
 */
package vn.com.bramevik.bramevik_android.ui.component.video_detail;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.Settings;

public class VideoDetailActivity extends BaseActivity implements VideoDetailContract.View {

    @Inject
    VideoDetailPresenter presenter;
    @BindView(R.id.vwStatus)
    VideoView video;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    MediaController mediaController;

    /**
     * The url is a path relative to Settings.URL_SERVER. For example, "videos/a.mp4" is later
     * played from URL_SERVER + "/videos/a.mp4".
     */
    public static Intent getStartIntent(Context context, String url) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("URL_VIDEO", url);
        return intent;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // Puts the injected presenter in the base class field as well, so both fields refer to the
        // same instance before the view is attached.
        super.presenter = presenter;
        presenter.setView(this);
        presenter.getExtra(this);
        CommonUtils.hideKeyboard(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The bar's range is 0 to 100, so its progress is read as a percentage.
        progressbar.setProgress(0);
        progressbar.setMax(100);
        if (getIntent() != null) {
            Intent intent = getIntent();
            String url = intent.getStringExtra("URL_VIDEO");
            // With no URL extra, nothing is loaded or played and the progress bar stays visible.
            if (url != null && intent.hasExtra("URL_VIDEO")) {
                Uri uri = Uri.parse(Settings.URL_SERVER + "/" + url);
                mediaController = new MediaController(this);
                // Anchoring to the VideoView places the playback controls over the video.
                mediaController.setAnchorView(video);
                video.setMediaController(mediaController);
                video.setVideoURI(uri);
                video.start();

                // setVideoURI prepares the video asynchronously. The prepared callback arrives on
                // this thread only after this method returns, so setting the listener after start
                // still catches it.
                video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {

                        progressbar.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    @Override
    public void handleShowErr(String err) {
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_detail_activity;
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    /**
     * Polls the playback position on a background thread and publishes it as a percentage of the
     * duration. The duration is set only by the prepared callback. For example, a position of
     * 30000 ms in a 60000 ms video publishes 50.
     */
    private class MyAsync extends AsyncTask<Void, Integer, Void> {

        int duration = 0;
        int current = 0;

        @Override
        protected Void doInBackground(Void... params) {
            video.start();
            video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer arg0) {
                    duration = video.getDuration();
                }
            });
            // The loop stops once the bar reports 100 or more, either through the break or the
            // while condition.
            do {
                current = video.getCurrentPosition();
                System.out.println("duration - " + duration + " current- " + current);
                try {
                    publishProgress((current * 100) / duration);
                    if (progressbar.getProgress() >= 100) {
                        break;
                    }
                } catch (Exception e) {
                }
            } while (progressbar.getProgress() <= 100);

            return null;

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            System.out.println(values[0]);
            progressbar.setProgress(values[0]);
        }

    }
}
