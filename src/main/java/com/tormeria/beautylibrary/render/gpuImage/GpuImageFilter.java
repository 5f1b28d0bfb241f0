package com.tormeria.beautylibrary.render.gpuImage;

/** A filter of the pipeline; the next stage reads its result from outputTextures. */
public class GpuImageFilter {
    public int[] outputTextures = new int[1];
}
