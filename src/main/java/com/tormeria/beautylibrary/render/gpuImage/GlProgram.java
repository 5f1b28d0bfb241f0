/*
 * Keeps the two shader sources from construction, which makes no GL call, and builds the program
 * only in link. link must run on a thread with a current GL context, and before use or any
 * location lookup, since until then the handle is 0. release deletes the program and resets the
 * handle to 0, so a second call does nothing.
 */
package com.tormeria.beautylibrary.render.gpuImage;

import static android.opengl.GLES20.*;

/** A GL program built from a vertex and a fragment shader. */
public class GlProgram {
    private final String vertexShader;
    private final String fragmentShader;
    private int program;

    public GlProgram(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /** Compiles both shaders and links them; a failure throws with GL's log. */
    public void link() {
        int vs = compile(GL_VERTEX_SHADER, vertexShader);
        int fs = compile(GL_FRAGMENT_SHADER, fragmentShader);
        program = glCreateProgram();
        glAttachShader(program, vs);
        glAttachShader(program, fs);
        glLinkProgram(program);
        // The attached shaders are only flagged for deletion here; GL frees them together with the
        // program.
        glDeleteShader(vs);
        glDeleteShader(fs);
        int[] status = new int[1];
        glGetProgramiv(program, GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            // The log is read before release because release sets the handle back to 0.
            String log = glGetProgramInfoLog(program);
            release();
            throw new IllegalStateException("link failed: " + log);
        }
    }

    private static int compile(int type, String source) {
        int shader = glCreateShader(type);
        glShaderSource(shader, source);
        glCompileShader(shader);
        int[] status = new int[1];
        glGetShaderiv(shader, GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            String log = glGetShaderInfoLog(shader);
            glDeleteShader(shader);
            throw new IllegalStateException("compile failed: " + log);
        }
        return shader;
    }

    public int getAttribLocation(String name) {
        return glGetAttribLocation(program, name);
    }

    public int getUniformLocation(String name) {
        return glGetUniformLocation(program, name);
    }

    public void use() {
        glUseProgram(program);
    }

    public void release() {
        if (program != 0) {
            glDeleteProgram(program);
            program = 0;
        }
    }
}
