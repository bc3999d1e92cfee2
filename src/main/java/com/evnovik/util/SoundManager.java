/*
 * Plays music through one MediaPlayer and short effects through a single-stream SoundPool keyed by
 * resource id. The constructor publishes itself as the static instance, so getInstance returns
 * null until one has been built. loadSound must run before play can find any effect.
 */
package com.evnovik.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

/** 声音管理器*/
public class SoundManager {
	public static final int Media = 0; // 音乐
	public static final int Sound = 1; // 音效

	public static SoundManager instance; // 类实例

	MediaPlayer mediaPlayer = new MediaPlayer();

	SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
	HashMap<Integer, Integer> soundPoolMap = new HashMap<Integer, Integer>();
	private Context mContext;
	public SoundManager(Context context) {
		instance = this;
		mContext = context;
	}

	 //  类的静态函数  静态方法
	public static SoundManager getInstance() {
		return instance;
	}

	//加载所有的声音
	public void loadSound(int[] resID) {
		for (int k=0;k<resID.length;k++) {
			// The resource id maps to the id returned by the pool; loading is asynchronous, so
			// playing right after loading may be silent.
			soundPoolMap.put(resID[k], soundPool.load(mContext, resID[k], 1));
		}
	}
	//播放
	public void play(int Type, int ID) {
		if (Type == Media) { // 音乐
			if (mediaPlayer != null) {
				// The previous player is stopped and released before a new one is created, so only
				// one track plays at a time.
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}
			mediaPlayer = MediaPlayer.create(mContext, ID);
			mediaPlayer.setLooping(false); // 不循环播放
			mediaPlayer.start();
		} else if (soundPoolMap.containsKey(ID)) { // 音效
			soundPool.play(soundPoolMap.get(ID), 100, 100, 1, 0, 1f);
		}
	}
	//停止
	public void stop() {
		if (mediaPlayer != null) {
			// Pausing keeps the player, and the next music call releases it anyway.
			mediaPlayer.pause();
		}
	}

}
