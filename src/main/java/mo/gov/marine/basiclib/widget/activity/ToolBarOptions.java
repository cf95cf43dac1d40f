package mo.gov.marine.basiclib.widget.activity;

/**
 * What BaseActivity.initToolBar puts in the included toolbar; an image of 0 is not shown.
 */
public class ToolBarOptions {
    public String titleStr;
    public int leftImg;
    public int rightImg;
}
