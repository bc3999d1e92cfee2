/*
 * Plays short effects through a SoundPool and background music through one MediaPlayer, both held
 * in static fields so static helpers can use them from anywhere. The constructor must run first:
 * it creates the pool, loads the effect ids, creates the player and publishes instance. The Sound
 * and Music flags gate playback, the open and close methods switch all three flags together, and
 * onPause and onResume follow the activity lifecycle.
 */
package st.game11.cn;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class Sound {
    public static boolean Sound = true;
    public static boolean Music = true;
    public static boolean MusicAddSound = true;

    /**
     * These ids are the values returned by SoundPool.load, and they are what callers pass to
     * player().
     */
    public static int 	sound_click;
    public static int wj0;
    public static int wj1;
    public static int wj2;
    public static int wj3;
    public static int wj4;
    public static int wj5;
    public static int wj6;
    public static int wj7;
    public static int wj8;
    private Context mContext;
    private static SoundPool sPool;
    public static Sound		instance;
    public static final int MusicLevel1 =10;
    public static int boom1;
    public static int boom2;
    static final int Menu =6;
    public static int Btn;

    public Sound(Context context){
        mContext=context;
        // Allows up to 10 effects at once on the music stream.
        sPool=new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        loading();
        mediaPlayer=new MediaPlayer();
        instance=this;
    }

    public void loading(){
        // SoundPool loads samples asynchronously, so playing an id before its load finishes may
        // give no sound.
        sound_click=sPool.load(mContext, R.raw.btn, 0);
        wj0=sPool.load(mContext, R.raw.frost, 0);
        // Several weapon ids reuse one sample: wj1 and wj2 share frost, wj6 and wj8 share laser0,
        // and wj7 shares laser1.
        wj1=wj0;
        wj2=wj0;
        wj3=sPool.load(mContext, R.raw.laser0, 0);
        wj4=sPool.load(mContext, R.raw.laser1, 0);
        wj5=sPool.load(mContext, R.raw.laser2, 0);
        wj6=wj3;
        wj7=wj4;
        wj8=wj3;
        boom1=sPool.load(mContext, R.raw.boom1, 0);
        boom2=sPool.load(mContext, R.raw.boom2, 0);
    }
    public static void player(int Index){
        if(Sound){
            // Plays at full volume on both channels, priority 0, no loop, normal rate.
            sPool.play(Index, 1, 1, 0, 0, 1);
        }
    }

    static MediaPlayer  mediaPlayer;
    /**
     * Only MusicLevel1 (10) and Menu (6) act; any other index does nothing. Each of these cases
     * releases the current player and replaces it with a new looping one.
     */
    public void playMusic(int Index){
        if(Music){
            switch(Index){
                case MusicLevel1:
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer=MediaPlayer.create(mContext, R.raw.bgm0);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();

                break;
                case Menu:
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer=MediaPlayer.create(mContext, R.raw.bgm0);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                    break;

            }

        }
    }
    public static void openMusicAddSound(){
        mediaPlayer.start();
        Music = true;
        Sound = true;
        MusicAddSound = true;
    }
    public static void clossMusicAddSound(){
        stopMusic();
        Music = false;
        Sound = false;
        MusicAddSound = false;
    }
    public static void stopMusic(){
        // Pauses rather than stops, so PlayMusic or onResume can continue the same track.
        mediaPlayer.pause();
        Music = false;
    }
    public  static void PlayMusic(){
        mediaPlayer.start();
        Music = true;
    }
    public static void onPause(){
        mediaPlayer.pause();
    }
    public static void onResume(){
        // Music resumes only when the flag is on, so music the user turned off stays silent after
        // the activity resumes.
        if(Music){
            mediaPlayer.start();
        }
    }
}
