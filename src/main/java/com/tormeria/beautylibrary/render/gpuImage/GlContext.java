package com.tormeria.beautylibrary.render.gpuImage;

/** The GL context that a pipeline's stages render in (they run on its thread). */
public class GlContext {
}
