// Stand-in for the app's backend server, which can't be had: uploads. Keeps what the app sends:
// feedback images (api/common/UploadFile), database files (api/common/UploadDB), and at the
// upload URLs the login data hands out the call log, the recordings and the recording log
// (JSON records, or multipart files), and the operation log (api/appLog/save,
// api/operationLog/AddData). Stored files are served back at upload/files/{id}; the
// customer module reads the call log for a number's call history. Test routes test/upload/files,
// test/upload/file/{id} (with the content as base64) and test/upload/records read back what was
// stored.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class UploadModule implements Module {

    /** What the stored things are: also the "kind" the test routes filter on. */
    static final String KIND_FILE = "file";
    static final String KIND_DB = "db";
    static final String KIND_CALL_LOG = "callLog";
    static final String KIND_RECORDING = "recording";
    static final String KIND_RECORD_LOG = "recordLog";
    /** The operation log the app uploads on request (api/appLog/save), one record per entry. */
    static final String KIND_APP_LOG = "appLog";
    /** Operation-log entries the app reports one by one (/api/operationLog/AddData). */
    static final String KIND_OPERATION_LOG = "operationLog";

    private static final String FILES_PATH = "upload/files";

    /** Query and form values kept with an upload (the recording upload sends these). */
    private static final String[] UPLOAD_PARAMS = {"userid", "openid", "action", "callid", "uuid", "recPath",
            "storageTarget", "qiNiuAccessKey", "type"};

    /** Shared by the module and the customer module's call history; guarded by itself. */
    private static final List<StoredFile> FILES = new ArrayList<>();
    private static final List<StoredRecord> RECORDS = new ArrayList<>();
    private static int nextId = 1;

    @Override
    public void register(Router router) {
        router.add("api/common/UploadFile", call -> uploadFiles(call, KIND_FILE, true));
        router.add("api/common/UploadDB", this::uploadDb);
        router.add("api/appLog/save", call -> uploadAtUrl(call, KIND_APP_LOG));
        router.add("api/operationLog/AddData", call -> uploadAtUrl(call, KIND_OPERATION_LOG));
        router.add(UserModule.CALL_LOG_UPLOAD_PATH, call -> uploadAtUrl(call, KIND_CALL_LOG));
        router.add(UserModule.RECORD_UPLOAD_PATH, call -> uploadAtUrl(call, KIND_RECORDING));
        router.add(UserModule.RECORD_LOG_UPLOAD_PATH, call -> uploadAtUrl(call, KIND_RECORD_LOG));
        router.add(FILES_PATH + "/{id}", this::serve);
        router.add("test/upload/files", this::listFiles);
        router.add("test/upload/file/{id}", this::fileDetail);
        router.add("test/upload/records", this::listRecords);
    }

    @Override
    public void reset() {
        synchronized (FILES) {
            FILES.clear();
            RECORDS.clear();
            nextId = 1;
        }
    }

    /**
     * Multipart, query userid; any number of file parts. Answers the stored files' URLs, in the
     * order sent.
     */
    private Object uploadFiles(Call call, String kind, boolean required) throws ApiException {
        if (call.files().isEmpty()) {
            if (required) {
                throw new ApiException("请选择要上传的文件");
            }
            return new JsonArray();
        }
        Map<String, String> params = uploadParams(call);
        JsonArray urls = new JsonArray();
        synchronized (FILES) {
            for (Map.Entry<String, byte[]> part : call.files().entrySet()) {
                StoredFile file = new StoredFile();
                file.id = nextId++;
                file.kind = kind;
                file.userid = params.getOrDefault("userid", "");
                file.partName = part.getKey();
                file.name = call.fileNames().getOrDefault(part.getKey(), "file");
                file.bytes = part.getValue();
                file.params = params;
                file.time = Store.now();
                FILES.add(file);
                urls.add(file.url());
            }
        }
        return urls;
    }

    /** Multipart, query openid (the device) and userid, one file part. Answers the file's URL. */
    private Object uploadDb(Call call) throws ApiException {
        JsonArray urls = (JsonArray) uploadFiles(call, KIND_DB, true);
        return urls.get(0).getAsString();
    }

    /**
     * The login data's upload URLs. A multipart request stores its files and answers their URLs
     * (the recording upload); a JSON request stores the record, or each record of a JSON array
     * (also under "data", "list" or "rows"), and answers a confirmation.
     */
    private Object uploadAtUrl(Call call, String kind) throws ApiException {
        if (!call.files().isEmpty()) {
            return uploadFiles(call, kind, true);
        }
        List<JsonObject> records = records(call);
        if (records.isEmpty()) {
            throw new ApiException("上传内容为空");
        }
        Map<String, String> params = uploadParams(call);
        synchronized (FILES) {
            for (JsonObject record : records) {
                StoredRecord stored = new StoredRecord();
                stored.id = nextId++;
                stored.kind = kind;
                String userid = field(record, "UserId", "userid", "UserID");
                stored.userid = userid.isEmpty() ? params.getOrDefault("userid", "") : userid;
                stored.body = record;
                stored.time = Store.now();
                RECORDS.add(stored);
            }
        }
        return "上传成功";
    }

    /** upload/files/{id}: the stored file as it was sent. */
    private Object serve(Call call) throws ApiException {
        StoredFile file = file(call.first("id"));
        return new Call.Raw(contentType(file.name), file.bytes);
    }

    /** Test route. Optional kind (file, db, callLog, recording, recordLog) and userid. */
    private Object listFiles(Call call) {
        String kind = call.first("kind");
        String userid = call.first("userid");
        JsonArray array = new JsonArray();
        synchronized (FILES) {
            for (StoredFile file : FILES) {
                if ((kind == null || kind.equalsIgnoreCase(file.kind))
                        && (userid == null || userid.equals(file.userid))) {
                    array.add(file.toJson());
                }
            }
        }
        return array;
    }

    /** Test route. One stored file with its content as "base64". */
    private Object fileDetail(Call call) throws ApiException {
        StoredFile file = file(call.first("id"));
        JsonObject json = file.toJson();
        json.addProperty("base64", Base64.getEncoder().encodeToString(file.bytes));
        return json;
    }

    /** Test route. The stored JSON records; optional kind (callLog, recordLog, recording) and userid. */
    private Object listRecords(Call call) {
        String kind = call.first("kind");
        String userid = call.first("userid");
        JsonArray array = new JsonArray();
        synchronized (FILES) {
            for (StoredRecord record : RECORDS) {
                if ((kind == null || kind.equalsIgnoreCase(record.kind))
                        && (userid == null || userid.equals(record.userid))) {
                    JsonObject json = new JsonObject();
                    json.addProperty("id", record.id);
                    json.addProperty("kind", record.kind);
                    json.addProperty("userid", record.userid);
                    json.addProperty("time", record.time);
                    json.add("body", record.body.deepCopy());
                    array.add(json);
                }
            }
        }
        return array;
    }

    /**
     * The call-log records the app uploaded for this user (records without a user count for every
     * user), as copies.
     */
    static List<JsonObject> callLog(String userid) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (FILES) {
            for (StoredRecord record : RECORDS) {
                if (KIND_CALL_LOG.equals(record.kind)
                        && (record.userid.isEmpty() || record.userid.equals(userid))) {
                    JsonObject copy = record.body.deepCopy();
                    copy.addProperty("_received", record.time);
                    list.add(copy);
                }
            }
        }
        return list;
    }

    /**
     * The URL of the recording of a call-log record: a recording uploaded with the record's call
     * id or file path, else the record's own file path when that is already a URL; "" if none.
     */
    static String recordingUrl(JsonObject callRecord) {
        String callId = field(callRecord, "callId", "callid");
        String logId = field(callRecord, "calllogid", "uuid");
        String path = field(callRecord, "RecFilePath", "recPath");
        String fileName = field(callRecord, "RecFileName");
        synchronized (FILES) {
            for (StoredFile file : FILES) {
                if (!KIND_RECORDING.equals(file.kind)) {
                    continue;
                }
                String fileCallId = file.params.getOrDefault("callid", "");
                String fileUuid = file.params.getOrDefault("uuid", "");
                String filePath = file.params.getOrDefault("recPath", "");
                if ((!callId.isEmpty() && (callId.equals(fileCallId) || callId.equals(fileUuid)))
                        || (!logId.isEmpty() && (logId.equals(fileUuid) || logId.equals(fileCallId)))
                        || (!path.isEmpty() && path.equals(filePath))
                        || (!fileName.isEmpty() && fileName.equals(file.name))) {
                    return file.url();
                }
            }
        }
        String lower = path.toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://") ? path : "";
    }

    /** A record's value under the first of these keys (any case) that has one; "" if none. */
    static String field(JsonObject json, String... keys) {
        for (String key : keys) {
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(key) && entry.getValue() != null
                        && entry.getValue().isJsonPrimitive()) {
                    String value = entry.getValue().getAsString().trim();
                    if (!value.isEmpty()) {
                        return value;
                    }
                }
            }
        }
        return "";
    }

    private static List<JsonObject> records(Call call) {
        List<JsonObject> records = new ArrayList<>();
        JsonObject body = call.body();
        for (String key : new String[]{"data", "list", "rows"}) {
            JsonElement inner = body.get(key);
            if (inner != null && inner.isJsonArray()) {
                addObjects(inner.getAsJsonArray(), records);
                return records;
            }
        }
        if (body.size() > 0) {
            records.add(body.deepCopy());
            return records;
        }
        try {
            JsonElement element = JsonParser.parseString(call.raw());
            if (element.isJsonArray()) {
                addObjects(element.getAsJsonArray(), records);
            }
        } catch (RuntimeException notJson) {
            // nothing usable
        }
        return records;
    }

    private static void addObjects(JsonArray array, List<JsonObject> into) {
        for (JsonElement element : array) {
            if (element.isJsonObject()) {
                into.add(element.getAsJsonObject().deepCopy());
            } else if (element.isJsonPrimitive()) {
                // a record sent as JSON text (e.g. a stored jsonContent)
                try {
                    JsonElement parsed = JsonParser.parseString(element.getAsString());
                    if (parsed.isJsonObject()) {
                        into.add(parsed.getAsJsonObject());
                    }
                } catch (RuntimeException notJson) {
                    // skipped
                }
            }
        }
    }

    private static Map<String, String> uploadParams(Call call) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String key : UPLOAD_PARAMS) {
            String value = call.first(key);
            if (value != null) {
                params.put(key, value);
            }
        }
        return params;
    }

    private static StoredFile file(String id) throws ApiException {
        int wanted;
        try {
            wanted = Integer.parseInt(id == null ? "" : id.trim());
        } catch (NumberFormatException e) {
            throw new ApiException("文件不存在");
        }
        synchronized (FILES) {
            for (StoredFile file : FILES) {
                if (file.id == wanted) {
                    return file;
                }
            }
        }
        throw new ApiException("文件不存在");
    }

    private static String contentType(String name) {
        String lower = name == null ? "" : name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (lower.endsWith(".gif")) {
            return "image/gif";
        } else if (lower.endsWith(".webp")) {
            return "image/webp";
        } else if (lower.endsWith(".mp3")) {
            return "audio/mpeg";
        } else if (lower.endsWith(".amr")) {
            return "audio/amr";
        } else if (lower.endsWith(".m4a") || lower.endsWith(".aac")) {
            return "audio/mp4";
        } else if (lower.endsWith(".wav")) {
            return "audio/wav";
        } else if (lower.endsWith(".txt") || lower.endsWith(".log")) {
            return "text/plain; charset=utf-8";
        }
        return "application/octet-stream";
    }

    private static final class StoredFile {
        int id;
        String kind;
        String userid;
        String partName;
        String name;
        byte[] bytes;
        Map<String, String> params;
        String time;

        String url() {
            return Backend.HTTP_URL + FILES_PATH + "/" + id;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("id", id);
            json.addProperty("kind", kind);
            json.addProperty("userid", userid);
            json.addProperty("part", partName);
            json.addProperty("name", name);
            json.addProperty("size", bytes.length);
            json.addProperty("url", url());
            json.addProperty("time", time);
            JsonObject p = new JsonObject();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                p.addProperty(entry.getKey(), entry.getValue());
            }
            json.add("params", p);
            return json;
        }
    }

    private static final class StoredRecord {
        int id;
        String kind;
        String userid;
        JsonObject body;
        String time;
    }
}
