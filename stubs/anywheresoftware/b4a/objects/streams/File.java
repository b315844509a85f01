/*
 * Stand-in for the B4A runtime's File: DirAssets is read through the AssetManager, DirInternal is
 * the files dir, DirRootExternal the external storage dir. Maps are key=value text (Properties),
 * and their values are read back as strings.
 */
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class File {
	public static String getDirAssets() {
		return "AssetsDir";
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirRootExternal() {
		java.io.File dir = Environment.getExternalStorageDirectory();
		dir.mkdirs();
		return dir.toString();
	}

	public static boolean Exists(String dir, String fileName) {
		// For DirAssets this stub checks a relative path named AssetsDir, not the assets, so an
		// asset normally shows as missing; B4A's File.Exists looks in the assets.
		return new java.io.File(dir, fileName).exists();
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStream in = dir.equals(getDirAssets()) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
		return AbsObjectWrapper.ConvertToWrapper(new InputStreamWrapper(), in);
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		return AbsObjectWrapper.ConvertToWrapper(new OutputStreamWrapper(), new FileOutputStream(new java.io.File(dir, fileName), append));
	}

	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		try (InputStream in = OpenInput(dirSource, fileSource).getObject(); OutputStream out = OpenOutput(dirTarget, fileTarget, false).getObject()) {
			in.transferTo(out);
		}
	}

	/** Reads the file's entries into the map, over the keys it already has. */
	public static Map ReadMap2(String dir, String fileName, Map map) throws IOException {
		Properties p = new Properties();
		try (InputStream in = OpenInput(dir, fileName).getObject()) {
			p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		if (!map.IsInitialized())
			map.Initialize();
		for (String key : p.stringPropertyNames())
			map.Put(key, p.getProperty(key));
		return map;
	}

	public static void WriteMap(String dir, String fileName, Map map) throws IOException {
		Properties p = new Properties();
		for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
			p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
		try (Writer w = new OutputStreamWriter(OpenOutput(dir, fileName, false).getObject(), StandardCharsets.UTF_8)) {
			p.store(w, null);
		}
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
	}

	public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
		public void Initialize(InputStream in) {
			setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
		}

		/** Null at the end. */
		public String ReadLine() throws IOException {
			return getObject().readLine();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class TextWriterWrapper extends AbsObjectWrapper<Writer> {
		public void Initialize(OutputStream out) {
			setObject(new OutputStreamWriter(out, StandardCharsets.UTF_8));
		}

		public void WriteLine(String line) throws IOException {
			getObject().write(line + "\n");
		}

		public void Flush() throws IOException {
			getObject().flush();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
