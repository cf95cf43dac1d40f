/*
 * Serializable, so choices can be put in a Bundle or Intent extra; only the constructor sets id
 * and name.
 */
package mo.gov.marine.basiclib.widget.dialog.dto;

import java.io.Serializable;

/**
 * One choice of a SelectionDialog: an id to match on and the name shown.
 */
public class SelectionInfo implements Serializable {

    private String id;
    private String name;

    public SelectionInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
