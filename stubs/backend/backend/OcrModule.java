// Stand-in for the OCR service the app calls (Baidu AI's text recognition), which can't be had:
// the token API (oauth/2.0/token) and the text recognition API (rest/2.0/ocr/v1/accurate_basic,
// general_basic), answered without the app's envelope in the JSON the service uses. The
// recognition is real: the image goes through the tesseract command (Debian's tesseract-ocr).
// Test route test/ocr/tokens counts the tokens handed out.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

final class OcrModule implements Module {

    /** How long a token lives, in seconds (30 days, as the real service says). */
    private static final long EXPIRES_IN = 2592000L;
    /** The largest image accepted, as the real service: 10 MB once decoded. */
    private static final int MAX_IMAGE_BYTES = 10 * 1024 * 1024;
    private static final long OCR_TIMEOUT_SECONDS = 60;

    private static final SecureRandom RANDOM = new SecureRandom();
    /** tesseract's language argument, worked out once: Chinese as well when its data is installed. */
    private static volatile String languages;

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    @Override
    public void register(Router router) {
        router.add("oauth/2.0/token", this::token);
        router.add("rest/2.0/ocr/v1/accurate_basic", this::recognize);
        router.add("rest/2.0/ocr/v1/general_basic", this::recognize);
        router.add("test/ocr/tokens", call -> tokens.size());
    }

    @Override
    public void reset() {
        tokens.clear();
    }

    /**
     * Form: grant_type=client_credentials, client_id, client_secret. Any key pair is taken (this
     * replacement has no accounts, and the app sends "null" while the settings carry no keys); a
     * missing one or another grant type is refused the way the service does, with "error" and
     * "error_description".
     */
    private Object token(Call call) {
        String grantType = call.first("grant_type");
        if (!"client_credentials".equals(grantType)) {
            return tokenError("unsupported_grant_type", "The authorization grant type is not supported");
        }
        String clientId = call.first("client_id");
        String clientSecret = call.first("client_secret");
        if (clientId == null) {
            return tokenError("invalid_client", "unknown client id");
        }
        if (clientSecret == null) {
            return tokenError("invalid_client", "Client authentication failed");
        }
        String token = "24." + hex(16) + "." + EXPIRES_IN + "." + (System.currentTimeMillis() / 1000) + "."
                + (100000 + RANDOM.nextInt(900000)) + "-" + (10000000 + RANDOM.nextInt(90000000));
        tokens.add(token);
        JsonObject json = new JsonObject();
        json.addProperty("refresh_token", "25." + hex(16));
        json.addProperty("expires_in", EXPIRES_IN);
        json.addProperty("scope", "public brain_all_scope brain_ocr_accurate_basic");
        json.addProperty("session_key", hex(16));
        json.addProperty("access_token", token);
        json.addProperty("session_secret", hex(16));
        return raw(200, json);
    }

    /**
     * Query access_token; form image (base64, URL-encoded). Answers log_id, words_result_num and
     * words_result, one {"words"} a text line, or error_code and error_msg.
     */
    private Object recognize(Call call) {
        String token = call.param("access_token");
        if (token == null || !tokens.contains(token)) {
            return ocrError(110, "Access token invalid or no longer valid");
        }
        String image = call.param("image");
        if (image == null) {
            return ocrError(216101, "param image not exist");
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(image.trim());
        } catch (IllegalArgumentException e) {
            return ocrError(216201, "image format error");
        }
        if (bytes.length == 0) {
            return ocrError(216200, "empty image");
        }
        if (bytes.length > MAX_IMAGE_BYTES) {
            return ocrError(216202, "image size error");
        }
        if (!isImage(bytes)) {
            return ocrError(216201, "image format error");
        }
        List<String> lines;
        try {
            lines = recognizeLines(bytes);
        } catch (IOException e) {
            return ocrError(282000, "internal error: " + e.getMessage());
        }
        JsonArray words = new JsonArray();
        for (String line : lines) {
            JsonObject item = new JsonObject();
            item.addProperty("words", line);
            words.add(item);
        }
        JsonObject json = new JsonObject();
        json.addProperty("log_id", Math.abs(RANDOM.nextLong() % 10_000_000_000_000_000L));
        json.addProperty("words_result_num", words.size());
        json.add("words_result", words);
        return raw(200, json);
    }

