/*
 * Serves drawables, colour integers, pixel dimensions, strings and layout views for a plugin. It
 * does this by reflection on generated classes and by reading image files from the host context's
 * assets. init must run first: it stores the context and display metrics in static fields, maps
 * every integer field of the package's R$ classes from ID to field name, and loads the colour,
 * string and five dimension classes. Each getter turns an ID into a name through that map, then
 * either reads a static field of the matching class or finds an asset file whose base name equals
 * it. Results stay in a per-instance cache until recycle empties it.
 */
package com.dorrafen.micropay.payplugin.res;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class JarResourceLoader implements ResourceProvider {
	//drawableはリソース名、その他は資源IDをキーとしてキャッシュする
	private HashMap<Object, Object> cache;
	private static Class colorsClass = null;
	private static Class stringsClass = null;
	/**
	 * Filled by init in the order default, mdpi, hdpi, xhdpi, xxhdpi; getDimension2 picks a
	 * starting index from 0 to 4 by density.
	 */
	private static List<Class> dimenClasses = null;
	
	//Jarパッケージのassets下にあるリソースのサブディレクトリとサポートするdpi
	private static String[] drawableDirs = new String[]{"drawable"};
	//全資源が配置されているクラスをリフレクションで取得して、資源IDとリソース名のマッピングを作成する
	private static String[] resourceTypeClasses = new String[]{"R$layout", "R$id", "R$drawable", "R$dimen", "R$color", "R$string"};

	//各資源IDに対するリソース名
	private static HashMap<Integer, String> idToName = new HashMap<Integer, String>();

	/**
	 * Static, so every instance uses the context of the most recent init call for asset access and
	 * drawable creation.
	 */
	private static Context context;
	private static DisplayMetrics displayMetrics;

	/**
	 * Builds a StateListDrawable from the SelectorDescriptor in the public static field named
	 * resName of the res.sdk_selector class. It pairs the i-th drawable name with the i-th state
	 * set, so stateSets needs at least as many entries as drawableNames. Any failure, such as a
	 * missing field or image, ends in a RuntimeException naming the selector.
	 */
	private Drawable loadSelector(String resName){
		try {
			//塗るドローアブルリソースのselecter定義を取得する
			Class selectorClass = Class.forName(ResLoader.getPackageName()+".res.sdk_selector");
			SelectorDescriptor sel = (SelectorDescriptor) (selectorClass.getField(resName).get(selectorClass));
			//ドローアブルリソースのselecterを作成する。
			StateListDrawable result = new StateListDrawable();
			for (int i = 0; i < sel.drawableNames.length; i++) {
				String itemName = sel.drawableNames[i];
				// Each item goes through the base-name asset search and then the path-keyed
				// drawable cache, so shared images are loaded once.
				String assetPath = findAssetPath(itemName);
				Drawable itemDrawable = loadAssetDrawable(assetPath);
				result.addState(sel.stateSets.get(i), itemDrawable);
			}

			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		//読み込み失敗
		throw new RuntimeException("can't found selector "+resName);
	}

	/**
	 * Directory listings keyed by index into drawableDirs and shared by all instances.
	 */
	private static SparseArray<String[]> assetListCache;

	/**
	 * Returns the path of the first asset whose name, cut at its first dot, equals name, so "btn"
	 * matches "btn.9.png"; returns null when no directory holds a match.
	 */
	private static String findAssetPath(String name) {
		//画像のdpiを選ぶ
		float density = displayMetrics.density;
		//デフォルトのディレクトリインデックス
		int defaultDirIndex = density < 1.0f ? 1 : density < 1.25 ? 2 : density < 1.75 ? 3 : density < 2.25 ? 4 : 5;
		// With the single entry in drawableDirs this modulo turns every density bucket into index
		// 0; for example density 1.5 gives 3, then 3 % 1 = 0, so only "drawable" is searched.
		defaultDirIndex %= drawableDirs.length;
		int oldDirIndex = defaultDirIndex;
		String assetPath = null;
		// Searches from the starting directory and wraps around until a match is found or the
		// start is reached again.
		do{
			String [] fileNames = listAssetDir(defaultDirIndex);
			for (String fileName : fileNames) {
				//サフィックス等を除く基本名を取得する
				int sufIndex = fileName.indexOf('.');
				String realName = sufIndex != -1 ? fileName.substring(0, sufIndex) : fileName;
				if (realName.equals(name)) {
					assetPath = drawableDirs[defaultDirIndex] + "/" + fileName;
					break;
				}
			}
			if (assetPath != null) {
				break;
			}
			//defaultdirIndexを1増加して、一周したら終わり
			defaultDirIndex = (defaultDirIndex+1)%drawableDirs.length;
		}while(defaultDirIndex != oldDirIndex);
		return assetPath;
	}

	private static String[] listAssetDir(int defaultDirIndex) {
		if (assetListCache == null){
			assetListCache = new SparseArray<String[]>();
		}
		defaultDirIndex =defaultDirIndex % drawableDirs.length;
		String[] result = assetListCache.get(defaultDirIndex);
		// A cached listing that is null or empty is not trusted and is asked of the AssetManager
		// again.
		if (result == null || result.length == 0) {
			try {
				result = context.getAssets().list(drawableDirs[defaultDirIndex]);
				assetListCache.put(defaultDirIndex, result);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// An IOException leaves result null, so an empty array is returned and callers can iterate
		// without a null check.
		return result != null ? result : new String[0];
	}

	/**
	 * Loads and caches one drawable by asset path. It tries, in order, a nine-patch decode, the
	 * framework's createFromResourceStream twice, and a plain BitmapFactory decode. Each later
	 * attempt reopens the asset because the previous decode consumed the stream. A null result
	 * from every attempt is still cached and returned; any exception becomes a RuntimeException.
	 */
	private Drawable loadAssetDrawable(String assetPath){
		InputStream inputStream = null;
		try{
			//すでにロード済の場合
			if (cache.containsKey(assetPath)) {
				return (Drawable) cache.get(assetPath);
			}

			inputStream = context.getAssets().open(assetPath);
			Drawable d = null;
			boolean isSuccessed = false;
			// ナインパッチ画像を読み出す
			if (assetPath.endsWith(".9.png")) {
				Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
				byte[] chunk = bitmap.getNinePatchChunk();
				// The nine-patch route needs both the .9.png suffix and a valid chunk in the
				// decoded bitmap; the padding comes from NinePatchChunk.
				if (NinePatch.isNinePatchChunk(chunk)) {
					NinePatchDrawable npd = new NinePatchDrawable(
							context.getResources(),
							bitmap, chunk,
							NinePatchChunk.parse(chunk).padding,
							assetPath);
					d = npd;
					isSuccessed = true;
				}
			}

			if (!isSuccessed) {
				if (assetPath.endsWith(".9.png")) {
					inputStream.close();
					inputStream = context.getAssets().open(assetPath);
				}
				TypedValue typedValue = new TypedValue();
				//まずAndroid内蔵機能で画像のロードを試みる。
				d = Drawable.createFromResourceStream(context.getResources(), typedValue, inputStream, assetPath);
				//だめな場合もう一回リトライ。
				if (d == null) {
					// The retry reads the asset again from a new stream.
					inputStream.close();
					inputStream = context.getAssets().open(assetPath);
					d = Drawable.createFromResourceStream(context.getResources(), typedValue, inputStream, assetPath);
				}
				//さらにだめなら自分でロードを試みる。
				if (d == null) {
					final BitmapFactory.Options options = new BitmapFactory.Options();
					// Marks the decoded bitmap with the screen's density, which matches the
					// density BitmapDrawable takes from the resources.
					options.inDensity = displayMetrics.densityDpi;
					// The asset is decoded again from a new stream.
					inputStream.close();
					inputStream = context.getAssets().open(assetPath);
					Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
					if (bitmap != null) {
						d = new BitmapDrawable(context.getResources(), bitmap);
					}
				}
			}
			//ストリームを閉じる
			inputStream.close();
			//資源をキャッシュして返す
			cache.put(assetPath, d);

			return d;
		}catch (Exception e){
			e.printStackTrace();
			//読み込み失敗
			throw new RuntimeException(e.getMessage());
		}finally {
			// Closing here as well means an exception in any decode step does not leave the stream
			// open.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException ignored) {
				}
			}
		}
	}
	
	/**
	 * Reads the public int field named after the ID from the res.sdk_colors class and caches it by
	 * ID. An unknown ID or a missing field ends in a RuntimeException.
	 */
	@Override
	public final int getInteger(int id) {
		// キャッシュがある場合はキャッシュよりIDを取得する
		if (cache.containsKey(id)) {
			return (Integer) cache.get(id);
		}

		String resName = idToName.get(id);
		//色クラスのフィールドから値を取得する
		try {
			Field field = colorsClass.getField(resName);
			int value = field.getInt(colorsClass);
			cache.put(id, value);
			return value;
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Only BitmapDrawable values have their bitmaps recycled; NinePatchDrawable, integer, string
	 * and class entries are simply dropped by clear. Drawables handed out earlier must not be
	 * drawn after this, because their bitmaps are recycled.
	 */
	public final void recycle() {
		for(Map.Entry<Object, Object> entry : cache.entrySet()) {
			Object v = entry.getValue();
			if (v instanceof BitmapDrawable) {
				BitmapDrawable bd = (BitmapDrawable) v ;
				Bitmap bitmap = bd.getBitmap();
				if (bitmap != null) {
					bitmap.recycle();
					Log.i("JarResLoader", "recycle bitmap "+entry.getKey());
				}
			}
		}
		cache.clear();
		System.gc();
	}

	/**
	 * Must be called before any other method. A missing R$ class or res.sdk_* class fails the
	 * whole call with a RuntimeException.
	 */
	@Override
	public final void init(Context context) {
		JarResourceLoader.context = context;
		cache = new HashMap<Object, Object>();
		displayMetrics = context.getResources().getDisplayMetrics();

		// クラス名をリフレクションから取得して、指定クラスのフィールドをIDと名前の対応にキャッシュしていく。
		try {
			for(String range : resourceTypeClasses){
				Class resourceTypeClass = Class.forName(ResLoader.getPackageName()+"."+range);
				//名前とIDをキャッシュして次回検索を早くする。
				for (Field field : resourceTypeClass.getDeclaredFields()) {
					try {
						// Fields whose value is not an Integer throw on this cast and are skipped
						// by the catch. An ID found in two classes keeps the name from the later
						// class in resourceTypeClasses.
						Integer fid = (Integer) field.get(resourceTypeClass);
						//キャッシュにリソースIDと名前を照合用キャッシュに登録
						idToName.put(fid, field.getName());
					} catch (Exception e) {
						//数値ではないフィールドは無視する
						e.printStackTrace();
					}
				}
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}

		//基本資源群を読み込む
		try {
			colorsClass = Class.forName(ResLoader.getPackageName()+".res.sdk_colors");
			stringsClass = Class.forName(ResLoader.getPackageName()+".res.sdk_strings");
			dimenClasses = new ArrayList<Class>();
			// The order of these five adds must match the density buckets in getDimension2: index
			// 0 for density below 1.0, up to index 4 for 2.25 and above.
			dimenClasses.add(Class.forName(ResLoader.getPackageName()+".res.sdk_dimens"));
			dimenClasses.add(Class.forName(ResLoader.getPackageName()+".res.mdpi_sdk_dimens"));
			dimenClasses.add(Class.forName(ResLoader.getPackageName()+".res.hdpi_sdk_dimens"));
			dimenClasses.add(Class.forName(ResLoader.getPackageName()+".res.xhdpi_sdk_dimens"));
			dimenClasses.add(Class.forName(ResLoader.getPackageName()+".res.xxhdpi_sdk_dimens"));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Returns null for an ID with no known name. Names ending in _selector are built by
	 * loadSelector. Other names use the same base-name search as findAssetPath. The result is
	 * cached by resource name, in addition to the path-keyed entry that loadAssetDrawable makes.
	 */
	@Override
	public final Drawable getDrawable2(int id) {
		String name = idToName.get(id);
		//既に読み込まれている場合は、キャッシュを返す
		if (cache.containsKey(name)) {
			return (Drawable) cache.get(name);
		}

		if (name == null) {
			return null;
		}

		Drawable result;
		//画像初回ロードする場合、まずリソース名で資源ファイル名を探す
		//まず資源ファイルが存在するか確認する
		if (name.endsWith("_selector")) {
			//selectorリソースの場合
			result = loadSelector(name);

		} else {
			//普通の画像リソースの場合
			//画像のdpiを選ぶ
			float density = displayMetrics.density;
			String resName = idToName.get(id);
			//デフォルトのディレクトリインデックス
			int defaultDirIndex = density < 1.0f ? 1 : density < 1.25 ? 2 : density < 1.75 ? 3 : density < 2.25 ? 4 : 5;
			defaultDirIndex %= drawableDirs.length;
			int oldDirIndex = defaultDirIndex;
			String assetPath = null;
			do {
				String[] fileNames = listAssetDir(defaultDirIndex);
				for (String fileName : fileNames) {
					//サフィックス等を除く基本名を取得する
					int sufIndex = fileName.indexOf('.');
					String realName = sufIndex != -1 ? fileName.substring(0, sufIndex) : fileName;

					if (realName.equals(resName)) {
						assetPath = drawableDirs[defaultDirIndex] + "/" + fileName;
						break;
					}
				}

				if (assetPath != null) {
					//パスが決定したら
					break;
				}
				//defaultdirIndexを1増加して、一周したら終わり
				defaultDirIndex = (defaultDirIndex + 1) % drawableDirs.length;
			} while (defaultDirIndex != oldDirIndex);
			// A missing file is only logged here; the null path still goes on to
			// loadAssetDrawable.
			if (assetPath == null){
				System.out.println("res "+resName+",id="+Integer.toHexString(id)+" not found!");
			}
			result = loadAssetDrawable(assetPath);

		}
		//資源をキャッシュして返す
		cache.put(name, result);

		return result;
	}

	/**
	 * Reads a dimension string such as "12dp" from the class matching the screen density and
	 * converts it to pixels, cached by ID. If anything throws, including an unsupported unit, the
	 * next class is tried with wrap-around. Once all five classes fail, a RuntimeException names
	 * the ID.
	 */
	@Override
	public final int getDimension2(int id) {
		if (!cache.containsKey(id)) {
			//密度に合う寸法クラスを選ぶ
			float density = displayMetrics.density;
			String resName = idToName.get(id);
			// Example: density 1.5 gives index 2, hdpi_sdk_dimens, followed by xhdpi, xxhdpi, the
			// default class and mdpi in turn.
			int defaultDirIndex = (density < 1.0f ? 0 : density < 1.25 ? 1 : density < 1.75 ? 2 : density < 2.25 ? 3 : 4);
			defaultDirIndex %= dimenClasses.size();
			int oldDirIndex = defaultDirIndex;

			while (true) {
				final Class dimensClass = dimenClasses.get(defaultDirIndex);

				try {
					//選んだクラスに値がなければ次のクラスを試し、一周したら失敗とする
					String stringValue = (String) (dimensClass.getField(resName).get(dimensClass));
					String unit, value;
					// Only the three-letter dip suffix is special-cased; any other unit is taken
					// as the last two characters, so "12dp" splits into "12" and "dp".
					if (stringValue.endsWith("dip")) {
						unit = stringValue.substring(stringValue.length() - 3);
						value = stringValue.substring(0, stringValue.length() - 3);
					} else {
						unit = stringValue.substring(stringValue.length() - 2);
						value = stringValue.substring(0, stringValue.length() - 2);
					}
					//値はPX単位にして返す。
					double number = Double.parseDouble(value);
					int px;
					// At density 1.5, "12dp" gives 12*1.5+0.5 = 18.5, truncated to 18, while
					// "14sp" gives 14.5, truncated to 14, because sp is not scaled by density
					// here.
					if (unit.equals("sp")) {
						//spは値をそのまま丸める
						px = (int) (number + 0.5);
					} else if (unit.equals("dp") || unit.equals("dip")) {
						//PX=値*density+0.5
						px = (int) (number * displayMetrics.density + 0.5);
					} else {
						throw new RuntimeException("Can't supported dim unit " + unit);
					}
					//資源をキャッシュして返す
					cache.put(id, px);
					//読み込めたので終了
					return px;
				} catch (Exception e) {
					defaultDirIndex = (defaultDirIndex + 1) % dimenClasses.size();
					if (oldDirIndex == defaultDirIndex) {
						throw new RuntimeException("Can't load dim resource :" + id);
					}
				}
			}
		}
		else{
			return (Integer)cache.get(id);
		}
	}
	
	/**
	 * Instantiates the class res.<layout name> through its no-argument constructor and returns
	 * whatever its createView(Context) returns, using the context from init. Every call builds a
	 * new instance and view. A reflection failure becomes a RuntimeException naming the ID.
	 */
	@Override
	public final Object createLayout(int id) {
		String name = idToName.get(id);
		if(name == null){
			throw new RuntimeException("not found layout "+name);
		}
		//レイアウトクラスを初回ロードする場合
		Class cClass;
		try {
			if(cache.containsKey(id)){
				cClass = (Class)cache.get(id);
			}
			else{
				cClass = Class.forName(ResLoader.getPackageName()+".res." + name);
			}
			Object instance = cClass.newInstance();
			Method createViewMethod = cClass.getMethod("createView", Context.class);
			Object result = createViewMethod.invoke(instance, context);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("Can't load layout resource :" + id);
		}
	}

	/**
	 * Reads the public String field named after the ID from res.sdk_strings and caches it by ID.
	 * Failures are printed and then reported as a RuntimeException.
	 */
	@Override
	public final String getString(int id) {
		if(cache.containsKey(id)){
			return (String)cache.get(id);
		}
		String resName = idToName.get(id);
		try{
			String result = (String) stringsClass.getField(resName).get(stringsClass);
			//資源をキャッシュして返す
			cache.put(id, result);
			return result;
		}catch (Exception e){
			e.printStackTrace();
		}

		throw new RuntimeException("Can't load string resource :" + id);
	}
}
