package unnamed;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one song at a time from its URL.
 */
public class AudioPlayer {
    private static MediaPlayer player;

    public static void play(String url, MediaPlayer.OnCompletionListener onCompletion, boolean async) {
        release();
        player = new MediaPlayer();
        player.setOnCompletionListener(onCompletion);
        try {
            player.setDataSource(url);
            if (async) {
                player.setOnPreparedListener(MediaPlayer::start);
                player.prepareAsync();
            } else {
                player.prepare();
                player.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
            release();
        }
    }

    public static void stop() {
        if (player != null) {
            // reset() stops playback, and a preparation still under way, in any state
            player.reset();
        }
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
