package com.yj.www.frameworks.file;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 缓存文件及其时间记录的读写
 */
public class FileManager {

    private static FileManager instance = new FileManager();

    public static FileManager getInstance() {
        return instance;
    }

    /**
     * 删除目录下的文件
     */
    public void clearDirectory(File directory) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    public boolean exists(File file) {
        return file.exists();
    }

    /**
     * 读取文件内容(UTF-8), 文件不存在或读取失败时返回null
     */
    public String readFileContent(File file) {
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * 以UTF-8写入文件, 覆盖原有内容
     */
    public void writeToFile(File file, String content) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    private void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public long getFromPreferences(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getLong(key, 0);
    }

    public void writeToPreferences(Context context, String fileName, String key, long value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
