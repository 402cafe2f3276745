// Stand-in for SVGAPlayer (not served): takes the stream and completes with an empty animation.
package com.opensource.svgaplayer;

import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {
    private static final SVGAParser SHARED = new SVGAParser();

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static SVGAParser shareParser() {
        return SHARED;
    }

    /**
     * The stream is never read; SVGAPlayer decodes it asynchronously.
     */
    public void decodeFromInputStream(InputStream input, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        try {
            if (closeInputStream) {
                input.close();
            }
            callback.onComplete(new SVGAVideoEntity());
        } catch (IOException e) {
            callback.onError();
        }
    }
}
