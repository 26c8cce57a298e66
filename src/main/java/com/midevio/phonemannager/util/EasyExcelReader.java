/*
 * Reads spreadsheet content selected through an Android content Uri, either into typed objects or
 * into raw string rows, using EasyExcel, and can turn the results into text. The Uri-based readers
 * open the stream through the ContentResolver, choose the format with getExcelType(Context, Uri),
 * and pass the stream to the library. Any failure is logged and rethrown as a RuntimeException
 * that wraps the cause. Format detection opens the Uri a second time, so the content must be
 * readable more than once. The nested builder gathers optional reader settings and applies only
 * the ones that are set when read() runs.
 */
package com.midevio.phonemannager.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.read.builder.ExcelReaderSheetBuilder;
import com.alibaba.excel.read.listener.ReadListener;
import com.alibaba.excel.support.ExcelTypeEnum;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * EasyExcel工具类，提供读取Excel文件的封装方法
 */
public class EasyExcelReader {
    private static final String TAG = "EasyExcelReader";
    /**
     * Shared Gson instance. Pretty printing puts nested arrays on indented lines, and disabling
     * HTML escaping keeps characters such as < and & literal in the output of toJsonWithGson.
     */
    private static final Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    /**
     * 通过Uri读取Excel数据
     *
     * @param context 上下文
     * @param fileUri 文件URI
     * @param clazz 对象类型
     * @param <T> 泛型类型
     * @return 解析后的对象列表
     */
    public static <T> List<T> readExcel(Context context, Uri fileUri, Class<T> clazz) {
        // try-with-resources closes this stream after the synchronous read ends, whether or not it
        // throws; getExcelType opens its own separate stream on the same Uri.
        try (InputStream is = context.getContentResolver().openInputStream(fileUri)) {
            if (is == null) {
                // Thrown inside the try, so the catch below wraps it again with the read-failure
                // prefix before it reaches the caller.
                throw new RuntimeException("无法打开文件流");
            }
            return readExcel(is, clazz, getExcelType(context, fileUri));
        } catch (Exception e) {
            Log.e(TAG, "读取Excel失败", e);
            // Every exception, checked or unchecked, leaves as an unchecked RuntimeException that
            // carries the original message and keeps the original as its cause.
            throw new RuntimeException("读取Excel文件失败: " + e.getMessage(), e);
        }
    }

    /**
     * 通过对象类型读取Excel数据
     *
     * @param inputStream 输入流
     * @param clazz 对象类型
     * @param excelType Excel类型
     * @param <T> 泛型类型
     * @return 解析后的对象列表
     */
    public static <T> List<T> readExcel(InputStream inputStream, Class<T> clazz, ExcelTypeEnum excelType) {
        // Synchronous read of the default sheet that maps each row onto clazz, holds the whole
        // result in memory and returns it as one list; the stream is not closed here, so the
        // caller still owns it.
        return EasyExcel.read(inputStream)
                .head(clazz)
                .excelType(excelType)
                .sheet()
                .doReadSync();
    }

