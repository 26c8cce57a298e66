// Stand-in for the app's backend server, which can't be had: a business error, answered as
// {"code":<code>,"message":<message>,"status":false} (no "data": a JSON null there fails the app's Gson parse).
package backend;

final class ApiException extends Exception {

    /** The code for an ordinary refusal; the app shows the message (401-404 and 500 it hides). */
    static final int FAIL = 1;

    private final int code;

    ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    /** A refusal with code 1, whose message the app shows as it is. */
    ApiException(String message) {
        this(FAIL, message);
    }

    int code() {
        return code;
    }
}
