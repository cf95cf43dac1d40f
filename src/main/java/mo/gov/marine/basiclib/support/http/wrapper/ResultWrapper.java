/*
 * Pairs a status code with optional data and a message. The constructor fixes the code and data,
 * and only the message can change later; the two-argument constructor leaves data null.
 */
package mo.gov.marine.basiclib.support.http.wrapper;

/**
 * A view model's answer to its screen: a ResultStatus code, the data on success, and a message.
 */
public class ResultWrapper<T> {

    private int code;
    private T data;
    private String msg;

    public ResultWrapper(int code, String msg) {
        this(code, null, msg);
    }

    public ResultWrapper(int code, T data, String msg) {
        this.code = code;
        this.data = data;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
