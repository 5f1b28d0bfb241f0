// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAVideoEntity (not served by any registry):
// a decoded animation, here only its frame count and frame rate (see SVGAParser for the format).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final int frames;
    private final int FPS;

    SVGAVideoEntity(int frames, int fps) {
        this.frames = frames;
        this.FPS = fps;
    }

    public int getFrames() {
        return frames;
    }

    public int getFPS() {
        return FPS;
    }
}