    /**
     * 读取Excel原始数据（不依赖实体类）
     *
     * @param context 上下文
     * @param fileUri 文件URI
     * @return 原始数据列表，每行为一个字符串列表
     */
    public static List<List<String>> readExcelAsRaw(Context context, Uri fileUri) {
        // The listener collects rows into this list, and it is final so the anonymous class can
        // capture it; doRead is synchronous, so the list is complete by the return below.
        final List<List<String>> result = new ArrayList<>();

        try (InputStream is = context.getContentResolver().openInputStream(fileUri)) {
            if (is == null) {
                throw new RuntimeException("无法打开文件流");
            }

            // The listener accepts a List, a Map keyed by column index, or any other object, and
            // turns each into a List<String> row.
            EasyExcel.read(is, new ReadListener<Object>() {
                @Override
                public void invoke(Object data, AnalysisContext context) {
                    List<String> rowData = new ArrayList<>();
                    if (data instanceof List) {
                        // 如果是列表数据
                        rowData = (List<String>) data;
                    } else if (data instanceof Map) {
                        // 如果是map数据，转换为列表
                        Map<Integer, String> map = (Map<Integer, String>) data;
                        // 按索引有序添加
                        List<Integer> sortedKeys = new ArrayList<>(map.keySet());
                        // Sorting the indices puts the cells in column order: keys {2,0,1} mapped
                        // to C,A,B give the row [A,B,C]. Missing indices are skipped, not padded,
                        // so cells in columns 0 and 3 only give a two-entry row.
                        Collections.sort(sortedKeys);
                        for (Integer key : sortedKeys) {
                            rowData.add(map.get(key));
                        }
                    } else {
                        // 单个对象情况
                        rowData.add(String.valueOf(data));
                    }
                    result.add(rowData);
                }

                // Nothing is needed after the last row, because every row has already been added
                // to result.
                @Override
                public void doAfterAllAnalysed(AnalysisContext context) {
                }
            })
                    .excelType(getExcelType(context,fileUri))
                    .sheet()
                    .headRowNumber(0)
                    .doRead();

        } catch (Exception e) {
            Log.e(TAG, "读取Excel失败", e);
            throw new RuntimeException("读取Excel文件失败: " + e.getMessage(), e);
        }

        // Reached only when reading succeeded; a sheet with no rows returns an empty list.
        return result;
    }

    /**
     * 根据文件扩展名获取Excel类型
     */
    private static ExcelTypeEnum getExcelType(Uri fileUri) {
        // Decides only from the end of the whole lower-cased Uri string, so a content Uri with no
        // extension falls back to XLSX.
        String path = fileUri.toString().toLowerCase();
        if (path.endsWith(".xls")) {
            return ExcelTypeEnum.XLS;
        } else if (path.endsWith(".xlsx")) {
            return ExcelTypeEnum.XLSX;
        } else {
            // 默认尝试XLSX
            return ExcelTypeEnum.XLSX;
        }
    }

    /**
     * 根据Uri获取Excel类型（先看MIME类型，再看文件头）
     */
    private static ExcelTypeEnum getExcelType(Context context, Uri uri) {
        // 获取MIME类型
        String mimeType = context.getContentResolver().getType(uri);

        // A provider MIME type is decisive only when it is one of the two spreadsheet types; null
        // or any other value falls through to checking the file header.
        if (mimeType != null) {
            if (mimeType.equals("application/vnd.ms-excel")) {
                return ExcelTypeEnum.XLS;
            } else if (mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                return ExcelTypeEnum.XLSX;
            }
        }

        // 通过文件头判断
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            if (is != null) {
                byte[] header = new byte[8];
                is.mark(10);
                int bytesRead = is.read(header);
                if (is.markSupported()) {
                    is.reset();
                }

                // Eight bytes are required, but only the first four are compared for either
                // format; a shorter file leaves the type undecided and falls to the default.
                if (bytesRead >= 8) {
                    // XLS文件头标识
                    if (header[0] == (byte) 0xD0 && header[1] == (byte) 0xCF &&
                            header[2] == (byte) 0x11 && header[3] == (byte) 0xE0) {
                        return ExcelTypeEnum.XLS;
                    }
                    // XLSX文件头标识 (ZIP格式)
                    else if (header[0] == 0x50 && header[1] == 0x4B &&
                            header[2] == 0x03 && header[3] == 0x04) {
                        return ExcelTypeEnum.XLSX;
                    }
                }
            }
        } catch (Exception e) {
            // Detection errors are logged and not propagated, so the method still returns the XLSX
            // default.
            Log.e(TAG, "检测文件类型失败", e);
        }

