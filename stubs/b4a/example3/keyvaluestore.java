/*
 * Small working replacement for the KeyValueStore library: an SQLite file at the directory and
 * name given to _initialize. Values are Booleans, numbers, strings or the project's own types
 * (their public fields), kept as JSON with their class name, and come back equal after a restart.
 */
package b4a.example3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class keyvaluestore {
	private SQLiteDatabase sql;

	public String _initialize(BA ba, String dir, String fileName) {
		sql = SQLiteDatabase.openOrCreateDatabase(new File(dir, fileName), null);
		sql.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value TEXT)");
		return "";
	}

	public String _put(String key, Object value) throws Exception {
		JSONObject json = new JSONObject().put("type", value.getClass().getName());
		if (value instanceof Boolean || value instanceof Number || value instanceof String) {
			json.put("value", value);
		} else {
			// Other values are kept only as their public instance fields and rebuilt through a
			// no-argument constructor, while KeyValueStore serializes Lists, Maps and arrays whole
			// with B4XSerializator, which this stub does not.
			JSONObject fields = new JSONObject();
			for (Field f : value.getClass().getFields()) {
				if (!Modifier.isStatic(f.getModifiers()))
					fields.put(f.getName(), f.get(value));
			}
			json.put("value", fields);
		}
		sql.execSQL("INSERT OR REPLACE INTO main VALUES (?, ?)", new Object[] {key, json.toString()});
		return "";
	}

	/** Null when the key is missing. */
	public Object _get(String key) throws Exception {
		try (Cursor c = sql.rawQuery("SELECT value FROM main WHERE key = ?", new String[] {key})) {
			if (!c.moveToFirst())
				return null;
			JSONObject json = new JSONObject(c.getString(0));
			Class<?> type = Class.forName(json.getString("type"));
			if (type == String.class)
				return json.getString("value");
			if (type == Boolean.class)
				return json.getBoolean("value");
			if (Number.class.isAssignableFrom(type))
				return type.getMethod("valueOf", String.class).invoke(null, json.get("value").toString());
			Object value = type.getDeclaredConstructor().newInstance();
			JSONObject fields = json.getJSONObject("value");
			for (Field f : type.getFields()) {
				if (fields.has(f.getName()))
					f.set(value, read(fields, f.getName(), f.getType()));
			}
			return value;
		}
	}

	private static Object read(JSONObject json, String name, Class<?> type) throws Exception {
		if (type == int.class)
			return json.getInt(name);
		if (type == long.class)
			return json.getLong(name);
		if (type == double.class)
			return json.getDouble(name);
		if (type == boolean.class)
			return json.getBoolean(name);
		return json.get(name);
	}

	public String _deleteall() {
		sql.execSQL("DELETE FROM main");
		return "";
	}

	public List _listkeys() {
		List keys = new List();
		keys.Initialize();
		try (Cursor c = sql.rawQuery("SELECT key FROM main", null)) {
			while (c.moveToNext())
				keys.Add(c.getString(0));
		}
		return keys;
	}
}
