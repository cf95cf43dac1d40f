/*
 * Holds an image address and a rectangle and flattens them into a Parcel so they can pass between
 * screens.
 */
package mo.gov.marine.basiclib.widget.ycjiang;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One photo for the preview: its address and the thumbnail's on-screen bounds.
 */
public class ThumbViewInfo implements IThumbViewInfo {

    private final String url;
    private final Rect bounds;

    public ThumbViewInfo(String url, Rect bounds) {
        this.url = url;
        this.bounds = bounds;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, string then rectangle, must match the read order in createFromParcel.
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
    }

    public static final Parcelable.Creator<ThumbViewInfo> CREATOR = new Parcelable.Creator<ThumbViewInfo>() {
        @Override
        public ThumbViewInfo createFromParcel(Parcel source) {
            // Rect's class loader is passed so the nested Parcelable can be rebuilt.
            return new ThumbViewInfo(source.readString(), source.readParcelable(Rect.class.getClassLoader()));
        }

        @Override
        public ThumbViewInfo[] newArray(int size) {
            return new ThumbViewInfo[size];
        }
    };
}