        // 默认尝试XLSX
        return ExcelTypeEnum.XLSX;
    }

    /**
     * 读取Excel并转换为JSON字符串
     *
     * @param context 上下文
     * @param fileUri 文件URI
     * @param clazz 对象类型
     * @param <T> 泛型类型
     * @return JSON字符串
     */
    public static <T> String readExcelAsJson(Context context, Uri fileUri, Class<T> clazz) {
        // Any read failure propagates from readExcel as a RuntimeException before any text is
        // built.
        List<T> dataList = readExcel(context, fileUri, clazz);

        // 使用简单拼接
        StringBuilder json = new StringBuilder();
        json.append("[");
        for (int i = 0; i < dataList.size(); i++) {
            // The text is exactly each element's toString() output, joined by commas inside
            // brackets with no trailing comma, e.g. three rows give [a,b,c]; nothing is quoted or
            // escaped here.
            json.append(dataList.get(i).toString());
            if (i < dataList.size() - 1) {
                json.append(",");
            }
        }
        json.append("]");

        return json.toString();
    }
    /**
     * 使用Gson将List<List<String>>转换为JSON字符串
     *
     * @param listData 输入的List<List<String>>数据
     * @return JSON格式的字符串
     */
    public static String toJsonWithGson(List<List<String>> listData) {
        // Null or empty input returns the literal [] without going through Gson.
        if (listData == null || listData.isEmpty()) {
            return "[]";
        }

        // 构建JsonArray，null单元格转换为空字符串
        JsonArray outerArray = new JsonArray();

        for (List<String> rowList : listData) {
            JsonArray innerArray = new JsonArray();
            for (String str : rowList) {
                // Null cells become empty strings, so each row keeps its length and cell
                // positions: ["x", null] is written as ["x", ""].
                if (str == null) {
                    innerArray.add("");
                } else {
                    innerArray.add(str);
                }
            }
            outerArray.add(innerArray);
        }

        return gson.toJson(outerArray);
    }

    /**
     * 读取器构建器
     */
    public static class ExcelReaderBuilder<T> {
        private InputStream inputStream;
        private Class<T> clazz;
        private ExcelTypeEnum excelType;
        /**
         * Boxed so that null means not set, in which case the library default applies.
         */
        private Integer sheetNo;
        private String sheetName;
        /**
         * Starts at 0, so unless it is changed the first row is read as data, not as a header.
         */
        private Integer headRowNumber = 0;

        public ExcelReaderBuilder<T> setInputStream(InputStream inputStream) {
            this.inputStream = inputStream;
            return this;
        }

        public ExcelReaderBuilder<T> setClazz(Class<T> clazz) {
            this.clazz = clazz;
            return this;
        }

        public ExcelReaderBuilder<T> setExcelType(ExcelTypeEnum excelType) {
            this.excelType = excelType;
            return this;
        }

        public ExcelReaderBuilder<T> setSheetNo(int sheetNo) {
            this.sheetNo = sheetNo;
            return this;
        }

        public ExcelReaderBuilder<T> setSheetName(String sheetName) {
            this.sheetName = sheetName;
            return this;
        }

        public ExcelReaderBuilder<T> setHeadRowNumber(int headRowNumber) {
            this.headRowNumber = headRowNumber;
            return this;
        }

        /**
         * Applies head, format, sheet number, sheet name and header-row count only when set, then
         * reads synchronously; inputStream is passed as it stands and is not closed here.
         */
        public List<T> read() {
            // Fully qualified because this nested class has the same simple name as the library's
            // builder.
            com.alibaba.excel.read.builder.ExcelReaderBuilder readBuilder =
                    EasyExcel.read(inputStream);

            if (clazz != null) {
                readBuilder.head(clazz);
            }

            if (excelType != null) {
                readBuilder.excelType(excelType);
            }

            ExcelReaderSheetBuilder sheetBuilder =
                    readBuilder.sheet();

            if (sheetNo != null) {
                sheetBuilder.sheetNo(sheetNo);
            }

            if (sheetName != null) {
                sheetBuilder.sheetName(sheetName);
            }

            if (headRowNumber != null) {
                sheetBuilder.headRowNumber(headRowNumber);
            }

            return sheetBuilder.doReadSync();
        }
    }
}
