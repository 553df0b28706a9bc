/*
 * Process-wide crash logger kept as a singleton with a static Context. register() saves the
 * previous default handler and installs this one; on an uncaught throwable, handleException
 * collects package, device and Build data into infos, and saveCrashInfo writes them with the stack
 * traces to logDir/fileName, which initPaths fills first. A CrashReportThread is then started and
 * reads those two fields; only a null throwable with a saved earlier handler goes to that handler
 * instead.
 */
package com.talraro.dayoubang.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	public static Context context;
	/**
	 * Both are set by initPaths on each saved crash and read by CrashReportThread to build the
	 * path handed to the listener.
	 */
	String fileName = "";
	String logDir = "";
	/**
	 * CrashReportThread calls this listener directly, so it has to be set, as init() does with a
	 * CrashNotifier, before any crash.
	 */
	CrashLogListener listener = null;

	/** 使用HashMap来存储设备信息 */
	private Map<String, String> infos = new HashMap<String, String>();

	/** 系统默认的UncaughtException处理类 */
	private Thread.UncaughtExceptionHandler defaultHandler;
	/** CrashHandler实例 */
	private static CrashHandler instance;

	private CrashHandler() {
		// default constructor.
	}

	public static CrashHandler getInstance(Context c) {
		if (instance == null) {
			instance = new CrashHandler();
		}
		// Every call replaces the static context, even when the instance already exists, so the
		// last caller's Context is used.
		context = c;
		return instance;
	}

	/**
	 * 当UncaughtException发生时会转入该函数来处理
	 */

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		if (!handleException(ex) && defaultHandler != null) {
			// 如果没有处理则让系统默认的异常处理器来处理
			defaultHandler.uncaughtException(thread, ex);
		} else {
			// Reached when the crash was handled, or when it was not but no earlier handler was
			// saved.
			new CrashReportThread(CrashHandler.this).start();
		}
	}

	/**
	 * 自定义错误处理,收集设备信息并保存错误日志.
	 * 
	 * @return true:如果处理了该异常信息;否则返回false.
	 */
	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}

		// 收集设备参数信息
		collectCrashInfo(context);
		// 保存日志文件
		saveCrashInfo(ex);
		return true;
	}

	/**
	 * 将错误日志保存在文本文件中
	 * 
	 * @return 返回文件名称
	 */
	private String saveCrashInfo(Throwable ex) {
		// Sets fileName and logDir first; for a package com.example.app both use the segment app,
		// the part after the last dot.
		initPaths(context);
		StringBuffer sb = new StringBuffer();
		for (Map.Entry<String, String> entry : infos.entrySet()) {
			sb.append(entry.getKey() + "=" + entry.getValue() + "\n");
		}

		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		String result = writer.toString();
		sb.append(result);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(logDir+"/"+fileName);
			fos.write(sb.toString().getBytes());
			fos.close();
			// Cleared after a successful close so the finally block does not close the stream a
			// second time.
			fos = null;
			return fileName;
		} catch (Exception e) {
			Log.e("CrashHandler", "an error occured while writing file...", e);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
					Log.e("CrashHandler", "an error occured while closing file...", e);
				}
			}
		}
		return null;
	}

    private boolean isSdCardMounted(){  
        //判断是否加载了sdcard  
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);            
    }  

	private void initPaths(Context context){
		String packageName = context.getPackageName();
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// A package name without a dot gives lastIndexOf -1, so substring starts at 0 and the
		// whole name is used.
		fileName = "talraro_"+packageName.substring(packageName.lastIndexOf(".")+1)+"_crash_deviceid_"+telephonyManager.getDeviceId()+".log";
		if(isSdCardMounted()){
			logDir = Environment.getExternalStorageDirectory() + "/talraro_" + packageName.substring(packageName.lastIndexOf(".")+1);
			File log = new File(logDir);
			if(!log.exists()){
				log.mkdir();
			}
		}	else{
			logDir = context.getFilesDir().getAbsolutePath() + "/talraro_" + packageName.substring(packageName.lastIndexOf(".")+1);
			File log = new File(logDir);
			if(!log.exists()){
				log.mkdir();
			}
		}
		
	}

	// 注册崩溃处理器并设置崩溃监听
	public void init(){
		CrashHandler crashHandler = CrashHandler.getInstance(context);
		crashHandler.register(context.getApplicationContext());
		crashHandler.setCrashListener(new CrashNotifier(this));
	}

	public void setCrashListener(CrashLogListener listener){
		this.listener = listener;
	}

	/**
	 * 为我们的应用程序设置自定义Crash处理
	 */
	public void register(Context context) {
		// The previous default handler is read before this one is installed so uncaughtException
		// can still pass crashes on to it.
		CrashHandler.context = context;
		// 获取系统默认的UncaughtException处理器
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// 设置该CrashHandler为程序的默认处理器
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * 收集程序崩溃的设备信息
	 */
	public void collectCrashInfo(Context ctx) {
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				String versionName = pi.versionName == null ? "null" : pi.versionName;
				String versionCode = pi.versionCode + "";
				infos.put("versionName", versionName);
				infos.put("versionCode", versionCode);
				
				TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
				infos.put("deviceID", telephonyManager.getDeviceId());
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("CrashHandler", "an error occured when collect package info", e);
		}

		// Reads every declared static field of Build by reflection; a field whose value is null or
		// unreadable throws, is logged and skipped, and the loop goes on.
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				infos.put(field.getName(), field.get(null).toString());
				Log.d("CrashHandler", field.getName() + " : " + field.get(null));
			} catch (Exception e) {
				Log.e("CrashHandler", "an error occured when collect crash info", e);
			}
		}
	}
}
