package com.tormeria.beautylibrary.render.gpuImage;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** Buffers and coordinates of the full-screen quad that the passes draw. */
public class GpuImageUtils {

    /** Texture orientation of the source relative to the output. */
    public enum Rotation {
        kMHGPUImageNoRotation,
        kMHGPUImageRotateLeft,
        kMHGPUImageRotateRight,
        kMHGPUImageRotate180
    }

    /** The quad as a triangle strip: bottom left, bottom right, top left, top right. */
    public static final float[] CUBE_VERTICES = {
            -1f, -1f,
            1f, -1f,
            -1f, 1f,
            1f, 1f,
    };

    private static final float[] NO_ROTATION = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
    private static final float[] ROTATE_LEFT = {0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f};
    private static final float[] ROTATE_RIGHT = {1f, 0f, 1f, 1f, 0f, 0f, 0f, 1f};
    private static final float[] ROTATE_180 = {1f, 1f, 0f, 1f, 1f, 0f, 0f, 0f};

    /** A direct buffer in native order holding the values, ready for glVertexAttribPointer. */
    public static FloatBuffer createFloatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /** The texture coordinates that match CUBE_VERTICES for the rotation. */
    public static float[] getTextureCoordinates(Rotation rotation) {
        switch (rotation) {
            case kMHGPUImageRotateLeft:
                return ROTATE_LEFT;
            case kMHGPUImageRotateRight:
                return ROTATE_RIGHT;
            case kMHGPUImageRotate180:
                return ROTATE_180;
            default:
                return NO_ROTATION;
        }
    }
}
