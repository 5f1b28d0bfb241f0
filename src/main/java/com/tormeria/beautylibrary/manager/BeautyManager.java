/*
 * Keeps one eagerly built instance whose getters hand out two fixed GLSL sources. The vertex
 * shader passes each position through unchanged and forwards the xy of its texture coordinate. The
 * fragment shader samples inputImageTexture at that coordinate, so the pass copies the texture
 * with no change of color.
 */
package com.tormeria.beautylibrary.manager;

/**
 * The beauty pipeline's shaders: a pass that draws inputImageTexture over the quad given by
 * position and inputTextureCoordinate.
 */
public class BeautyManager {
    private static final BeautyManager INSTANCE = new BeautyManager();

    /**
     * A program built from these must feed its attributes and sampler by these exact names.
     */
    private static final String VERTEX_SHADER = ""
            + "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}";

    private static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}";

    public static BeautyManager getInstance() {
        return INSTANCE;
    }

    public String getVertexShader() {
        return VERTEX_SHADER;
    }

    public String getFragmentShader() {
        return FRAGMENT_SHADER;
    }
}
