/*
 * Wraps one private SharedPreferences file named by dataName, saving and loading int, float,
 * boolean and String values. Each type has a keyed pair and a keyless pair that uses dataName
 * itself as the key. Every save commits synchronously, and loads return 0, false or the empty
 * string for a missing key.
 */
package com.evnovik.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigUtil {

	/**
	 * Opened once by init() in the constructor and shared by every method.
	 */
	private SharedPreferences config;

	private final String dataName;

	/**
	 * Returns the file name, which also serves as the key for the keyless methods.
	 */
	public String getString() {
		return dataName;
	}

	private Context context;

	public ConfigUtil(Context context, String data_Name) {
		dataName = data_Name;
		this.context = context;
		init();
	}

	private void init() {
		config = context.getSharedPreferences(dataName, Context.MODE_PRIVATE);
	}

	public void saveInt(int i) {
		SharedPreferences.Editor editor = null;
		editor = config.edit();
		editor.putInt(dataName, i);
		// commit() writes to storage before returning.
		editor.commit();
	}

	public void saveInt(String name, int i) {
		SharedPreferences.Editor editor = null;
		editor = config.edit();
		editor.putInt(name, i);
		editor.commit();
	}

	/**
	 * A missing key yields 0; a key saved as another type makes SharedPreferences throw
	 * ClassCastException.
	 */
	public int loadInt(String name) {
		int i = 0;
		i = config.getInt(name, 0);
		return i;
	}

	/**
	 * Reads the value that saveInt(int) stored under the file name.
	 */
	public int loadInt() {
		int i = 0;
		i = config.getInt(dataName, 0);
		return i;
	}

	public void saveFloat(String name, float f) {
		SharedPreferences.Editor editor = null;
		editor = config.edit();
		editor.putFloat(name, f);
		editor.commit();
	}

	public void saveFloat(float f) {
		SharedPreferences.Editor editor = null;
		editor = config.edit();
		editor.putFloat(dataName, f);
		editor.commit();
	}

	public float loadFloat(String name) {
		float i = 0;
		i = config.getFloat(name, 0);
		return i;
	}

	public float loadFloat() {
		float i = 0;
		i = config.getFloat(dataName, 0);
		return i;
	}

	public void saveBoolean(String name, boolean b) {
		SharedPreferences.Editor editor = null;
		editor = config.edit();
		editor.putBoolean(name, b);
		editor.commit();
	}

	public void saveBoolean(boolean b) {
		SharedPreferences.Editor editor = null;
		editor = config.edit();
		editor.putBoolean(dataName, b);
		editor.commit();
	}

	public boolean loadBoolean(String name) {
		boolean b = false;
		b = config.getBoolean(name, false);
		return b;
	}

	public boolean loadBoolean() {
		boolean b = false;
		b = config.getBoolean(dataName, false);
		return b;
	}

	public void saveString(String name, String s) {
		SharedPreferences.Editor editor = null;
		editor = config.edit();
		editor.putString(name, s);
		editor.commit();

	}

	public void saveString(String s) {
		SharedPreferences.Editor editor = null;
		editor = config.edit();
		editor.putString(dataName, s);
		editor.commit();

	}

	public String loadString(String name) {
		String s = "";
		// A missing key gives the empty string rather than null.
		s = config.getString(name, "");
		return s;
	}

	public String loadString() {
		String s = "";
		s = config.getString(dataName, "");
		return s;
	}

}
