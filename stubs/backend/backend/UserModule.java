// Stand-in for the app's backend server, which can't be had: accounts and sign-in. Password
// login checked against the stored accounts, token re-login, registration, SMS sending (recorded;
// the app makes the code itself), password reset and change, phone and company binding, account
// deletion, the app settings, value-added service requests, WeCom and QR-code sign-in, the
// 客源通 auto-login page, the version check, and the test routes test/setPaidUntil,
// test/setVersion, test/setSetting, test/sms and test/valueAddedServices.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class UserModule implements Module {

    /** Where the app posts its call log (LoginData callLogPostUrl); served by the upload module. */
    static final String CALL_LOG_UPLOAD_PATH = "api/upload/CallLog";
    /** Where the app posts recordings (LoginData recordPostUrl). */
    static final String RECORD_UPLOAD_PATH = "api/upload/Recording";
    /** Where the app posts its recording log (LoginData recordLogPostUrl). */
    static final String RECORD_LOG_UPLOAD_PATH = "api/upload/RecordLog";

    /** The appType of the password-less re-login the login endpoint also accepts (with the token). */
    private static final String SILENT_APP_TYPE = "手机APP静默登陆";
    private static final String WECOM_CODE_PREFIX = "wwauth-";
    private static final String DEFAULT_VERSION = "1.0.0";

    private final List<JsonObject> smsSent = new ArrayList<>();
    private final List<JsonObject> serviceRequests = new ArrayList<>();
    /** 客源通 page tickets to the user id they were issued for. */
    private final Map<String, String> leadTickets = new ConcurrentHashMap<>();
    private JsonObject settings = defaultSettings();
    private String version = DEFAULT_VERSION;
    private String apkUrl;

    static String uploadUrl(String path) {
        return Backend.HTTP_URL + path;
    }

    @Override
    public void register(Router router) {
        router.add("api/user/Login", this::login);
        router.add("api/user/SilentLogin", this::silentLogin);
        router.add("api/msm/SendSms", this::sendSms);
        router.add("api/user/userRegister", this::register);
        router.add("api/user/ForgetPassword", this::forgetPassword);
        router.add("api/user/changPassWord", this::changePassword);
        router.add("api/user/BindPhoneNum", this::bindPhone);
        router.add("api/user/Cancel", this::cancel);
        router.add("api/user/BindEnterprise", this::bindEnterprise);
        router.add("api/user/getSetting", this::getSetting);
        router.add("api/user/ValueAddedService", this::valueAddedService);
        router.add("api/company/getModel", this::companyModel);
        router.add("api/corpauth/GetUserInfoByCode", this::weComLogin);
        router.add("api/corpauth/GetUserInfoByScan", this::scanLogin);
        router.add("api/JingXianSuo/login", this::leadLogin);
        router.add("JingXianSuo/home", this::leadPage);
        router.add("api/versions/checking", this::version);
        router.add("api/versions/testchecking", this::version);

        router.add("test/setPaidUntil", this::setPaidUntil);
        router.add("test/setVersion", this::setVersion);
        router.add("test/setSetting", this::setSetting);
        router.add("test/valueAddedServices", call -> {
            synchronized (serviceRequests) {
                JsonArray array = new JsonArray();
                for (JsonObject request : serviceRequests) {
                    array.add(request.deepCopy());
                }
                return array;
            }
        });
        router.add("test/sms", call -> {
            synchronized (smsSent) {
                JsonArray array = new JsonArray();
                for (JsonObject sms : smsSent) {
                    array.add(sms.deepCopy());
                }
                return array;
            }
        });
    }

    @Override
    public synchronized void reset() {
        synchronized (smsSent) {
            smsSent.clear();
        }
        synchronized (serviceRequests) {
            serviceRequests.clear();
        }
        leadTickets.clear();
        settings = defaultSettings();
        version = DEFAULT_VERSION;
        apkUrl = null;
    }

    /**
     * The login answer, which LoginViewModel.parseLoginResponse reads: all values strings.
     */
    static JsonObject loginData(Store.Account account, String token) {
        Store.Company company = account.hasCompany() ? Store.get().company(account.companyId()) : null;
        JsonObject data = new JsonObject();
        data.addProperty("UserID", account.userid());
        data.addProperty("UserGUID", account.name());
        data.addProperty("PhoneNumber", account.phone());
        data.addProperty("token", token);
        data.addProperty("comID", account.companyId());
        data.addProperty("companyName", company == null ? "" : company.name());
        data.addProperty("dueTime", account.dueTime());
        data.addProperty("callLogPostUrl", uploadUrl(CALL_LOG_UPLOAD_PATH));
        data.addProperty("recordPostUrl", uploadUrl(RECORD_UPLOAD_PATH));
        data.addProperty("recordLogPostUrl", uploadUrl(RECORD_LOG_UPLOAD_PATH));
        data.addProperty("wsFlag", "1");
        data.addProperty("wsUrl", Backend.WS_URL);
        data.addProperty("isEncrypt", "0");
        data.addProperty("uploadCallFlag", "0");
        data.addProperty("callGetType", "3");
        return data;
    }

    /** Body: UserID, password, appType, openid, telRemark (token with the silent appType). */
    private Object login(Call call) throws ApiException {
        String user = call.first("UserID", "username", "phone");
        if (user == null) {
            throw new ApiException("请输入账号");
        }
        Store.Account account = Store.get().account(user);
        if (account == null) {
            throw new ApiException("账号不存在");
        }
        if (SILENT_APP_TYPE.equals(call.param("appType"))) {
            String token = call.param("token");
            if (!account.hasToken(token)) {
                throw new ApiException("登录已失效，请重新登录");
            }
            account.setOpenid(call.param("openid"));
            return loginData(account, token);
        }
        if (!account.checkPassword(call.param("password"))) {
            throw new ApiException("密码错误");
        }
        account.setOpenid(call.param("openid"));
        call.message("登录成功");
        return loginData(account, account.newToken());
    }

    /** Body: UserID (the stored login name), token, openid, telRemark. */
    private Object silentLogin(Call call) throws ApiException {
        Store.Account account = Store.get().account(call.first("UserID"));
        if (account == null) {
            throw new ApiException("账号不存在");
        }
        String token = call.param("token");
        if (!account.hasToken(token)) {
            throw new ApiException("登录已失效，请重新登录");
        }
        account.setOpenid(call.param("openid"));
        return loginData(account, token);
    }

    /** Body: receiver, content (the code the app made), datasource, telRemark. */
    private Object sendSms(Call call) throws ApiException {
        String receiver = call.first("receiver", "phone");
        String content = call.first("content");
        if (receiver == null) {
            throw new ApiException("请输入手机号");
        }
        if (content == null) {
            throw new ApiException("短信内容为空");
        }
        String source = call.param("datasource");
        boolean registered = Store.get().account(receiver) != null;
        if ("APP注册".equals(source) && registered) {
            throw new ApiException("该手机号已注册");
        }
        if ("APP找回密码".equals(source) && !registered) {
            throw new ApiException("该手机号未注册");
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("receiver", receiver);
        sms.addProperty("content", content);
        sms.addProperty("datasource", source == null ? "" : source);
        sms.addProperty("telRemark", call.param("telRemark") == null ? "" : call.param("telRemark"));
        sms.addProperty("sendTime", Store.now());
        synchronized (smsSent) {
            smsSent.add(sms);
        }
        call.message("验证码已发送");
        return "ok";
    }

    /** Body: UserID (phone), password, referralCode, verificationCode (checked by the app), openid, telRemark. */
    private Object register(Call call) throws ApiException {
        String phone = call.first("UserID", "phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiException("请输入正确的手机号");
        }
        Store.Account account = Store.get().register(phone, call.param("password"),
                call.param("referralCode"), call.param("openid"));
        call.message("注册成功");
        return loginData(account, account.newToken());
    }

    /** Body: UserID, password (the new one). Ends the other sessions and signs in again. */
    private Object forgetPassword(Call call) throws ApiException {
        Store.Account account = Store.get().account(call.first("UserID", "phone"));
        if (account == null) {
            throw new ApiException("该手机号未注册");
        }
        account.setPassword(call.param("password"));
        call.message("密码修改成功");
        return loginData(account, account.newToken());
    }

    /** Body: userid, the old password (oldPassword/oldPwd, or password) and the new one (newPassword/newPwd, or password). */
    private Object changePassword(Call call) throws ApiException {
        Store.Account account = Store.get().require(userid(call));
        String oldPassword = call.first("oldPassword", "oldPwd", "old_password", "oldPassWord", "oldPass");
        String newPassword = call.first("newPassword", "newPwd", "new_password", "newPassWord", "newPass");
        if (newPassword == null) {
            newPassword = call.first("password");
        } else if (oldPassword == null) {
            oldPassword = call.first("password");
        }
        if (oldPassword == null || !account.checkPassword(oldPassword)) {
            throw new ApiException("原密码错误");
        }
        account.setPassword(newPassword);
        call.message("密码修改成功");
        return "密码修改成功";
    }

    /** Body: userid, the phone number (phone/phoneNum/PhoneNumber/telphone/mobile). */
    private Object bindPhone(Call call) throws ApiException {
        Store.Account account = Store.get().require(userid(call));
        String phone = call.first("phone", "phoneNum", "PhoneNumber", "telphone", "mobile", "receiver");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiException("请输入正确的手机号");
        }
        Store.get().changePhone(account, phone);
        call.message("绑定成功");
        return "绑定成功";
    }

    /** Body: userid. Deletes the account. */
    private Object cancel(Call call) throws ApiException {
        Store.Account account = Store.get().require(userid(call));
        Store.get().remove(account);
        call.message("账号已注销");
        return "账号已注销";
    }

    /** Body: userid, the company id (companyId/companyID/comID/cid/company_id), optional companyName. */
    private Object bindEnterprise(Call call) throws ApiException {
        Store.Account account = Store.get().require(userid(call));
        String companyId = call.first("companyId", "comID", "company_id", "cid", "enterpriseId");
        if (companyId == null || Store.NO_COMPANY.equals(companyId)) {
            throw new ApiException("请输入企业ID");
        }
        if (account.hasCompany() && !companyId.equals(account.companyId())) {
            throw new ApiException("该账号已绑定其他企业");
        }
        Store.Company company = Store.get().addCompany(companyId, call.param("companyName"));
        account.setCompanyId(company.id());
        call.message("绑定成功");
        return "绑定成功";
    }

    /** Body: userid, openid (not needed). Answers AppSetting. */
    private synchronized Object getSetting(Call call) {
        return settings.deepCopy();
    }

    /** Body: userid and the request (the VM sends the service's tag twice; all keys are kept). */
    private Object valueAddedService(Call call) throws ApiException {
        JsonObject request = call.body().deepCopy();
        if (request.size() == 0) {
            throw new ApiException("请选择服务");
        }
        request.addProperty("submitTime", Store.now());
        synchronized (serviceRequests) {
            serviceRequests.add(request);
        }
        call.message("提交成功");
        return "提交成功";
    }

    /** Body: cid. The WeCom app of the company: appId, agentId, schema. */
    private Object companyModel(Call call) throws ApiException {
        Store.Company company = Store.get().company(call.first("cid", "companyId"));
        if (company == null) {
            throw new ApiException("企业ID不存在");
        }
        JsonObject model = new JsonObject();
        model.addProperty("cid", company.id());
        model.addProperty("companyName", company.name());
        model.addProperty("appId", company.appId());
        model.addProperty("agentId", company.agentId());
        model.addProperty("schema", company.schema());
        return model;
    }

    /**
     * Body: code (from the WeCom SDK), cid, openid, telRemark. The stand-in SDK answers codes
     * "wwauth-..."; what follows may name the member (user id or phone), otherwise the company's
     * first account signs in.
     */
    private Object weComLogin(Call call) throws ApiException {
        String code = call.first("code");
        if (code == null || !code.startsWith(WECOM_CODE_PREFIX)) {
            throw new ApiException("企业微信授权失败");
        }
        Store.Company company = Store.get().company(call.first("cid", "companyId"));
        if (company == null) {
            throw new ApiException("企业ID不存在");
        }
        List<Store.Account> members = Store.get().accountsOf(company.id());
        if (members.isEmpty()) {
            throw new ApiException("用户信息不存在");
        }
        Store.Account account = members.get(0);
        Store.Account named = Store.get().account(code.substring(WECOM_CODE_PREFIX.length()));
        if (named != null && members.contains(named)) {
            account = named;
        }
        account.setOpenid(call.param("openid"));
        return loginData(account, account.newToken());
    }

    /** Body: userid, cid (the QR code's), openid, telRemark. */
    private Object scanLogin(Call call) throws ApiException {
        Store.Account account = Store.get().account(call.first("userid"));
        String cid = call.first("cid");
        if (account == null || (cid != null && !cid.equals(account.companyId()))) {
            throw new ApiException("用户信息不存在");
        }
        account.setOpenid(call.param("openid"));
        return loginData(account, account.newToken());
    }

    /** Body: userid, type ("home"). Answers the URL of the 客源通 page, signed in with a one-time ticket. */
    private Object leadLogin(Call call) throws ApiException {
        Store.Account account = Store.get().require(userid(call));
        String ticket = UUID.randomUUID().toString().replace("-", "");
        leadTickets.put(ticket, account.userid());
        String type = call.first("type");
        return Backend.HTTP_URL + "JingXianSuo/home?ticket=" + ticket + "&type=" + (type == null ? "home" : type);
    }

    /** The 客源通 page the leadLogin URL opens (query: ticket, type). */
    private Object leadPage(Call call) {
        String ticket = call.param("ticket");
        String userid = ticket == null ? null : leadTickets.get(ticket);
        Store.Account account = Store.get().account(userid);
        if (account == null) {
            return Call.Raw.html(403, "<html><head><meta charset=\"utf-8\"><title>客源通</title></head>"
                    + "<body><p>登录已失效，请重新进入</p></body></html>");
        }
        return Call.Raw.html(200, "<html><head><meta charset=\"utf-8\"><title>客源通</title></head>"
                + "<body><h3>客源通</h3><p>当前用户：" + escape(account.phone()) + "</p></body></html>");
    }

    /** No body. Answers a string holding {"versions","apkUrl"}. */
    private synchronized Object version(Call call) {
        JsonObject answer = new JsonObject();
        answer.addProperty("versions", version);
        answer.addProperty("apkUrl", apkUrl != null ? apkUrl
                : Backend.HTTP_URL + "download/phonemannager-" + version + ".apk");
        return answer.toString();
    }

    /** Test route. Params: version (or versions), optional apkUrl. */
    private synchronized Object setVersion(Call call) throws ApiException {
        String v = call.first("version", "versions");
        if (v == null) {
            throw new ApiException("version is required");
        }
        version = v;
        apkUrl = call.first("apkUrl");
        return version;
    }

    /** Test route. Any AppSetting fields in the JSON body replace the current ones. */
    private synchronized Object setSetting(Call call) {
        for (Map.Entry<String, JsonElement> entry : call.body().entrySet()) {
            settings.add(entry.getKey(), entry.getValue().deepCopy());
        }
        return settings.deepCopy();
    }

    /**
     * Test route. Params: userid (or phone), date ("yyyy-MM-dd HH:mm:ss", or "yyyy-MM-dd" for the
     * end of that day; empty = never paid) or days (from now). Answers the account's dueTime.
     */
    private Object setPaidUntil(Call call) throws ApiException {
        Store.Account account = Store.get().require(call.first("userid", "UserID", "phone"));
        String date = call.first("date", "paidUntil", "dueTime");
        String days = call.first("days");
        if (date != null) {
            account.setPaidUntil(parseDate(date));
        } else if (days != null) {
            try {
                account.setPaidUntil(LocalDateTime.now().plusDays(Long.parseLong(days)).withNano(0));
            } catch (NumberFormatException e) {
                throw new ApiException("bad days: " + days);
            }
        } else {
            account.setPaidUntil(null);
        }
        return account.dueTime();
    }

    private static LocalDateTime parseDate(String date) throws ApiException {
        try {
            if (date.length() <= 10) {
                return LocalDate.parse(date).atTime(23, 59, 59);
            }
            return LocalDateTime.parse(date.replace('T', ' '), Store.TIME);
        } catch (DateTimeParseException e) {
            throw new ApiException("bad date: " + date);
        }
    }

    /** The user a logged-in call is for (userid, whatever its case, or user_id). */
    static String userid(Call call) {
        return call.first("userid", "user_id");
    }

    private static JsonObject defaultSettings() {
        JsonObject s = new JsonObject();
        s.addProperty("serviceTel", "400-800-8686");
        s.addProperty("technicalTel", "400-800-8687");
        s.addProperty("aboutusname", "phonemannager");
        s.addProperty("aboutusurl", Backend.HTTP_URL);
        s.add("followTags", array("有效客户", "无效客户"));
        s.add("callResult", array("空号", "已停机", "已关机", "已接通", "无法接通"));
        s.addProperty("taskamTime", "09:00-12:00");
        s.addProperty("taskpmTime", "14:00-18:00");
        s.addProperty("storageTarget", "local");
        s.addProperty("qiNiuToken", "");
        s.addProperty("qiNiuAccessKey", "");
        s.addProperty("ocrApiKey", "");
        s.addProperty("ocrSecretKey", "");
        return s;
    }

    private static JsonArray array(String... values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
