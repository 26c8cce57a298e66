// Stand-in for the app's backend server, which can't be had: each user's customers (the task
// list). Paged, sorted, searched and filtered listing; adding one, a list or a whole file of
// numbers (text, .xls or .xlsx); editing, deleting, detail; call counts; follow-ups and their
// history; the call history from the uploaded call log; the temporary tasks the back office hands
// out; the blacklist; API dial-out requests and feedback. Test routes under test/task/ and
// test/taskTemporary/ seed and read back this state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class TaskModule implements Module {

    /** Page size when the app sends none (the customer screen counts pages of 200). */
    private static final int DEFAULT_ROWS = 200;

    /**
     * A mobile number (optionally with +86, digits optionally grouped 3-4-4 by '-' or ' ') or a
     * landline with area code, not inside a longer digit run.
     */
    private static final Pattern PHONE = Pattern.compile(
            "(?<![\\d])(?:\\+?86[- ]?)?(1[3-9]\\d(?:[- ]?\\d{4}){2}|0\\d{2,3}-?\\d{7,8})(?![\\d])");
    /** What a number typed by hand may look like. */
    private static final Pattern PLAIN_NUMBER = Pattern.compile("\\+?[0-9][0-9-]{2,19}");
    /** Column titles skipped when a spreadsheet row's name is looked for. */
    private static final Set<String> HEADERS = new HashSet<>(Arrays.asList(
            "姓名", "名字", "名称", "客户", "客户名称", "客户姓名", "电话", "手机", "手机号", "手机号码", "号码",
            "电话号码", "联系电话", "备注", "name", "phone", "mobile", "telphone", "tel"));

    private final List<Customer> customers = new ArrayList<>();
    private final List<Follow> follows = new ArrayList<>();
    private final List<TempTask> tempTasks = new ArrayList<>();
    private final List<JsonObject> blacklist = new ArrayList<>();
    private final List<JsonObject> dialouts = new ArrayList<>();
    private final List<JsonObject> advice = new ArrayList<>();
    private int nextCustomerId = 1;
    private int nextFollowId = 1;
    private int nextTempId = 1;

    @Override
    public void register(Router router) {
        router.add("api/task/GetPageData", this::page);
        router.add("api/task/AddData", this::addData);
        router.add("api/task/AddDataList", this::addDataList);
        router.add("api/task/AppBatchImportByFile", this::importFile);
        router.add("api/task/del", this::delete);
        router.add("api/task/delAll", this::deleteAll);
        router.add("api/task/Detail", this::detail);
        router.add("api/task/Update", this::update);
        router.add("api/task/UpdateCallTimes", this::updateCallTimes);
        router.add("api/task/GetCallPageData", this::callPage);
        router.add("api/task/GetFollowPageData", this::followPage);
        router.add("api/task/follow", this::follow);
        router.add("api/task/adviseAdd", this::adviseAdd);
        router.add("api/taskTemporary/GetList", this::tempList);
        router.add("api/taskTemporary/delAll", this::tempDelete);
        router.add("api/black_list/AddData", this::addBlack);
        router.add("api/call/dialout", this::dialout);

        router.add("test/task/seed", this::seed);
        router.add("test/task/customers", this::testCustomers);
        router.add("test/task/follows", this::testFollows);
        router.add("test/task/blacklist", call -> copyOf(blacklist, call));
        router.add("test/task/dialouts", call -> copyOf(dialouts, call));
        router.add("test/task/advice", call -> copyOf(advice, call));
        router.add("test/taskTemporary/add", this::tempAdd);
        router.add("test/taskTemporary/list", this::tempAll);
    }

    @Override
    public synchronized void reset() {
        customers.clear();
        follows.clear();
        tempTasks.clear();
        blacklist.clear();
        dialouts.clear();
        advice.clear();
        nextCustomerId = 1;
        nextFollowId = 1;
        nextTempId = 1;
    }

    // ------------------------------------------------------------------------------ customers

    /**
     * Body: userid, page (from 1), rows (default 200), order (asc|desc), orderField (""/id,
     * addTime, callTime, callCount, followCount, name, telphone; any case), keyword (number, name
     * or remark), telphone (part of the number), tagName, callResult, followUp (已跟进|未跟进, also
     * 已联系|未联系), addTimeRange / followTimeRange ("start至end", dates or date-times, either side
     * may be empty; the follow time is the last call or follow-up), callCountRange ("min至max").
     * Answers {"total","rows"}.
     */
    private synchronized Object page(Call call) throws ApiException {
        String userid = requireUser(call);
        int page = Math.max(1, intOf(call.first("page", "pageNumber", "pageNum"), 1));
        int rows = intOf(call.first("rows", "pageSize", "size"), DEFAULT_ROWS);
        if (rows <= 0) {
            rows = DEFAULT_ROWS;
        }
        String keyword = lower(call.first("keyword", "keyWords", "key"));
        String number = lower(call.first("telphone", "phone"));
        String tagName = call.first("tagName", "customerTag");
        String callResult = call.first("callResult");
        String followUp = call.first("followUp", "followStatus");
        String[] addRange = timeRange(call.first("addTimeRange"));
        String[] followRange = timeRange(call.first("followTimeRange"));
        int[] countRange = countRange(call.first("callCountRange"));

        List<Customer> found = new ArrayList<>();
        for (Customer c : customers) {
            if (!c.userid.equals(userid)) {
                continue;
            }
            if (keyword != null && !(lower(c.telphone).contains(keyword) || lower(c.name).contains(keyword)
                    || lower(c.description).contains(keyword))) {
                continue;
            }
            if (number != null && !lower(c.telphone).contains(number)) {
                continue;
            }
            if (isFilter(tagName) && !tagName.equals(c.tagName)) {
                continue;
            }
            if (isFilter(callResult) && !callResult.equals(c.callResult)) {
                continue;
            }
            if (isFilter(followUp)) {
                boolean contacted = !c.callTime.isEmpty();
                if ((followUp.startsWith("已") && !contacted) || (followUp.startsWith("未") && contacted)) {
                    continue;
                }
            }
            if (addRange != null && !inRange(c.addTime, addRange)) {
                continue;
            }
            if (followRange != null && !inRange(c.callTime, followRange)) {
                continue;
            }
            if (countRange != null && (c.callCount < countRange[0] || c.callCount > countRange[1])) {
                continue;
            }
            found.add(c);
        }
        found.sort(order(call.first("orderField", "sort"), !"desc".equalsIgnoreCase(call.first("order"))));

        JsonArray array = new JsonArray();
        int from = (page - 1) * rows;
        for (int i = from; i < found.size() && i < from + rows; i++) {
            array.add(found.get(i).toJson());
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", found.size());
        result.add("rows", array);
        return result;
    }

    /**
     * Body: userid, telphone, name, optional description and dataSource. A number the user already
     * has is refused. Answers the stored customer as JSON text.
     */
    private synchronized Object addData(Call call) throws ApiException {
        String userid = requireUser(call);
        String telphone = cleanNumber(call.first("telphone", "phone", "PhoneNumber", "mobile"));
        if (telphone.isEmpty()) {
            throw new ApiException("请输入手机号");
        }
        if (!PLAIN_NUMBER.matcher(telphone).matches()) {
            throw new ApiException("手机号格式不正确");
        }
        if (customer(userid, telphone) != null) {
            throw new ApiException("手机号已存在，请勿重复添加");
        }
        Customer c = newCustomer(userid, telphone, call.first("name"), call.first("description", "remark"),
                or(call.first("dataSource", "datasource"), "手动添加"));
        return c.toJson().toString();
    }

    /**
     * Body: userid and the numbers as "list" (or "data", "rows", "dataList"): an array of
     * {telphone, name, description, dataSource} objects or of numbers; or "telphones", numbers
     * separated by commas. Numbers already stored or repeated are skipped. Answers a summary.
     */
    private synchronized Object addDataList(Call call) throws ApiException {
        String userid = requireUser(call);
        List<String[]> entries = new ArrayList<>();
        JsonElement list = null;
        for (String key : new String[]{"list", "data", "rows", "dataList"}) {
            String value = call.param(key);
            if (value != null && value.trim().startsWith("[")) {
                list = JsonParser.parseString(value);
                break;
            }
        }
        if (list != null && list.isJsonArray()) {
            for (JsonElement element : list.getAsJsonArray()) {
                if (element.isJsonObject()) {
                    JsonObject o = element.getAsJsonObject();
                    entries.add(new String[]{UploadModule.field(o, "telphone", "phone", "PhoneNumber", "mobile"),
                            UploadModule.field(o, "name"), UploadModule.field(o, "description", "remark"),
                            UploadModule.field(o, "dataSource", "datasource")});
                } else if (element.isJsonPrimitive()) {
                    entries.add(new String[]{element.getAsString(), "", "", ""});
                }
            }
        } else {
            String numbers = call.first("telphones", "telphone", "phones");
            if (numbers != null) {
                for (String n : numbers.split("[,，;；\\s]+")) {
                    entries.add(new String[]{n, "", "", ""});
                }
            }
        }
        if (entries.isEmpty()) {
            throw new ApiException("没有要导入的号码");
        }
        int[] counts = store(userid, entries, "批量导入");
        String summary = summary(counts);
        call.message(summary);
        return summary;
    }

    /**
     * Multipart: userid, type, one file part (any name): a text file (numbers, each line may also
     * carry a name) or an .xls/.xlsx workbook (numbers in any column; another text cell of the
     * row is taken as the name). The numbers become customers. Answers a summary.
     */
    private Object importFile(Call call) throws ApiException {
        String userid = requireUser(call);
        if (call.files().isEmpty()) {
            throw new ApiException("请选择要导入的文件");
        }
        String part = call.files().keySet().iterator().next();
        byte[] bytes = call.files().get(part);
        String fileName = call.fileNames().getOrDefault(part, "");
        List<String[]> entries = numbersOf(bytes, fileName);
        if (entries.isEmpty()) {
            throw new ApiException("文件中没有找到手机号");
        }
        int[] counts;
        synchronized (this) {
            counts = store(userid, entries, "文件导入");
        }
        String summary = summary(counts);
        call.message(summary);
        return summary;
    }

    /** Body: userid, ids (an array, or ids separated by commas). */
    private synchronized Object delete(Call call) throws ApiException {
        String userid = requireUser(call);
        Set<String> ids = ids(call.first("ids", "id"));
        if (ids.isEmpty()) {
            throw new ApiException("请选择要删除的数据");
        }
        List<Customer> gone = new ArrayList<>();
        for (Customer c : customers) {
            if (c.userid.equals(userid) && ids.contains(String.valueOf(c.id))) {
                gone.add(c);
            }
        }
        remove(gone);
        return "删除成功，共" + gone.size() + "条";
    }

    /** Body: userid. Deletes all the user's customers. */
    private synchronized Object deleteAll(Call call) throws ApiException {
        String userid = requireUser(call);
        List<Customer> gone = new ArrayList<>();
        for (Customer c : customers) {
            if (c.userid.equals(userid)) {
                gone.add(c);
            }
        }
        remove(gone);
        return "删除成功，共" + gone.size() + "条";
    }

    /** Body: userid, id. Answers the customer. */
    private synchronized Object detail(Call call) throws ApiException {
        return requireCustomer(call).toJson();
    }

    /**
     * Body: userid, id and the fields to change: name, telphone, description (or remark). A number
     * another customer of the user has is refused.
     */
    private synchronized Object update(Call call) throws ApiException {
        Customer c = requireCustomer(call);
        String telphone = call.param("telphone");
        if (telphone != null) {
            telphone = cleanNumber(telphone);
            if (telphone.isEmpty()) {
                throw new ApiException("请输入手机号");
            }
            if (!PLAIN_NUMBER.matcher(telphone).matches()) {
                throw new ApiException("手机号格式不正确");
            }
            Customer other = customer(c.userid, telphone);
            if (other != null && other != c) {
                throw new ApiException("手机号已存在");
            }
            c.telphone = telphone;
        }
        String name = call.param("name");
        if (name != null) {
            c.name = name.trim();
        }
        String description = call.param("description") != null ? call.param("description") : call.param("remark");
        if (description != null) {
            c.description = description.trim();
        }
        return "修改成功";
    }

    /** Body: userid, id. Counts a call now; answers the new call count. */
    private synchronized Object updateCallTimes(Call call) throws ApiException {
        Customer c = requireCustomer(call);
        c.callCount++;
        c.callTime = Store.now();
        return String.valueOf(c.callCount);
    }

    // ------------------------------------------------------------------------------ follow-ups

    /**
     * Body: userid, id (the customer; "0" or unknown: found by telphone), telphone, name, tagName,
     * callResult, followContent, optional nextFollowTime. Stores the follow-up and puts its tag,
     * result and content on the customer, whose follow time (callTime) becomes now. A number the
     * user does not have yet becomes a new customer.
     */
    private synchronized Object follow(Call call) throws ApiException {
        String userid = requireUser(call);
        Customer c = customerById(userid, call.first("id", "cid", "customerId"));
        String telphone = cleanNumber(call.first("telphone", "phone"));
        if (c == null && !telphone.isEmpty()) {
            c = customer(userid, telphone);
        }
        if (c == null) {
            if (telphone.isEmpty() || !PLAIN_NUMBER.matcher(telphone).matches()) {
                throw new ApiException("客户不存在");
            }
            c = newCustomer(userid, telphone, call.first("name"), "", "跟进记录");
        }
        String now = Store.now();
        Follow f = new Follow();
        f.id = nextFollowId++;
        f.customerId = c.id;
        f.userid = userid;
        f.telphone = c.telphone;
        f.name = c.name;
        f.followTime = now;
        f.tagName = or(call.first("tagName"), "");
        f.callResult = or(call.first("callResult"), "");
        f.followContent = or(call.param("followContent"), "").trim();
        follows.add(f);

        c.tagName = f.tagName;
        c.callResult = f.callResult;
        c.followContent = f.followContent;
        c.callTime = now;
        c.followCount++;
        String next = call.first("nextFollowTime");
        if (next != null) {
            c.nextFollowTime = next;
        }
        return "跟进成功";
    }

    /**
     * Body: userid, telphone (or id, the customer), page, rows (default 200), order (default desc).
     * Answers {"total","rows"} of {id (the customer), followId, userid, telphone, name, followTime,
     * tagName, callResult, followContent, description}.
     */
    private synchronized Object followPage(Call call) throws ApiException {
        String userid = requireUser(call);
        String telphone = cleanNumber(call.first("telphone", "phone"));
        String id = call.first("id", "cid", "customerId");
        List<Follow> found = new ArrayList<>();
        for (Follow f : follows) {
            if (!f.userid.equals(userid)) {
                continue;
            }
            if (!telphone.isEmpty() ? telphone.equals(f.telphone) : id != null && id.equals(String.valueOf(f.customerId))) {
                found.add(f);
            }
        }
        Comparator<Follow> byTime = Comparator.comparing((Follow f) -> f.followTime).thenComparingInt(f -> f.id);
        found.sort("asc".equalsIgnoreCase(call.first("order")) ? byTime : byTime.reversed());
        JsonArray array = new JsonArray();
        for (Follow f : pageOf(found, call)) {
            Customer c = customerById(userid, String.valueOf(f.customerId));
            JsonObject json = new JsonObject();
            json.addProperty("id", String.valueOf(f.customerId));
            json.addProperty("followId", String.valueOf(f.id));
            json.addProperty("userid", f.userid);
            json.addProperty("telphone", f.telphone);
            json.addProperty("name", c != null ? c.name : f.name);
            json.addProperty("followTime", f.followTime);
            json.addProperty("tagName", f.tagName);
            json.addProperty("callResult", f.callResult);
            json.addProperty("followContent", f.followContent);
            json.addProperty("description", c != null ? c.description : "");
            array.add(json);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", found.size());
        result.add("rows", array);
        return result;
    }

    /**
     * Body: userid, telphone, page, rows (default 200), order (default desc). The calls of that
     * number in the call log the app uploaded. Answers {"total","rows"} of {ringTime, talkLength
     * (seconds), calltype (呼入/呼出/未接), recordUrl ("" when no recording was uploaded),
     * telphone, callid}.
     */
    private Object callPage(Call call) throws ApiException {
        String userid = requireUser(call);
        String telphone = cleanNumber(call.first("telphone", "phone"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : UploadModule.callLog(userid)) {
            String number = UploadModule.field(record, "CallerID", "telphone", "phoneNumber", "number");
            if (!telphone.isEmpty() && sameNumber(number, telphone)) {
                JsonObject row = new JsonObject();
                row.addProperty("ringTime", timeOf(or(UploadModule.field(record, "StartTime", "CallTime", "ringTime"),
                        UploadModule.field(record, "_received"))));
                row.addProperty("talkLength", or(UploadModule.field(record, "callDuration", "CallSec", "talkLength"), "0"));
                row.addProperty("calltype", callType(UploadModule.field(record, "CallType", "calltype")));
                row.addProperty("recordUrl", UploadModule.recordingUrl(record));
                row.addProperty("telphone", number);
                row.addProperty("callid", UploadModule.field(record, "callId", "calllogid"));
                found.add(row);
            }
        }
        Comparator<JsonObject> byTime = Comparator.comparing(o -> o.get("ringTime").getAsString());
        found.sort("asc".equalsIgnoreCase(call.first("order")) ? byTime : byTime.reversed());
        JsonArray array = new JsonArray();
        for (JsonObject row : pageOf(found, call)) {
            array.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", found.size());
        result.add("rows", array);
        return result;
    }

    /** Body: userid, type, contactInformation, content, images (URLs separated by commas). */
    private synchronized Object adviseAdd(Call call) throws ApiException {
        String content = call.first("content");
        if (content == null) {
            throw new ApiException("请输入反馈内容");
        }
        JsonObject item = new JsonObject();
        item.addProperty("userid", or(UserModule.userid(call), ""));
        item.addProperty("type", or(call.first("type"), ""));
        item.addProperty("contactInformation", or(call.first("contactInformation"), ""));
        item.addProperty("content", content);
        item.addProperty("images", or(call.first("images"), ""));
        item.addProperty("time", Store.now());
        advice.add(item);
        return "提交成功";
    }

    // ------------------------------------------------------------------------------ temporary tasks

    /** Body: userid. The tasks handed to the user and not yet acknowledged. */
    private synchronized Object tempList(Call call) throws ApiException {
        String userid = requireUser(call);
        JsonArray array = new JsonArray();
        for (TempTask t : tempTasks) {
            if (t.userid.equals(userid)) {
                array.add(t.toJson());
            }
        }
        return array;
    }

    /** Body: userid, ids (an array or ids separated by commas; none = all of the user's). */
    private synchronized Object tempDelete(Call call) throws ApiException {
        String userid = requireUser(call);
        Set<String> ids = ids(call.first("ids", "id"));
        int before = tempTasks.size();
        tempTasks.removeIf(t -> t.userid.equals(userid) && (ids.isEmpty() || ids.contains(String.valueOf(t.id))));
        return "删除成功，共" + (before - tempTasks.size()) + "条";
    }

    /**
     * Test route. Body: userid, telphone, name, description, dataSource; or userid and "list", an
     * array of such objects. Answers the stored tasks.
     */
    private synchronized Object tempAdd(Call call) throws ApiException {
        String userid = requireUser(call);
        JsonArray added = new JsonArray();
        JsonElement list = call.body().get("list");
        List<JsonObject> items = new ArrayList<>();
        if (list != null && list.isJsonArray()) {
            for (JsonElement element : list.getAsJsonArray()) {
                if (element.isJsonObject()) {
                    items.add(element.getAsJsonObject());
                }
            }
        } else {
            items.add(call.body());
        }
        for (JsonObject o : items) {
            String telphone = cleanNumber(UploadModule.field(o, "telphone", "phone"));
            if (telphone.isEmpty()) {
                telphone = cleanNumber(call.first("telphone", "phone"));
            }
            if (telphone.isEmpty()) {
                throw new ApiException("telphone is required");
            }
            TempTask t = new TempTask();
            t.id = nextTempId++;
            t.userid = userid;
            t.telphone = telphone;
            t.name = UploadModule.field(o, "name");
            t.description = UploadModule.field(o, "description");
            t.dataSource = UploadModule.field(o, "dataSource");
            t.addTime = Store.now();
            tempTasks.add(t);
            added.add(t.toJson());
        }
        return added;
    }

    /** Test route. Every pending temporary task (optional userid). */
    private synchronized Object tempAll(Call call) {
        String userid = call.first("userid");
        JsonArray array = new JsonArray();
        for (TempTask t : tempTasks) {
            if (userid == null || userid.equals(t.userid)) {
                JsonObject json = t.toJson();
                json.addProperty("userid", t.userid);
                array.add(json);
            }
        }
        return array;
    }

    // ------------------------------------------------------------------------------ blacklist, dial-out

    /** Body: userid, openid, telphone. A number already blacklisted stays listed once. */
    private synchronized Object addBlack(Call call) throws ApiException {
        String userid = requireUser(call);
        String telphone = cleanNumber(call.first("telphone", "targetValue", "phone"));
        if (telphone.isEmpty()) {
            throw new ApiException("请输入要拉黑的号码");
        }
        for (JsonObject item : blacklist) {
            if (userid.equals(item.get("userid").getAsString()) && telphone.equals(item.get("telphone").getAsString())) {
                return "已加入黑名单";
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("userid", userid);
        item.addProperty("telphone", telphone);
        item.addProperty("openid", or(call.first("openid"), ""));
        item.addProperty("addTime", Store.now());
        blacklist.add(item);
        return "已加入黑名单";
    }

    /**
     * Body: userid, telphone (the number dialed, prefix included), cusid, datasource, callid.
     * Records the request; answers a DialoutResponse as JSON text: {infotype "dialout", result "0",
     * callid, cusGUID, ch}.
     */
    private synchronized Object dialout(Call call) throws ApiException {
        String userid = requireUser(call);
        String telphone = cleanNumber(call.first("telphone", "callto", "phone"));
        if (telphone.isEmpty()) {
            throw new ApiException("请输入要拨打的号码");
        }
        String callid = or(call.first("callid", "uuid"), UUID.randomUUID().toString());
        Customer c = customerById(userid, call.first("cusid", "id"));
        if (c == null) {
            c = customer(userid, telphone);
        }
        JsonObject item = new JsonObject();
        item.addProperty("userid", userid);
        item.addProperty("telphone", telphone);
        item.addProperty("cusid", or(call.first("cusid"), ""));
        item.addProperty("datasource", or(call.first("datasource", "dataSource"), ""));
        item.addProperty("callid", callid);
        item.addProperty("time", Store.now());
        dialouts.add(item);

        JsonObject answer = new JsonObject();
        answer.addProperty("infotype", "dialout");
        answer.addProperty("result", "0");
        answer.addProperty("callid", callid);
        answer.addProperty("cusGUID", c != null ? c.customerguid : "");
        answer.addProperty("ch", "33");
        return answer.toString();
    }

    // ------------------------------------------------------------------------------ test routes

    /**
     * Test route. Body: userid and "list", an array of customers with any of telphone, name,
     * description, dataSource, addTime, callTime, callCount, followCount, tagName, callResult,
     * followContent, nextFollowTime (or one such customer as the body). Numbers already stored are
     * skipped. Answers the stored customers.
     */
    private synchronized Object seed(Call call) throws ApiException {
        String userid = requireUser(call);
        List<JsonObject> items = new ArrayList<>();
        JsonElement list = call.body().get("list");
        if (list != null && list.isJsonArray()) {
            for (JsonElement element : list.getAsJsonArray()) {
                if (element.isJsonObject()) {
                    items.add(element.getAsJsonObject());
                }
            }
        } else {
            items.add(call.body());
        }
        JsonArray added = new JsonArray();
        for (JsonObject o : items) {
            String telphone = cleanNumber(UploadModule.field(o, "telphone", "phone"));
            if (telphone.isEmpty() || customer(userid, telphone) != null) {
                continue;
            }
            Customer c = newCustomer(userid, telphone, UploadModule.field(o, "name"),
                    UploadModule.field(o, "description"), UploadModule.field(o, "dataSource"));
            c.addTime = or(UploadModule.field(o, "addTime"), c.addTime);
            c.callTime = UploadModule.field(o, "callTime");
            c.callCount = intOf(UploadModule.field(o, "callCount"), 0);
            c.followCount = intOf(UploadModule.field(o, "followCount"), 0);
            c.tagName = UploadModule.field(o, "tagName");
            c.callResult = UploadModule.field(o, "callResult");
            c.followContent = UploadModule.field(o, "followContent");
            c.nextFollowTime = UploadModule.field(o, "nextFollowTime");
            added.add(c.toJson());
        }
        return added;
    }

    /** Test route. The customers of userid (all users without it), oldest first. */
    private synchronized Object testCustomers(Call call) {
        String userid = call.first("userid");
        JsonArray array = new JsonArray();
        for (Customer c : customers) {
            if (userid == null || userid.equals(c.userid)) {
                array.add(c.toJson());
            }
        }
        return array;
    }

    /** Test route. The follow-ups, optionally of one userid and one telphone. */
    private synchronized Object testFollows(Call call) {
        String userid = call.first("userid");
        String telphone = call.first("telphone");
        JsonArray array = new JsonArray();
        for (Follow f : follows) {
            if ((userid == null || userid.equals(f.userid)) && (telphone == null || telphone.equals(f.telphone))) {
                JsonObject json = new JsonObject();
                json.addProperty("id", f.id);
                json.addProperty("customerId", f.customerId);
                json.addProperty("userid", f.userid);
                json.addProperty("telphone", f.telphone);
                json.addProperty("followTime", f.followTime);
                json.addProperty("tagName", f.tagName);
                json.addProperty("callResult", f.callResult);
                json.addProperty("followContent", f.followContent);
                array.add(json);
            }
        }
        return array;
    }

    private synchronized Object copyOf(List<JsonObject> list, Call call) {
        String userid = call.first("userid");
        JsonArray array = new JsonArray();
        for (JsonObject item : list) {
            JsonElement owner = item.get("userid");
            if (userid == null || (owner != null && userid.equals(owner.getAsString()))) {
                array.add(item.deepCopy());
            }
        }
        return array;
    }

    // ------------------------------------------------------------------------------ helpers

    private static String requireUser(Call call) throws ApiException {
        String userid = UserModule.userid(call);
        if (userid == null) {
            throw new ApiException("请先登录");
        }
        return userid;
    }

    private Customer requireCustomer(Call call) throws ApiException {
        Customer c = customerById(requireUser(call), call.first("id", "cid", "customerId"));
        if (c == null) {
            throw new ApiException("客户不存在");
        }
        return c;
    }

    private Customer customerById(String userid, String id) {
        if (id == null) {
            return null;
        }
        for (Customer c : customers) {
            if (c.userid.equals(userid) && id.trim().equals(String.valueOf(c.id))) {
                return c;
            }
        }
        return null;
    }

    private Customer customer(String userid, String telphone) {
        for (Customer c : customers) {
            if (c.userid.equals(userid) && c.telphone.equals(telphone)) {
                return c;
            }
        }
        return null;
    }

    private Customer newCustomer(String userid, String telphone, String name, String description, String dataSource) {
        Customer c = new Customer();
        c.id = nextCustomerId++;
        c.userid = userid;
        c.telphone = telphone;
        c.name = name == null ? "" : name.trim();
        c.description = description == null ? "" : description.trim();
        c.dataSource = dataSource == null ? "" : dataSource;
        c.addTime = Store.now();
        c.customerguid = UUID.randomUUID().toString();
        customers.add(c);
        return c;
    }

    /**
     * Stores number/name/description/dataSource entries, skipping bad numbers, numbers the user
     * has and repeats. Answers {added, repeated, invalid}.
     */
    private int[] store(String userid, List<String[]> entries, String dataSource) {
        int added = 0;
        int repeated = 0;
        int invalid = 0;
        for (String[] e : entries) {
            String telphone = cleanNumber(e[0]);
            if (telphone.isEmpty() || !PLAIN_NUMBER.matcher(telphone).matches()) {
                invalid++;
            } else if (customer(userid, telphone) != null) {
                repeated++;
            } else {
                newCustomer(userid, telphone, e[1], e[2], e[3] == null || e[3].isEmpty() ? dataSource : e[3]);
                added++;
            }
        }
        return new int[]{added, repeated, invalid};
    }

    private static String summary(int[] counts) {
        String text = "导入成功，共导入" + counts[0] + "条，重复" + counts[1] + "条";
        return counts[2] > 0 ? text + "，无效" + counts[2] + "条" : text;
    }

    private void remove(List<Customer> gone) {
        Set<Integer> ids = new HashSet<>();
        for (Customer c : gone) {
            ids.add(c.id);
        }
        customers.removeAll(gone);
        follows.removeIf(f -> ids.contains(f.customerId));
    }

    private static Comparator<Customer> order(String field, boolean ascending) {
        String f = field == null ? "" : field.trim().toLowerCase(Locale.ROOT);
        Comparator<Customer> byId = Comparator.comparingInt(c -> c.id);
        Comparator<Customer> primary;
        switch (f) {
            case "addtime":
                primary = Comparator.comparing(c -> c.addTime);
                break;
            case "calltime":
            case "followtime":
                // customers never called go last whichever the direction
                Comparator<Customer> called = Comparator.comparing(c -> c.callTime);
                return (a, b) -> {
                    if (a.callTime.isEmpty() != b.callTime.isEmpty()) {
                        return a.callTime.isEmpty() ? 1 : -1;
                    }
                    int r = called.thenComparing(byId).compare(a, b);
                    return ascending ? r : -r;
                };
            case "callcount":
                primary = Comparator.comparingInt(c -> c.callCount);
                break;
            case "followcount":
                primary = Comparator.comparingInt(c -> c.followCount);
                break;
            case "name":
                primary = Comparator.comparing(c -> c.name);
                break;
            case "telphone":
                primary = Comparator.comparing(c -> c.telphone);
                break;
            default:
                primary = byId;
        }
        Comparator<Customer> comparator = primary.thenComparing(byId);
        return ascending ? comparator : comparator.reversed();
    }

    /**
     * "start至end" as two "yyyy-MM-dd HH:mm:ss" bounds ("" for an open side; a date alone covers
     * its whole day); null for no range.
     */
    private static String[] timeRange(String range) {
        if (range == null) {
            return null;
        }
        String[] parts = splitRange(range);
        String start = bound(parts[0], false);
        String end = bound(parts[1], true);
        return start.isEmpty() && end.isEmpty() ? null : new String[]{start, end};
    }

    private static String bound(String value, boolean end) {
        String v = value.trim().replace('/', '-').replace('T', ' ');
        if (v.isEmpty()) {
            return "";
        }
        if (v.length() <= 10) {
            return v + (end ? " 23:59:59" : " 00:00:00");
        }
        if (v.length() == 16) {
            return v + (end ? ":59" : ":00");
        }
        return v;
    }

    private static boolean inRange(String time, String[] range) {
        if (time == null || time.isEmpty()) {
            return false;
        }
        return (range[0].isEmpty() || time.compareTo(range[0]) >= 0)
                && (range[1].isEmpty() || time.compareTo(range[1]) <= 0);
    }

    /** "min至max" as two ints (open sides as 0 and MAX_VALUE); null for no range. */
    private static int[] countRange(String range) {
        if (range == null) {
            return null;
        }
        String[] parts = splitRange(range);
        int min = intOf(parts[0], 0);
        int max = parts[1].trim().isEmpty() ? Integer.MAX_VALUE : intOf(parts[1], Integer.MAX_VALUE);
        return parts[0].trim().isEmpty() && parts[1].trim().isEmpty() ? null : new int[]{min, max};
    }

    private static String[] splitRange(String range) {
        String separator = range.contains("至") ? "至" : range.contains("~") ? "~" : ",";
        int at = range.indexOf(separator);
        if (at < 0) {
            return new String[]{range, ""};
        }
        return new String[]{range.substring(0, at), range.substring(at + separator.length())};
    }

    private static Set<String> ids(String value) {
        Set<String> ids = new LinkedHashSet<>();
        if (value == null) {
            return ids;
        }
        String v = value.trim();
        if (v.startsWith("[")) {
            try {
                for (JsonElement element : JsonParser.parseString(v).getAsJsonArray()) {
                    if (element.isJsonPrimitive()) {
                        ids.add(element.getAsString().trim());
                    }
                }
                return ids;
            } catch (RuntimeException notJson) {
                v = v.replaceAll("[\\[\\]\"]", "");
            }
        }
        for (String id : v.split("[,，\\s]+")) {
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }

    private static <T> List<T> pageOf(List<T> list, Call call) {
        int page = Math.max(1, intOf(call.first("page", "pageNumber", "pageNum"), 1));
        int rows = intOf(call.first("rows", "pageSize", "size"), DEFAULT_ROWS);
        if (rows <= 0) {
            rows = DEFAULT_ROWS;
        }
        int from = Math.min(list.size(), (page - 1) * rows);
        return list.subList(from, Math.min(list.size(), from + rows));
    }

    /** Two numbers are the same when their digits are, or one ends with the other (a dial prefix). */
    private static boolean sameNumber(String a, String b) {
        String x = a == null ? "" : a.replaceAll("\\D", "");
        String y = b == null ? "" : b.replaceAll("\\D", "");
        if (x.isEmpty() || y.isEmpty()) {
            return false;
        }
        if (x.equals(y)) {
            return true;
        }
        return Math.min(x.length(), y.length()) >= 7 && (x.endsWith(y) || y.endsWith(x));
    }

    private static String callType(String type) {
        switch (type) {
            case "1":
                return "呼入";
            case "2":
                return "呼出";
            case "3":
                return "未接";
            case "":
                return "呼出";
            default:
                return type;
        }
    }

    /** A call-log time as "yyyy-MM-dd HH:mm:ss" (epoch milliseconds are converted). */
    private static String timeOf(String value) {
        if (value.matches("\\d{12,}")) {
            try {
                return LocalDateTime.ofInstant(Instant.ofEpochMilli(Long.parseLong(value)), ZoneId.systemDefault())
                        .format(Store.TIME);
            } catch (RuntimeException e) {
                return value;
            }
        }
        return value;
    }

    private static String cleanNumber(String value) {
        return value == null ? "" : value.trim().replaceAll("[\\s()（）]", "");
    }

    private static boolean isFilter(String value) {
        return value != null && !value.isEmpty() && !"全部".equals(value);
    }

    private static String lower(String value) {
        return value == null ? null : value.toLowerCase(Locale.ROOT);
    }

    private static String or(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    private static int intOf(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ------------------------------------------------------------------------------ file import

    /** The number/name entries of an uploaded file; spreadsheets by their content, else text. */
    static List<String[]> numbersOf(byte[] bytes, String fileName) throws ApiException {
        if (bytes == null || bytes.length == 0) {
            throw new ApiException("文件内容为空");
        }
        if (isImage(bytes)) {
            List<String[]> entries = new ArrayList<>();
            try {
                for (String line : OcrModule.recognizeLines(bytes)) {
                    addLine(line, entries);
                }
            } catch (java.io.IOException e) {
                throw new ApiException("无法识别该图片中的号码");
            }
            return entries;
        }
        if (isWorkbook(bytes)) {
            return numbersOfWorkbook(bytes);
        }
        String lower = fileName == null ? "" : fileName.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".xls") || lower.endsWith(".xlsx")) {
            throw new ApiException("无法读取该 Excel 文件");
        }
        List<String[]> entries = new ArrayList<>();
        for (String line : decode(bytes).split("\\r?\\n|\\r")) {
            addLine(line, entries);
        }
        return entries;
    }

    private static List<String[]> numbersOfWorkbook(byte[] bytes) throws ApiException {
        List<String[]> entries = new ArrayList<>();
        DataFormatter formatter = new DataFormatter();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(bytes))) {
            for (int s = 0; s < workbook.getNumberOfSheets(); s++) {
                Sheet sheet = workbook.getSheetAt(s);
                for (Row row : sheet) {
                    List<String> cells = new ArrayList<>();
                    for (Cell cell : row) {
                        String text = cellText(cell, formatter).trim();
                        if (!text.isEmpty()) {
                            cells.add(text);
                        }
                    }
                    addRow(cells, entries);
                }
            }
        } catch (Exception e) {
            throw new ApiException("无法读取该 Excel 文件");
        }
        return entries;
    }

    private static String cellText(Cell cell, DataFormatter formatter) {
        CellType type = cell.getCellType();
        if (type == CellType.FORMULA) {
            type = cell.getCachedFormulaResultType();
        }
        switch (type) {
            case NUMERIC:
                if (DateUtil.isCellDateFormatted(cell)) {
                    return formatter.formatCellValue(cell);
                }
                // a number typed into a cell: its plain digits, not "1.38E+10"
                String plain = BigDecimal.valueOf(cell.getNumericCellValue()).toPlainString();
                return plain.endsWith(".0") ? plain.substring(0, plain.length() - 2) : plain;
            case STRING:
                return cell.getStringCellValue();
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            default:
                return "";
        }
    }

    /** One spreadsheet row: its numbers, named after the row's first other text cell when it has one number. */
    private static void addRow(List<String> cells, List<String[]> entries) {
        List<String> numbers = new ArrayList<>();
        String name = "";
        for (String cell : cells) {
            Matcher m = PHONE.matcher(cell);
            boolean any = false;
            while (m.find()) {
                numbers.add(found(m));
                any = true;
            }
            if (!any && name.isEmpty() && !cell.matches("[\\d.\\-+ ]+")
                    && !HEADERS.contains(cell.toLowerCase(Locale.ROOT)) && cell.length() <= 30) {
                name = cell;
            }
        }
        for (String number : numbers) {
            entries.add(new String[]{number, numbers.size() == 1 ? name : "", "", ""});
        }
    }

    /** One text line: its numbers; with one number, the rest of the line is the name. */
    private static void addLine(String line, List<String[]> entries) {
        Matcher m = PHONE.matcher(line);
        List<String> numbers = new ArrayList<>();
        while (m.find()) {
            numbers.add(found(m));
        }
        if (numbers.isEmpty()) {
            return;
        }
        String name = "";
        if (numbers.size() == 1) {
            name = PHONE.matcher(line).replaceAll(" ").replaceAll("[\\s,，;；:：|\\t]+", " ").trim();
            if (name.length() > 30 || HEADERS.contains(name.toLowerCase(Locale.ROOT))) {
                name = "";
            }
        }
        for (String number : numbers) {
            entries.add(new String[]{number, name, "", ""});
        }
    }

    /** The number a PHONE match found: a mobile number as plain digits, a landline as written. */
    private static String found(Matcher m) {
        String number = m.group(1);
        return number.startsWith("1") ? number.replaceAll("\\D", "") : number;
    }

    /** UTF-8 when the bytes are valid UTF-8 (a BOM is dropped), else GBK. */
    private static String decode(byte[] bytes) {
        int offset = bytes.length >= 3 && (bytes[0] & 0xff) == 0xef && (bytes[1] & 0xff) == 0xbb
                && (bytes[2] & 0xff) == 0xbf ? 3 : 0;
        try {
            return StandardCharsets.UTF_8.newDecoder()
                    .onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(bytes, offset, bytes.length - offset)).toString();
        } catch (CharacterCodingException notUtf8) {
            try {
                return new String(bytes, Charset.forName("GBK"));
            } catch (RuntimeException noGbk) {
                return new String(bytes, StandardCharsets.ISO_8859_1);
            }
        }
    }

    /** An OLE2 (.xls) or zip (.xlsx) container. */
    private static boolean isWorkbook(byte[] b) {
        boolean ole2 = b.length >= 8 && (b[0] & 0xff) == 0xd0 && (b[1] & 0xff) == 0xcf
                && (b[2] & 0xff) == 0x11 && (b[3] & 0xff) == 0xe0;
        boolean zip = b.length >= 4 && b[0] == 'P' && b[1] == 'K' && b[2] == 3 && b[3] == 4;
        return ole2 || zip;
    }

    private static boolean isImage(byte[] b) {
        boolean png = b.length >= 4 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
        boolean jpeg = b.length >= 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && (b[2] & 0xff) == 0xff;
        return png || jpeg;
    }

    // ------------------------------------------------------------------------------ records

    private static final class Customer {
        int id;
        String userid = "";
        String name = "";
        String telphone = "";
        String addTime = "";
        String callTime = "";
        int callCount;
        int followCount;
        String tagName = "";
        String callResult = "";
        String followContent = "";
        String nextFollowTime = "";
        String description = "";
        String customerguid = "";
        String dataSource = "";

        /** The app's TaskItem; every value as text. */
        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("id", String.valueOf(id));
            json.addProperty("userid", userid);
            json.addProperty("name", name);
            json.addProperty("telphone", telphone);
            json.addProperty("addTime", addTime);
            json.addProperty("callTime", callTime);
            json.addProperty("callCount", String.valueOf(callCount));
            json.addProperty("followCount", String.valueOf(followCount));
            json.addProperty("tagName", tagName);
            json.addProperty("callResult", callResult);
            json.addProperty("followContent", followContent);
            json.addProperty("nextFollowTime", nextFollowTime);
            json.addProperty("description", description);
            json.addProperty("customerguid", customerguid);
            json.addProperty("dataSource", dataSource);
            return json;
        }
    }

    private static final class Follow {
        int id;
        int customerId;
        String userid;
        String telphone;
        String name;
        String followTime;
        String tagName;
        String callResult;
        String followContent;
    }

    private static final class TempTask {
        int id;
        String userid;
        String telphone;
        String name;
        String description;
        String dataSource;
        String addTime;

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("id", String.valueOf(id));
            json.addProperty("telphone", telphone);
            json.addProperty("name", name);
            json.addProperty("description", description);
            json.addProperty("dataSource", dataSource);
            json.addProperty("addTime", addTime);
            return json;
        }
    }
}