    /** The text of an image (PNG, JPEG, BMP, TIFF, GIF), one entry a non-blank line, by tesseract. */
    static List<String> recognizeLines(byte[] image) throws IOException {
        File input = File.createTempFile("ocr", ".img");
        try {
            Files.write(input.toPath(), image);
            Process process;
            try {
                ProcessBuilder builder = new ProcessBuilder("tesseract", input.getAbsolutePath(), "stdout",
                        "-l", languages())
                        .redirectError(ProcessBuilder.Redirect.DISCARD);
                // One thread: tesseract's OpenMP threads spin against each other on a busy machine
                // (seconds instead of a tenth of one for a small image).
                builder.environment().put("OMP_THREAD_LIMIT", "1");
                process = builder.start();
            } catch (IOException e) {
                throw new IOException("tesseract is not installed (apt-get install tesseract-ocr tesseract-ocr-eng)", e);
            }
            String text;
            try (InputStream in = process.getInputStream()) {
                text = new String(readAll(in), StandardCharsets.UTF_8);
            }
            try {
                if (!process.waitFor(OCR_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                    process.destroyForcibly();
                    throw new IOException("tesseract timed out");
                }
            } catch (InterruptedException e) {
                process.destroyForcibly();
                Thread.currentThread().interrupt();
                throw new IOException("interrupted");
            }
            if (process.exitValue() != 0) {
                throw new IOException("tesseract could not read the image");
            }
            List<String> lines = new ArrayList<>();
            for (String line : text.split("\\r?\\n")) {
                String trimmed = line.replace('\f', ' ').trim();
                if (!trimmed.isEmpty()) {
                    lines.add(trimmed);
                }
            }
            return lines;
        } finally {
            Files.deleteIfExists(input.toPath());
        }
    }

    static boolean isImage(byte[] b) {
        boolean png = b.length >= 4 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
        boolean jpeg = b.length >= 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && (b[2] & 0xff) == 0xff;
        boolean bmp = b.length >= 2 && b[0] == 'B' && b[1] == 'M';
        boolean gif = b.length >= 4 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8';
        boolean tiff = b.length >= 4 && ((b[0] == 'I' && b[1] == 'I' && b[2] == 42 && b[3] == 0)
                || (b[0] == 'M' && b[1] == 'M' && b[2] == 0 && b[3] == 42));
        return png || jpeg || bmp || gif || tiff;
    }

    /** "chi_sim+eng" when tesseract has the Chinese data, else "eng". */
    private static String languages() {
        String langs = languages;
        if (langs != null) {
            return langs;
        }
        langs = "eng";
        try {
            Process process = new ProcessBuilder("tesseract", "--list-langs").redirectErrorStream(true).start();
            String list;
            try (InputStream in = process.getInputStream()) {
                list = new String(readAll(in), StandardCharsets.UTF_8);
            }
            process.waitFor(10, TimeUnit.SECONDS);
            if (list.contains("\nchi_sim")) {
                langs = "chi_sim+eng";
            }
        } catch (IOException e) {
            return langs; // not installed: recognizeLines says so
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        languages = langs;
        return langs;
    }

    private static Call.Raw tokenError(String error, String description) {
        JsonObject json = new JsonObject();
        json.addProperty("error", error);
        json.addProperty("error_description", description);
        return raw(401, json);
    }

    private static Call.Raw ocrError(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("error_code", code);
        json.addProperty("error_msg", message);
        return raw(200, json);
    }

    private static Call.Raw raw(int status, JsonObject json) {
        return new Call.Raw(status, "application/json; charset=utf-8",
                Backend.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x & 0xff));
        }
        return s.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
