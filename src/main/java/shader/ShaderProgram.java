/*
 * Compiles the two sources into shaders, links them into one program, then sets named uniforms on
 * it; every call goes straight to GLES20, so each needs a current GL context on the calling
 * thread.
 */
package shader;

import android.opengl.GLES20;

/**
 * A linked GL program. Each setter selects the program before it sets its uniform.
 */
public class ShaderProgram {
	public int programId;

	public ShaderProgram(String vertexSource, String fragmentSource) {
		programId = GLES20.glCreateProgram();
		GLES20.glAttachShader(programId, compile(GLES20.GL_VERTEX_SHADER, vertexSource));
		GLES20.glAttachShader(programId, compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
		GLES20.glLinkProgram(programId);
	}

	private static int compile(int type, String source) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		return shader;
	}

	/**
	 * The location is looked up by name on every call; GL returns -1 for a name the program lacks,
	 * and a uniform call at -1 is ignored.
	 */
	private int uniform(String name) {
		GLES20.glUseProgram(programId);
		return GLES20.glGetUniformLocation(programId, name);
	}

	public void setProjection(float[] matrix) {
		GLES20.glUniformMatrix4fv(uniform("uVPMatrix"), 1, false, matrix, 0);
	}

	public void setColor(float[] color) {
		GLES20.glUniform4fv(uniform("uColor"), 1, color, 0);
	}

	public void setScale(float scale) {
		GLES20.glUniform1f(uniform("uScale"), scale);
	}

	public void setGradient(float[] color1, float[] color2) {
		GLES20.glUniform4fv(uniform("uColor1"), 1, color1, 0);
		GLES20.glUniform4fv(uniform("uColor2"), 1, color2, 0);
	}
}
