/*
 * Draws the output texture of a source GpuImageFilter into an offscreen framebuffer as one
 * textured quad, using the vertex and fragment shaders supplied by BeautyManager. The constructor
 * links the program and caches its attribute and uniform locations. One of the init methods must
 * then set the target size and create the framebuffer, and setSource must supply the filter,
 * before drawFrame runs. drawFrame derives texture coordinates from the current rotation and hands
 * them to renderWithBuffers, which resets the GL bindings afterwards. releaseFramebuffer frees the
 * program and the framebuffer, and every GL call needs the caller's context to be current on the
 * calling thread.
 */
package com.tormeria.beautylibrary.render.gpuImage.inputOutput;

import android.opengl.GLES20;

import com.tormeria.beautylibrary.manager.BeautyManager;
import com.tormeria.beautylibrary.render.gpuImage.FrameInput;
import com.tormeria.beautylibrary.render.gpuImage.GlContext;
import com.tormeria.beautylibrary.render.gpuImage.GlProgram;
import com.tormeria.beautylibrary.render.gpuImage.GpuImageFilter;
import com.tormeria.beautylibrary.render.gpuImage.GpuImageUtils;
import com.tormeria.beautylibrary.render.gpuImage.GpuImageUtils.Rotation;

import java.nio.Buffer;

import static android.opengl.GLES20.*;

public class FramebufferRenderer implements FrameInput {

    private Buffer vertexBuffer = GpuImageUtils.createFloatBuffer(GpuImageUtils.CUBE_VERTICES);
    private Rotation rotation = Rotation.kMHGPUImageNoRotation;
    private GlContext context;
    /**
     * Holds one framebuffer name, where 0 means none yet, so the init methods generate it only
     * once and releaseFramebuffer resets it.
     */
    private int[] framebuffer = new int[1];

    public int[] textures = new int[1];
    protected int width, height;
    protected GpuImageFilter source;
    protected GlProgram program;
    protected int positionAttrib,textureCoordAttrib;
    protected int inputTextureUniform;

    public FramebufferRenderer(GlContext context) {
        this.context = context;
        this.program=new GlProgram(BeautyManager.getInstance().getVertexShader(), BeautyManager.getInstance().getFragmentShader());
        program.link();

        // These names must match the attributes and uniform declared in the shaders returned by
        // BeautyManager.
        positionAttrib = program.getAttribLocation("position");
        textureCoordAttrib = program.getAttribLocation("inputTextureCoordinate");
        inputTextureUniform = program.getUniformLocation("inputImageTexture");

        program.use();
    }

    /**
     * Size comes only from the init methods, and this callback leaves width and height unchanged.
     */
    @Override
    public void onSizeChanged(int width, int height) {

    }

    protected void renderWithBuffers(final Buffer vertexBuffer, final Buffer textureBuffer) {
        program.use();

        glBindFramebuffer(GL_FRAMEBUFFER, framebuffer[0]);
        // If no init method has run, width and height are still 0 and the viewport is empty.
        glViewport(0, 0, width, height);
        glClearColor(0, 0, 0, 0);
        glClear(GL_COLOR_BUFFER_BIT);
        // Texture unit 2 is used, so the sampler uniform is set to 2 to match.
        glActiveTexture(GL_TEXTURE2);
        glBindTexture(GL_TEXTURE_2D, source.outputTextures[0]);
        glUniform1i(inputTextureUniform, 2);
        glEnableVertexAttribArray(positionAttrib);
        glEnableVertexAttribArray(textureCoordAttrib);
        // Each vertex has two floats with stride 0, and the four vertices drawn as a triangle
        // strip form two triangles covering the quad.
        glVertexAttribPointer(positionAttrib, 2, GL_FLOAT, false, 0, vertexBuffer);
        glVertexAttribPointer(textureCoordAttrib, 2, GL_FLOAT, false, 0, textureBuffer);
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
        glDisableVertexAttribArray(positionAttrib);
        glDisableVertexAttribArray(textureCoordAttrib);
        // Unbinding restores the default framebuffer, texture and program, so later renderers
        // start from default bindings.
        glBindFramebuffer(GL_FRAMEBUFFER, 0);
        glBindTexture(GL_TEXTURE_2D, 0);
        glUseProgram(0);
    }

    /**
     * Only the program and the framebuffer are freed here, and the textures passed to the init
     * methods are not deleted.
     */
    public void releaseFramebuffer() {
        program.release();
        if (framebuffer[0] != 0) {
            GLES20.glDeleteFramebuffers(1, framebuffer, 0);
            framebuffer[0] = 0;
        }
    }

    /**
     * Returns the source filter's output texture, not the id stored in textures, so setSource must
     * have been called.
     */
    public int getTextureId() {
        return source.outputTextures[0];
    }

    public void initFramebuffer(int textureId, int texWidth, int texHeight) {
        textures = new int[]{textureId};
        width = texWidth;
        height = texHeight;

        // The framebuffer is generated here, but no texture is attached to it; only the inject
        // path of initFramebufferWithTexture attaches one.
        if (framebuffer[0] == 0) {
            glGenFramebuffers(1, framebuffer, 0);
        }
    }

    public void initFramebufferWithTexture(int textureId, int texWidth, int texHeight, boolean inject) {
        textures = new int[]{textureId};
        width = texWidth;
        height = texHeight;

        if (framebuffer[0] == 0) {
            glGenFramebuffers(1, framebuffer, 0);
        }

        if (inject) {
            glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
            glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            // Null data allocates RGBA storage with undefined contents at 4 bytes per pixel, so
            // 720×1280 gives 3,686,400 bytes.
            glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textures[0], 0);
            // Only the texture is unbound here, and the framebuffer stays bound after this method
            // returns.
            glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }
    }


    public void setRotation(Rotation rotation) {
        this.rotation = rotation;
    }

    @Override
    public void setSource(GpuImageFilter source) {
        this.source = source;
    }

    @Override
    public void drawFrame() {
        // A new texture-coordinate buffer is built from the current rotation on every frame.
        renderWithBuffers(vertexBuffer,GpuImageUtils.createFloatBuffer(GpuImageUtils.getTextureCoordinates(rotation)));
    }
}
