/*
 * Wraps one private SharedPreferences file for string and boolean values. Each write takes a fresh
 * editor and commits it, blocking until the write finishes; each read falls back to null or false.
 */
package am.txduola;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every instance built with the same name shares one private preferences file.
 */
public class SPActivity {
	Context context;
	public SharedPreferences sp; 
	public SharedPreferences.Editor spEditor;
	public SPActivity(Context contextP,String nameP){
		context = contextP;
		sp = context.getSharedPreferences(nameP, Context.MODE_PRIVATE);
		spEditor = sp.edit();
	}
	public void putString(String keyP,String valuePA){
		// A new editor per write keeps the commit limited to this one key, instead of reusing the
		// editor made in the constructor.
		spEditor = sp.edit();
		spEditor.putString(keyP, valuePA);
		//不提交commit(),值不能保存
		spEditor.commit();
	}
	public String getString(String keyP){
		
		return sp.getString(keyP, null);
	}
	public void putboolean(String keyP,Boolean valuePA){
		spEditor = sp.edit();
		spEditor.putBoolean(keyP, valuePA);
		//不提交commit(),值不能保存
		spEditor.commit();
	}
	public boolean getboolean(String keyP){
		
		// A key that was never written reads as false, the same as a stored false.
		return sp.getBoolean(keyP, false);
	}	

}
