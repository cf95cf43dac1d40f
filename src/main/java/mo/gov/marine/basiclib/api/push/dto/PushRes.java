/*
 * Gson fills these private fields by reflection. A key missing from the JSON leaves its field
 * null, so both getters may return null.
 */
package mo.gov.marine.basiclib.api.push.dto;

/**
 * Answer of the push registration, read by Gson: action is "true" when the server accepted it,
 * msg is the text shown to the user otherwise.
 */
public class PushRes {

    private String action;
    private String msg;

    public String getAction() {
        return action;
    }

    public String getMsg() {
        return msg;
    }
}
