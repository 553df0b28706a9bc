// Stand-in for the com.abmine in-house utility kit (not served by any registry): only the members the app calls.
package com.abmine.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/** A named SharedPreferences file, opened on demand; string lists are kept as JSON arrays. */
public class PreferenceStore {

	public SharedPreferences preferences;
	public SharedPreferences.Editor editor;
	private final Context context;

	private PreferenceStore(Context context) {
		this.context = context.getApplicationContext();
	}

	public static PreferenceStore getInstance(Context context) {
		return new PreferenceStore(context);
	}

	public void open(String name, int mode) {
		preferences = context.getSharedPreferences(name, mode);
		editor = preferences.edit();
	}

	/** The list stored under key; empty when there is none. */
	public ArrayList<String> getList(String key) {
		ArrayList<String> list = new ArrayList<String>();
		try {
			JSONArray array = new JSONArray(preferences.getString(key, "[]"));
			for (int i = 0; i < array.length(); i++) {
				list.add(array.getString(i));
			}
		} catch (JSONException e) {
			list.clear();
		}
		return list;
	}

	public void putList(String key, ArrayList<String> list) {
		editor.putString(key, new JSONArray(list).toString());
	}

	public boolean commit() {
		return editor.commit();
	}
}
