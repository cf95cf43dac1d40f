/*
 * Exception that carries an int code and its own message field. getMessage returns that field, not
 * the cause's message, so it stays null until setMessage is called or Gson fills it.
 */
package mo.gov.marine.basiclib.support.http.error;

/**
 * A failed request as the callbacks see it: an ExceptionHandle.ERROR code and a message. Also read
 * by Gson from a JSON error body ({"code": ..., "message": ...}).
 */
public class ResponseThrowable extends Exception {

    private int code;
    private String message;

    public ResponseThrowable(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
