// Stand-in for the analytics library's entry point (shrunk name "e"): its server can't be had, so the
// trackers it gives log their hits instead of sending them.
package com.google.android.gms.a;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class e {

    private final Context context;

    private e(Context context) {
        this.context = context;
    }

    /**
     * Returns a new e on every call, unlike GoogleAnalytics.getInstance, which always hands back
     * one shared instance.
     */
    public static e a(Context context) {
        return new e(context);
    }

    /** A tracker set up from an xml resource: a string named ga_trackingId holds the tracking id. */
    public p a(int configResId) {
        String trackingId = null;
        XmlResourceParser parser = context.getResources().getXml(configResId);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only the ga_trackingId string is read. Other tracker settings such as
                // ga_autoActivityTracking or ga_sampleFrequency are ignored here, though the real
                // library honours them. If the string is absent, the tracker gets a null id.
                if (event == XmlPullParser.START_TAG && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText();
                }
            }
        } catch (XmlPullParserException | IOException ex) {
            throw new IllegalArgumentException("unreadable tracker settings", ex);
        } finally {
            parser.close();
        }
        return new p(trackingId);
    }
}
