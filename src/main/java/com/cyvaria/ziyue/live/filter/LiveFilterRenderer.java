/*
 * Renders each camera texture through a shader that copies texels into an offscreen framebuffer
 * texture, and returns that texture's id. init builds the vertex buffers and the program. setSize
 * and drawFrame keep a framebuffer of the current frame size, created lazily on the first frame
 * and rebuilt whenever the size changes; release deletes both. A compile failure, a link failure
 * or an incomplete framebuffer makes drawFrame hand back the input texture unchanged, so frames
 * keep flowing.
 */
package com.cyvaria.ziyue.live.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 推流画面的滤镜处理: 每一帧的相机纹理经过一个着色器程序画到离屏的 FBO 纹理上, 返回该纹理给推流 SDK。
 * All methods must be called on the GL thread of the preview surface (the SurfaceTextureCallback
 * callbacks).
 */
public class LiveFilterRenderer {

    private static final String TAG = "LiveFilterRenderer";

    /**
     * Passes the clip-space position through and hands the texture coordinate on to the fragment
     * stage.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n" +
            "attribute vec2 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    vTextureCoord = aTextureCoord;\n" +
            "}\n";

    /**
     * Copies the sampled texel unchanged; drawFrame binds the input as GL_TEXTURE_2D to match
     * sampler2D.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    /**
     * Full-screen quad in triangle-strip order (bottom-left, bottom-right, top-left, top-right),
     * two floats per vertex.
     */
    private static final float[] VERTICES = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    /**
     * Texture coordinates in the same vertex order, so the whole texture maps onto the quad
     * without a flip.
     */
    private static final float[] TEXTURE_COORDS = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };

    private FloatBuffer vertexBuffer;
    private FloatBuffer textureBuffer;

    /**
     * 0 means the program could not be built or has been released; drawFrame then returns its
     * input.
     */
    private int program;
    private int positionHandle;
    private int textureCoordHandle;
    private int textureHandle;

    /**
     * 0 while no framebuffer exists; drawFrame then builds one before drawing.
     */
    private int frameBuffer;
    private int frameTexture;
    /**
     * Size the framebuffer was or will be built for; each frame's size is compared against it.
     */
    private int frameWidth;
    private int frameHeight;

    /**
     * 编译着色器程序; onSurfaceCreated 时调用
     */
    public void init(Context context) {
        vertexBuffer = createBuffer(VERTICES);
        textureBuffer = createBuffer(TEXTURE_COORDS);
        program = createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        // Handles are looked up only for a linked program; otherwise they stay unset and drawFrame
        // returns before using them.
        if (program != 0) {
            positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
            textureCoordHandle = GLES20.glGetAttribLocation(program, "aTextureCoord");
            textureHandle = GLES20.glGetUniformLocation(program, "sTexture");
        }
    }

    /**
     * 画面尺寸变化; FBO 在下一帧按新尺寸重建
     */
    public void setSize(int width, int height) {
        // Only a real change frees the buffers, e.g. 720x1280 to 1280x720; repeating the same size
        // keeps them.
        if (width != frameWidth || height != frameHeight) {
            releaseFrameBuffer();
            frameWidth = width;
            frameHeight = height;
        }
    }

    /**
     * 处理一帧, 返回处理后的纹理id; 程序不可用时原样返回输入纹理
     */
    public int drawFrame(int texId, int width, int height) {
        if (program == 0 || width <= 0 || height <= 0) {
            return texId;
        }
        // Rebuilt when missing or when the frame size differs from the stored one, even if setSize
        // was never called.
        if (frameBuffer == 0 || width != frameWidth || height != frameHeight) {
            releaseFrameBuffer();
            frameWidth = width;
            frameHeight = height;
            // On failure, releaseFrameBuffer has already reset both ids, so the next frame tries
            // again.
            if (!createFrameBuffer(width, height)) {
                return texId;
            }
        }

        // Drawing goes into the offscreen texture; the viewport matches its size so the quad
        // covers all of it.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(program);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
        GLES20.glUniform1i(textureHandle, 0);

        GLES20.glEnableVertexAttribArray(positionHandle);
        // A stride of 8 bytes is two floats per vertex; texture unit 0 matches the glUniform1i
        // value above.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordHandle);
        GLES20.glVertexAttribPointer(textureCoordHandle, 2, GLES20.GL_FLOAT, false, 8, textureBuffer);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // Bindings are reset so that code running afterwards on this context finds framebuffer 0
        // and no program bound.
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(textureCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // The returned texture stays owned by this object and is overwritten by the next frame.
        return frameTexture;
    }

    /**
     * 释放程序和 FBO; onSurfaceDestroyed 时调用
     */
    public void release() {
        // After release, program is 0, so drawFrame passes frames through until init runs again.
        releaseFrameBuffer();
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }

    private boolean createFrameBuffer(int width, int height) {
        // One array is reused, first for the texture id and then for the framebuffer id.
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        frameTexture = ids[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTexture);
        // Null data allocates width x height RGBA storage without uploading pixels; e.g. 720x1280
        // takes 3,686,400 bytes.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // OpenGL ES 2.0 allows non-power-of-two textures only with clamp wrapping and no mipmaps,
        // which these settings keep.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        GLES20.glGenFramebuffers(1, ids, 0);
        frameBuffer = ids[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, frameTexture, 0);
        // Status is read while the framebuffer is still bound, before both bindings are reset.
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            Log.e(TAG, "framebuffer incomplete: " + status);
            releaseFrameBuffer();
            return false;
        }
        return true;
    }

    private void releaseFrameBuffer() {
        if (frameTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{frameTexture}, 0);
            frameTexture = 0;
        }
        if (frameBuffer != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{frameBuffer}, 0);
            frameBuffer = 0;
        }
    }

    private static FloatBuffer createBuffer(float[] data) {
        // Four bytes per float in native byte order, so 8 floats take 32 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // Position is reset to 0 so glVertexAttribPointer reads from the first float.
        buffer.put(data).position(0);
        return buffer;
    }

    private static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertexShader == 0 || fragmentShader == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        if (program == 0) {
            return 0;
        }
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        // Attached shaders are only flagged for deletion here; GL frees them with the program.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        if (linked[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "link failed: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        if (shader == 0) {
            return 0;
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // A status of 0 means the compile failed; the shader is deleted and 0 is returned, which
        // createProgram treats as failure.
        if (compiled[0] == 0) {
            Log.e(TAG, "compile failed: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
