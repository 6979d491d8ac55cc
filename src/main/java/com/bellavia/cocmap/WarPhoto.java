/*
 * A value object pairing an image address with a title, sent between Android components inside an
 * Intent through Parcelable. writeToParcel writes the address and then the title, and the Parcel
 * constructor reads them back in that same order, so CREATOR can rebuild an equal copy on the
 * receiving side. getWarPhotos builds a fixed list of 35 entries whose titles are their 1-based
 * positions written as strings.
 */
package com.bellavia.cocmap;

import android.os.Parcel;
import android.os.Parcelable;

public class WarPhoto implements Parcelable {
    /**
     * Address of the image that the viewer loads. It may be null, because Parcel.writeString and
     * readString both carry null through unchanged.
     */
    private String mUrl;
    private String  mTitle;

    @SuppressWarnings("UnusedDeclaration")
    public static final Creator<WarPhoto> CREATOR = new Creator<WarPhoto>() {
        @Override public WarPhoto createFromParcel(Parcel source) {
            return new WarPhoto(source);
        }

        @Override public WarPhoto[] newArray(int size) {
            return new WarPhoto[size];
        }
    };

    public WarPhoto(String url, String title) {
        mUrl = url;
        mTitle = title;
    }

    /**
     * The reads must mirror the write order in writeToParcel; swapping them would put the title
     * into mUrl.
     */
    protected WarPhoto(Parcel in) {
        mUrl = in.readString();
        mTitle = in.readString();
    }


    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUrl);
        dest.writeString(mTitle);
    }

    /**
     * Zero means the flattened contents hold no file descriptors, which holds here because only
     * two strings are written.
     */
    @Override public int describeContents() {
        return 0;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String  title) {
        mTitle = title;
    }

    /**
     * A new array and new objects are built on every call, so changes made through the setters
     * never carry over to later calls. Titles equal index plus one; for example, element 0 has
     * title "1" and element 34 has title "35".
     */
    public static WarPhoto[] getWarPhotos() {
        return new WarPhoto[]{
                new WarPhoto("http://i.imgur.com/m6nOIve.jpg", "1"),
                new WarPhoto("http://i.imgur.com/pePH3TN.jpg", "2"),
                new WarPhoto("http://i.imgur.com/fhAeeIE.jpg", "3"),
                new WarPhoto("http://i.imgur.com/cbBWJ92.jpg", "4"),
                new WarPhoto("http://i.imgur.com/RUuZMZ0.jpg", "5"),
                new WarPhoto("http://i.imgur.com/jGKYvfp.jpg", "6"),
                new WarPhoto("http://i.imgur.com/L8QIQse.jpg", "7"),
                new WarPhoto("http://i.imgur.com/1tCPKYQ.jpg", "8"),
                new WarPhoto("http://i.imgur.com/4mq1HNa.jpg", "9"),
                new WarPhoto("http://i.imgur.com/HTQKbDF.jpg", "10"),
                new WarPhoto("http://i.imgur.com/hUs07HZ.jpg", "11"),
                new WarPhoto("http://i.imgur.com/3KQQ4Tb.jpg", "12"),
                new WarPhoto("http://i.imgur.com/XSTUI6V.jpg", "13"),
                new WarPhoto("http://i.imgur.com/6BOejW7.jpg", "14"),
                new WarPhoto("http://i.imgur.com/52zOfPe.jpg", "15"),
                new WarPhoto("http://i.imgur.com/4zf7GPf.jpg", "16"),
                new WarPhoto("http://i.imgur.com/3P1B9EP.jpg", "17"),
                new WarPhoto("http://i.imgur.com/88cqLBG.jpg", "18"),
                new WarPhoto("http://i.imgur.com/oynhozm.jpg", "19"),
                new WarPhoto("http://i.imgur.com/aHFcBXf.jpg", "20"),
                new WarPhoto("http://i.imgur.com/i8TpqNo.jpg", "21"),
                new WarPhoto("http://i.imgur.com/EyivY35.jpg", "22"),
                new WarPhoto("http://i.imgur.com/7TxQaIG.jpg", "23"),
                new WarPhoto("http://i.imgur.com/3cU54F2.jpg", "24"),
                new WarPhoto("http://i.imgur.com/2EM6gZj.jpg", "25"),
                new WarPhoto("http://i.imgur.com/hDqjglJ.jpg", "26"),
                new WarPhoto("http://i.imgur.com/wZkpUp6.jpg", "27"),
                new WarPhoto("http://i.imgur.com/dPpBl1s.jpg", "28"),
                new WarPhoto("http://i.imgur.com/6xDteSF.jpg", "29"),
                new WarPhoto("http://i.imgur.com/kLTr35v.jpg", "30"),
                new WarPhoto("http://i.imgur.com/wlyMtEf.jpg", "31"),
                new WarPhoto("http://i.imgur.com/Q1Xgs3K.jpg", "32"),
                new WarPhoto("http://i.imgur.com/gCFYU5S.jpg", "33"),
                new WarPhoto("http://i.imgur.com/Mo4SOmr.jpg", "34"),
                new WarPhoto("http://i.imgur.com/O5dLimF.jpg", "35")

        };
    }
}
