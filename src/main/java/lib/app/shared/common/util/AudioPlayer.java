/*
 * Owns a single MediaPlayer that is reused for every clip; its three listeners are set once and
 * fire for each play call.
 */
package lib.app.shared.common.util;

import android.media.MediaPlayer;
import android.util.Log;

/** Plays audio from a URL with MediaPlayer; the prepared listener decides when to start. */
public class AudioPlayer {
    private final MediaPlayer mediaPlayer = new MediaPlayer();

    public AudioPlayer(MediaPlayer.OnCompletionListener onCompletion, MediaPlayer.OnErrorListener onError,
                       MediaPlayer.OnPreparedListener onPrepared) {
        mediaPlayer.setOnCompletionListener(onCompletion);
        mediaPlayer.setOnErrorListener(onError);
        mediaPlayer.setOnPreparedListener(onPrepared);
    }

    public void play(String url) {
        try {
            // reset returns the player to idle, so a new source can be set while another clip
            // plays or after an error.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            // Returns at once. Errors in preparation arrive through onError, while errors from
            // setDataSource land in the catch.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("AudioPlayer", "cannot play " + url, e);
        }
    }

    public void start() {
        mediaPlayer.start();
    }

    public void stop() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }
}
