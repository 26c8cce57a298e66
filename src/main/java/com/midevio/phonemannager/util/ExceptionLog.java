/*
 * Records errors both in Logcat and as OperationLog rows through DbController. Each public method
 * builds a message, writes it with Log.e, then calls writeToDb with a type tag, the location as
 * title, and a content text. The isNull and isEmpty checks log a failed check the same way and
 * return whether it failed. A null Context or a database failure is only logged and never thrown
 * to the caller.
 */
package com.midevio.phonemannager.util;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.dao.entity.OperationLog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class ExceptionLog {
    private static final String TAG = "ExceptionLog";

    // 日志类型常量
    private static final String TYPE_EXCEPTION = "EXCEPTION";
    /**
     * Type tag stored in brackets before the location in the record name, e.g. [NULL_POINTER]
     * onCreate.
     */
    private static final String TYPE_NULL_POINTER = "NULL_POINTER";

    /**
     * 记录空指针异常
     * @param context 上下文（用于写入日志）
     * @param varName 为空的变量名
     * @param location 发生位置（如方法名）
     */
    public static void logNullPointer(String location, String varName, Context context) {
        // The full sentence goes only to Logcat; the database row keeps just the variable name as
        // its content.
        String message = "空指针异常: " + varName + " 为空, 位置: " + location;
        Log.e(TAG, message);

        // 写入数据库
        writeToDb(TYPE_NULL_POINTER, location, varName, context);
    }

    /**
     * 记录一般异常
     * @param context 上下文
     * @param location 发生位置
     * @param e 异常对象
     */
    public static void logException(String location, Exception e, Context context) {
        String stackTrace = getStackTrace(e);
        String message = "异常: " + location + "\n" + stackTrace;
        Log.e(TAG, message);

        // 写入数据库
        writeToDb(TYPE_EXCEPTION, location, stackTrace, context);
    }

    /**
     * 记录一般异常（简化版）
     * @param context 上下文
     * @param location 发生位置
     * @param errorMsg 错误信息
     */
    public static void logException(String location, String errorMsg, Context context) {
        String message = "异常: " + location + ", 信息: " + errorMsg;
        Log.e(TAG, message);

        // 写入数据库
        writeToDb(TYPE_EXCEPTION, location, errorMsg, context);
    }

    /**
     * 记录一般异常（带错误信息和堆栈）
     * @param context 上下文
     * @param location 发生位置
     * @param errorMsg 错误信息
     * @param e 异常对象
     */
    public static void logException(String location, String errorMsg, Exception e, Context context) {
        String stackTrace = getStackTrace(e);
        // Error message and stack trace, joined by a newline, are both logged and stored as the
        // record content.
        String fullMessage = errorMsg + "\n" + stackTrace;
        String message = "异常: " + location + "\n" + fullMessage;
        Log.e(TAG, message);

        // 写入数据库
        writeToDb(TYPE_EXCEPTION, location, fullMessage, context);
    }

    /**
     * 写入日志到数据库（公共方法）
     */
    private static void writeToDb(String type, String title, String content, Context context) {
        // Without a Context no row can be written; the caller has already sent the message to
        // Logcat.
        if (context == null) {
            Log.e(TAG, "无法写入日志，Context为空");
            return;
        }

        try {
            // A new SimpleDateFormat on each call avoids sharing that non-thread-safe class; the
            // time uses the default time zone with millisecond precision.
            String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
            OperationLog ol = new OperationLog();
            // A random UUID gives each record its own identifier, so two identical messages still
            // make two rows.
            ol.setUuid(UUID.randomUUID().toString());
            ol.setName("[" + type + "] " + title);
            ol.setContent(content);
            ol.setCreateDate(currentTime);

            DbController.getInstance(context).insertLog(ol);

        } catch (Exception e) {
            // Only the message is logged, not the stack, and the exception goes no further.
            Log.e(TAG, "写入日志失败: " + e.getMessage());
        }
    }

    /**
     * 获取异常堆栈信息
     */
    private static String getStackTrace(Exception e) {
        // A null exception yields fixed placeholder text instead of failing.
        if (e == null) {
            return "Exception is null";
        }

        // printStackTrace into a StringWriter captures the whole trace, including any causes, as
        // one string.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        return sw.toString();
    }

    /**
     * 检查对象是否为空（带日志）
     */
    public static boolean isNull(Object obj, String varName, String location, Context context) {
        if (obj == null) {
            logNullPointer(location, varName, context);
            return true;
        }
        return false;
    }

    /**
     * 检查字符串是否为空（带日志）
     */
    public static boolean isEmpty(String str, String varName, String location, Context context) {
        // Both null and the empty string count as empty and are recorded as a null-pointer entry.
        if (str == null || str.isEmpty()) {
            logNullPointer(location, varName, context);
            return true;
        }
        return false;
    }

    /**
     * 检查Cursor是否为空（带日志）
     */
    public static boolean isEmpty(Cursor cursor, String varName, String location, Context context) {
        // A cursor with no rows is treated like null; the cursor is not moved or closed here.
        if (cursor == null || cursor.getCount()==0) {
            logNullPointer(location, varName, context);
            return true;
        }
        return false;
    }
}
