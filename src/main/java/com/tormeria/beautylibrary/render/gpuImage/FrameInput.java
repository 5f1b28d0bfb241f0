package com.tormeria.beautylibrary.render.gpuImage;

/** A stage of the render pipeline that draws the frames of its source. */
public interface FrameInput {
    void onSizeChanged(int width, int height);

    void setSource(GpuImageFilter source);

    void drawFrame();
}
