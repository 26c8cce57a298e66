// Stand-in for the app's backend server, which can't be had: the shared state of the replacement:
// accounts (login name, password, tokens, bound company, paid-until date) and companies.
// Thread-safe: lookups lock the Store, an account's fields lock the account.
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {

    /** The date-time form every time string of the replacement uses. */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The comID answered for an account that has no company. */
    static final String NO_COMPANY = "0";

    private static final Store INSTANCE = new Store();

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Company> companies = new LinkedHashMap<>();

    private Store() {
    }

    static Store get() {
        return INSTANCE;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** Creates an account whose user id is its phone number. */
    synchronized Account register(String phone, String password, String referralCode, String openid)
            throws ApiException {
        if (phone == null || phone.trim().isEmpty()) {
            throw new ApiException("请输入手机号");
        }
        if (password == null || password.trim().length() <= 5) {
            throw new ApiException("密码长度需大于5位");
        }
        String id = phone.trim();
        if (account(id) != null) {
            throw new ApiException("该手机号已注册");
        }
        Account account = new Account(id, id, password, referralCode, openid);
        accounts.put(id, account);
        return account;
    }

    /** The account with this user id or bound phone number, or null. */
    synchronized Account account(String useridOrPhone) {
        if (useridOrPhone == null || useridOrPhone.trim().isEmpty()) {
            return null;
        }
        String key = useridOrPhone.trim();
        Account account = accounts.get(key);
        if (account != null) {
            return account;
        }
        for (Account a : accounts.values()) {
            if (key.equals(a.phone())) {
                return a;
            }
        }
        return null;
    }

    /** Like account(), but refuses an unknown user with "用户不存在". */
    Account require(String useridOrPhone) throws ApiException {
        Account account = account(useridOrPhone);
        if (account == null) {
            throw new ApiException("用户不存在");
        }
        return account;
    }

    synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    /** The accounts bound to a company, oldest first. */
    synchronized List<Account> accountsOf(String companyId) {
        List<Account> list = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (companyId != null && companyId.equals(a.companyId())) {
                list.add(a);
            }
        }
        return list;
    }

    synchronized void remove(Account account) {
        accounts.remove(account.userid());
        account.clearTokens();
    }

    /** Binds another phone number; a number can belong to one account only. */
    synchronized void changePhone(Account account, String phone) throws ApiException {
        if (phone == null || phone.trim().isEmpty()) {
            throw new ApiException("请输入手机号");
        }
        Account other = account(phone.trim());
        if (other != null && other != account) {
            throw new ApiException("该手机号已被其他账号使用");
        }
        account.setPhone(phone.trim());
    }

    synchronized Company company(String companyId) {
        return companyId == null ? null : companies.get(companyId.trim());
    }

    /** The company with this id, created with the given name if it does not exist yet. */
    synchronized Company addCompany(String companyId, String name) throws ApiException {
        if (companyId == null || companyId.trim().isEmpty() || NO_COMPANY.equals(companyId.trim())) {
            throw new ApiException("请输入企业ID");
        }
        String id = companyId.trim();
        Company company = companies.get(id);
        if (company == null) {
            company = new Company(id, name == null || name.trim().isEmpty() ? "企业" + id : name.trim());
            companies.put(id, company);
        }
        return company;
    }

    /** Forgets all accounts and companies (route test/reset). */
    synchronized void reset() {
        accounts.clear();
        companies.clear();
    }

    static final class Account {
        private final String userid;
        private final LocalDateTime registeredAt = LocalDateTime.now();
        private final String referralCode;
        private final Set<String> tokens = new LinkedHashSet<>();
        private String phone;
        private String password;
        private String name;
        private String companyId = NO_COMPANY;
        private String openid;
        private LocalDateTime paidUntil;

        Account(String userid, String phone, String password, String referralCode, String openid) {
            this.userid = userid;
            this.phone = phone;
            this.password = password;
            this.name = phone;
            this.referralCode = referralCode == null ? "" : referralCode;
            this.openid = openid;
        }

        String userid() {
            return userid;
        }

        synchronized String phone() {
            return phone;
        }

        synchronized void setPhone(String phone) {
            this.phone = phone;
        }

        synchronized String name() {
            return name;
        }

        String referralCode() {
            return referralCode;
        }

        LocalDateTime registeredAt() {
            return registeredAt;
        }

        synchronized boolean checkPassword(String password) {
            return password != null && password.equals(this.password);
        }

        /** Sets a new password and ends every session (all tokens become invalid). */
        synchronized void setPassword(String password) throws ApiException {
            if (password == null || password.trim().length() <= 5) {
                throw new ApiException("密码长度需大于5位");
            }
            this.password = password;
            tokens.clear();
        }

        /** Issues a new login token. */
        synchronized String newToken() {
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.add(token);
            return token;
        }

        synchronized boolean hasToken(String token) {
            return token != null && tokens.contains(token);
        }

        synchronized void clearTokens() {
            tokens.clear();
        }

        synchronized String companyId() {
            return companyId;
        }

        synchronized boolean hasCompany() {
            return companyId != null && !companyId.isEmpty() && !NO_COMPANY.equals(companyId);
        }

        synchronized void setCompanyId(String companyId) {
            this.companyId = companyId == null || companyId.isEmpty() ? NO_COMPANY : companyId;
        }

        synchronized String openid() {
            return openid;
        }

        synchronized void setOpenid(String openid) {
            if (openid != null && !openid.isEmpty()) {
                this.openid = openid;
            }
        }

        /** The paid-until date, or null while the account has never been paid for. */
        synchronized LocalDateTime paidUntil() {
            return paidUntil;
        }

        synchronized void setPaidUntil(LocalDateTime paidUntil) {
            this.paidUntil = paidUntil;
        }

        /** Extends the paid period by some months, from its end or from now if it has run out. */
        synchronized LocalDateTime extendByMonths(int months) {
            LocalDateTime now = LocalDateTime.now();
            LocalDateTime from = paidUntil != null && paidUntil.isAfter(now) ? paidUntil : now;
            paidUntil = from.plusMonths(months).withNano(0);
            return paidUntil;
        }

        synchronized boolean isPaid() {
            return paidUntil != null && paidUntil.isAfter(LocalDateTime.now());
        }

        /**
         * The expiry the app shows and checks: the paid-until date, or for an account never paid
         * for the end of the day before registration (always in the past).
         */
        synchronized String dueTime() {
            LocalDateTime due = paidUntil != null ? paidUntil
                    : registeredAt.toLocalDate().minusDays(1).atTime(23, 59, 59);
            return due.format(TIME);
        }
    }

    static final class Company {
        private final String id;
        private final String name;

        Company(String id, String name) {
            this.id = id;
            this.name = name;
        }

        String id() {
            return id;
        }

        String name() {
            return name;
        }

        /** The WeCom corp id of the company's self-built app. */
        String appId() {
            return "ww" + String.format("%016x", (long) id.hashCode() & 0xffffffffL);
        }

        /** The WeCom agent id of that app. */
        String agentId() {
            return String.valueOf(1000000 + Math.floorMod(id.hashCode(), 900000));
        }

        /** The URL scheme WeCom calls back with (wwauth + corp id + agent id). */
        String schema() {
            return "wwauth" + appId() + agentId();
        }
    }
}
