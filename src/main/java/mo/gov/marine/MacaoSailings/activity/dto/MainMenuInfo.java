/*
 * An immutable holder for a menu entry's label, optional icon resource and jump target. The values
 * are set once in a constructor and only read afterwards.
 */
package mo.gov.marine.MacaoSailings.activity.dto;

/**
 * One entry of the home grid or the side menu. jumpURL is what RouteSkipHelper.skipToActivity
 * receives: a route key or a web address.
 */
public class MainMenuInfo {

    private int icon;
    private String name;
    private String jumpURL;

    /**
     * Side-menu entries have no icon.
     */
    public MainMenuInfo(String name, String jumpURL) {
        // icon stays 0 here, and getIcon returns that 0 for side-menu entries.
        this.name = name;
        this.jumpURL = jumpURL;
    }

    public MainMenuInfo(int icon, String name, String jumpURL) {
        this.icon = icon;
        this.name = name;
        this.jumpURL = jumpURL;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getJumpURL() {
        return jumpURL;
    }
}
