// Stand-in for the app's backend server, which can't be had: the knowledge base. Articles are
// paged and searched by keyword (title or text), read one by id (which counts a view), and marked
// 有效/无效 by the reader. Seeded from stubs/backend/knowledge.json (or the file named by the
// system property backend.knowledge); tests add, clear and read articles with test/knowledge/add,
// test/knowledge/clear and test/knowledge/list.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class KnowledgeModule implements Module {

    /** A system property naming the seed file, instead of stubs/backend/knowledge.json. */
    static final String SEED_PROPERTY = "backend.knowledge";
    private static final String SEED_PATH = "stubs" + File.separator + "backend" + File.separator + "knowledge.json";
    private static final int DEFAULT_ROWS = 10;

    private final List<Article> articles = new ArrayList<>();
    private int nextId = 1;

    KnowledgeModule() {
        load();
    }

    @Override
    public void register(Router router) {
        router.add("api/knowledgeBase/getKnowledgeBasePage", this::page);
        router.add("api/knowledgeBase/getKnowledgeBaseById/{id}", this::byId);
        router.add("api/knowledgeBase/SetValid/{id}", call -> feedback(call, true));
        router.add("api/knowledgeBase/SetInvalid/{id}", call -> feedback(call, false));
        router.add("test/knowledge/add", this::add);
        router.add("test/knowledge/clear", call -> {
            synchronized (this) {
                articles.clear();
            }
            return "ok";
        });
        router.add("test/knowledge/list", this::list);
    }

    /** Back to the seed articles. */
    @Override
    public synchronized void reset() {
        articles.clear();
        nextId = 1;
        load();
    }

    /**
     * Body: page (from 1), rows (default 10), keyword (or title; "" for all). Answers
     * {"total","rows"}, newest first.
     */
    private synchronized Object page(Call call) {
        int page = Math.max(1, intParam(call.first("page", "pageNumber", "pageNum"), 1));
        int rows = intParam(call.first("rows", "size", "pageSize"), DEFAULT_ROWS);
        if (rows <= 0) {
            rows = DEFAULT_ROWS;
        }
        String keyword = call.first("keyword", "title", "key");
        String needle = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        List<Article> found = new ArrayList<>();
        for (Article article : articles) {
            if (needle.isEmpty() || article.title.toLowerCase(Locale.ROOT).contains(needle)
                    || plainText(article.content).toLowerCase(Locale.ROOT).contains(needle)) {
                found.add(article);
            }
        }
        found.sort(Comparator.comparing((Article a) -> a.createTime).thenComparingInt(a -> a.id).reversed());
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

    /** Path: getKnowledgeBaseById/{id}. Counts a view and answers the article. */
    private synchronized Object byId(Call call) throws ApiException {
        Article article = require(call);
        article.viewCount++;
        return article.toJson();
    }

    /** Path: SetValid/{id} or SetInvalid/{id}, no body. */
    private synchronized Object feedback(Call call, boolean valid) throws ApiException {
        Article article = require(call);
        if (valid) {
            article.validCount++;
        } else {
            article.invalidCount++;
        }
        return "反馈成功";
    }

    /**
     * Test route. Body: title, content, optional id, create_time, view_count; or "list", an array
     * of such objects. Answers the stored articles.
     */
    private synchronized Object add(Call call) throws ApiException {
        JsonArray added = new JsonArray();
        JsonElement list = call.body().get("list");
        if (list != null && list.isJsonArray()) {
            for (JsonElement element : list.getAsJsonArray()) {
                if (element.isJsonObject()) {
                    added.add(put(element.getAsJsonObject()).toJson());
                }
            }
        } else {
            if (call.first("title") == null) {
                throw new ApiException("title is required");
            }
            JsonObject item = call.body().deepCopy();
            item.addProperty("title", call.first("title"));
            if (!item.has("content")) {
                String content = call.param("content");
                item.addProperty("content", content == null ? "" : content);
            }
            added.add(put(item).toJson());
        }
        return added;
    }

    /** Test route. Every article with its view and feedback counts. */
    private synchronized Object list(Call call) {
        JsonArray array = new JsonArray();
        for (Article article : articles) {
            JsonObject json = article.toJson();
            json.addProperty("valid_count", article.validCount);
            json.addProperty("invalid_count", article.invalidCount);
            array.add(json);
        }
        return array;
    }

    private Article require(Call call) throws ApiException {
        String raw = call.first("id");
        int id;
        try {
            id = Integer.parseInt(raw == null ? "" : raw.trim());
        } catch (NumberFormatException e) {
            throw new ApiException("知识库编号不正确");
        }
        for (Article article : articles) {
            if (article.id == id) {
                return article;
            }
        }
        throw new ApiException("知识库内容不存在");
    }

    /** Stores an article from JSON; an id that is missing or already used gets the next free one. */
    private Article put(JsonObject json) {
        Article article = new Article();
        int id = json.has("id") ? intParam(text(json, "id"), 0) : 0;
        boolean used = false;
        for (Article a : articles) {
            if (a.id == id) {
                used = true;
                break;
            }
        }
        article.id = id > 0 && !used ? id : nextId;
        nextId = Math.max(nextId, article.id + 1);
        article.title = text(json, "title");
        article.content = text(json, "content");
        String created = text(json, "create_time");
        article.createTime = created.isEmpty() ? Store.now() : created;
        article.viewCount = intParam(text(json, "view_count"), 0);
        articles.add(article);
        return article;
    }

    /** Reads the seed file, if one is found; a broken file leaves the knowledge base empty. */
    private void load() {
        File file = seedFile();
        if (file == null) {
            return;
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            JsonElement root = JsonParser.parseString(text);
            JsonArray array = root.isJsonArray() ? root.getAsJsonArray()
                    : root.isJsonObject() && root.getAsJsonObject().has("rows")
                    ? root.getAsJsonObject().getAsJsonArray("rows") : new JsonArray();
            for (JsonElement element : array) {
                if (element.isJsonObject()) {
                    put(element.getAsJsonObject());
                }
            }
        } catch (Exception e) {
            System.err.println("backend: can't read " + file + ": " + e);
        }
    }

    /**
     * The seed file: the system property's file, else stubs/backend/knowledge.json found from the
     * working directory or from where these classes were loaded, going up the folders.
     */
    private static File seedFile() {
        String named = System.getProperty(SEED_PROPERTY);
        if (named != null && new File(named).isFile()) {
            return new File(named);
        }
        File found = findUp(new File(System.getProperty("user.dir", ".")));
        if (found != null) {
            return found;
        }
        try {
            URL location = KnowledgeModule.class.getProtectionDomain().getCodeSource().getLocation();
            return findUp(new File(location.toURI()));
        } catch (Exception e) {
            return null;
        }
    }

    private static File findUp(File dir) {
        for (File d = dir == null ? null : dir.getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File candidate = new File(d, SEED_PATH);
            if (candidate.isFile()) {
                return candidate;
            }
        }
        return null;
    }

    private static String plainText(String html) {
        return html == null ? "" : html.replaceAll("<[^>]*>", "");
    }

    private static String text(JsonObject json, String key) {
        JsonElement element = json.get(key);
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private static int intParam(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static final class Article {
        int id;
        String title = "";
        String content = "";
        String createTime = "";
        int viewCount;
        int validCount;
        int invalidCount;

        /** The app's KnowledgeBase: id, title, content, create_time, view_count. */
        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("id", id);
            json.addProperty("title", title);
            json.addProperty("content", content);
            json.addProperty("create_time", createTime);
            json.addProperty("view_count", viewCount);
            return json;
        }
    }
}
