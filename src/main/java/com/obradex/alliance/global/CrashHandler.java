/*
 * Installs itself as the process-wide handler for uncaught exceptions, logs each crash with
 * ViseLog, and saves its stack trace as a text file in a crashLog folder on external storage. init
 * must be called to register it. init keeps the earlier default handler, and every crash is passed
 * on to that handler when one exists.
 */
package com.obradex.alliance.global;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.vise.log.ViseLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：捕获全局异常
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler sInstance;
    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    // 保存这些异常信息
    private Map<String, String> mMessage = new HashMap<>();

    /**
     * This is a directory; each crash is written to its own file inside it.
     */
    private String logFilePath = Environment.getExternalStorageDirectory() + File.separator + "Android"
            + File.separator + "data" + File.separator + "com.obradex.alliance"
            + File.separator + "crashLog";

    private Context mContext;

    private CrashHandler() {
    }

    /**
     * Creates the single instance on the first call and returns that same instance after that.
     */
    public static CrashHandler getInstance() {
        if (sInstance == null) {
            synchronized (CrashHandler.class) {
                if (sInstance == null) {
                    synchronized (CrashHandler.class) {
                        sInstance = new CrashHandler();
                    }
                }
            }
        }
        return sInstance;
    }

    public void init(Context context) {
        mContext = context;
        //获取系统默认的UncaughtException处理器（再次init时保留原来的，不把自己当作默认处理器）
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        //设置该CrashHandler为默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        ViseLog.e("程序出现异常了Thread = " + t.getName() + "\nThrowable = " + e.getMessage());
        String stackTraceInfo = getStackTraceInfo(e);
        ViseLog.e("stackTraceInfo" + stackTraceInfo + "/" + logFilePath);
        // The save runs on a new thread, so the crash is handed to the default handler without
        // waiting for the write to finish.
        saveThrowableMessage(stackTraceInfo);
        //交给系统默认的处理器，让程序照常崩溃退出
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }

    /**
     * 通过传进来的异常，获取异常的堆栈信息
     *
     * @param t 异常
     * @return 返回异常的堆栈信息
     */
    private String getStackTraceInfo(Throwable t) {
        // Prints the stack trace into a StringWriter and returns the text; if printing throws, it
        // returns an empty string, which saveThrowableMessage then ignores.
        PrintWriter pw = null;
        StringWriter sw = new StringWriter();
        try {
            pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            return sw.toString();
        } catch (Exception ex) {
            return "";
        } finally {
            if (pw != null) {
                pw.close();
            }
        }
    }

    /**
     * 把throwable的message保存到本地
     *
     * @param throwableMessage 需要保存的内容
     */
    private void saveThrowableMessage(String throwableMessage) {
        if (TextUtils.isEmpty(throwableMessage)) {
            return;
        }

        // The directory is created when it is absent; if mkdirs fails, nothing is written.
        File file = new File(logFilePath);
        if (!file.exists()) {
            if (file.mkdirs()) {
                writeStringToFile(throwableMessage, file);
            }
        } else {
            writeStringToFile(throwableMessage, file);
        }
    }

    private void writeStringToFile(final String throwableMessage, final File file) {
        new Thread(() -> {
            ByteArrayInputStream bais = null;
            FileOutputStream fos = null;
            try {
                // getBytes uses the platform default charset.
                bais = new ByteArrayInputStream(throwableMessage.getBytes());
                // Each file is named after the current time in milliseconds with a .txt extension.
                fos = new FileOutputStream(new File(file, System.currentTimeMillis() + ".txt"));
                byte[] buffer = new byte[1024];
                int len;
                // Copies in 1024-byte chunks, so a 2500-byte trace is written as 1024, 1024 and
                // then 452 bytes.
                while ((len = bais.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
                ViseLog.e("程序出异常了写入本地文件成功：" + file.getAbsolutePath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

}
