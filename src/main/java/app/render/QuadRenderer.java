/*
 * Turns interleaved quad vertex data (x, y, u, v per vertex, 24 floats per quad) into separate
 * position and texture-coordinate float arrays, copies them into direct NIO buffers and draws them
 * as GL_TRIANGLES with OpenGL ES 2.0. Each draw method follows the same order: select the program,
 * bind any texture, fill positions and texCoords with splitVertices or setVertices, rebuild
 * positionBuffer and texCoordBuffer with uploadBuffers, then point the vPosition and vTexCoords
 * attributes at those buffers and draw vertexCount vertices. The instance fields are shared
 * scratch state that every draw overwrites. Static builders produce the 24-float input, either
 * axis-aligned, rotated or anchored at a corner.
 */
package app.render;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;
import java.util.Vector;

import model.AttributeSpec;
import shader.ShaderProgram;

/**
 * Renders textured quads (pairs of triangles).
 */
public class QuadRenderer {
    /**
     * Typed as Object and cast at each use: positions and texCoords hold float[] after a split,
     * and positionBuffer and texCoordBuffer hold FloatBuffer after uploadBuffers.
     */
    public Object positions;
    public Object texCoords;
    /**
     * These buffers are handed to glVertexAttribPointer as client-side arrays, so the fields keep
     * them alive until glDrawArrays has read them.
     */
    public Object positionBuffer;
    public Object texCoordBuffer;
    /**
     * Number of vertices passed to glDrawArrays: 6 per quad.
     */
    public int vertexCount;

    public QuadRenderer() {
    }

    /** Stores the spec's names and value lists in the shared fields. */
    public QuadRenderer(AttributeSpec attrs) {
        // The count n comes from xs alone, so the names array and the int[] are sized to xs, not
        // to names.
        List<String> names = attrs.names;
        List<Double> xs = attrs.xs;
        List<Double> ys = attrs.ys;
        int n = xs.size();
        this.positionBuffer = names.toArray(new String[n]);
        this.texCoordBuffer = toDoubleArray(xs);
        this.positions = toDoubleArray(ys);
        this.texCoords = new int[n];
        this.vertexCount = 0;
    }

    /** Draws a textured quad, passing two of its texture coordinates to the shader as uMinMax. */
    public void drawWithMinMax(ShaderProgram shader, float[] vertices, int textureId) {
        GLES20.glUseProgram(shader.programId);
        // The texture binds to unit 0, so the shader's sampler must read unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        splitVertices(vertices);
        uploadBuffers();

        // Reads two v values from the split texture array, so it must come after splitVertices
        // replaces texCoords. Index 7 is vertex 3's v and index 3 is vertex 1's v; for a quad from
        // buildQuad these are BR's v1 and TL's v0, giving uMinMax = {v1, v0}.
        float[] minMax = {((float[]) this.texCoords)[7], ((float[]) this.texCoords)[3]};
        GLES20.glUniform2fv(GLES20.glGetUniformLocation(shader.programId, "uMinMax"), 1, minMax, 0);

        // glGetAttribLocation returns -1 if the shader has no attribute of that name.
        int posLoc = GLES20.glGetAttribLocation(shader.programId, "vPosition");
        int texLoc = GLES20.glGetAttribLocation(shader.programId, "vTexCoords");
        GLES20.glEnableVertexAttribArray(posLoc);
        // A stride of 8 bytes is 2 floats per vertex, matching the split, tightly packed arrays.
        GLES20.glVertexAttribPointer(posLoc, 2, GLES20.GL_FLOAT, false, 8, (FloatBuffer) this.positionBuffer);
        GLES20.glEnableVertexAttribArray(texLoc);
        GLES20.glVertexAttribPointer(texLoc, 2, GLES20.GL_FLOAT, false, 8, (FloatBuffer) this.texCoordBuffer);
        // 6 vertices draw one quad as two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, this.vertexCount);
        GLES20.glDisableVertexAttribArray(posLoc);
        GLES20.glDisableVertexAttribArray(texLoc);
    }

    /** Draws an untextured quad (position only); does nothing when vertices is null. */
    public void drawWithMatrix(ShaderProgram shader, float[] vertices, float[] matrix) {
        // A null array returns before the program is selected, so no GL state changes in that
        // case.
        if (vertices == null) {
            return;
        }
        GLES20.glUseProgram(shader.programId);
        // Runs after glUseProgram so any uniform it sets goes to this program.
        shader.setColor(matrix);
        splitVertices(vertices);
        uploadBuffers();

        int posLoc = GLES20.glGetAttribLocation(shader.programId, "vPosition");
        GLES20.glEnableVertexAttribArray(posLoc);
        // Only the position attribute is enabled, so the shader used here must not need
        // vTexCoords.
        GLES20.glVertexAttribPointer(posLoc, 2, GLES20.GL_FLOAT, false, 8, (FloatBuffer) this.positionBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, this.vertexCount);
        GLES20.glDisableVertexAttribArray(posLoc);
    }

    /** Draws a textured quad. */
    public void drawQuad(ShaderProgram shader, float[] vertices, int textureId) {
        GLES20.glUseProgram(shader.programId);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        splitVertices(vertices);
        uploadBuffers();

        int posLoc = GLES20.glGetAttribLocation(shader.programId, "vPosition");
        int texLoc = GLES20.glGetAttribLocation(shader.programId, "vTexCoords");
        GLES20.glEnableVertexAttribArray(posLoc);
        GLES20.glVertexAttribPointer(posLoc, 2, GLES20.GL_FLOAT, false, 8, (FloatBuffer) this.positionBuffer);
        GLES20.glEnableVertexAttribArray(texLoc);
        GLES20.glVertexAttribPointer(texLoc, 2, GLES20.GL_FLOAT, false, 8, (FloatBuffer) this.texCoordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, this.vertexCount);
        GLES20.glDisableVertexAttribArray(posLoc);
        GLES20.glDisableVertexAttribArray(texLoc);
    }

    /** Draws a list of textured quads, each given as 24 interleaved floats (x, y, u, v per vertex). */
    public void drawVertices(ShaderProgram shader, Vector<float[]> vertices, int textureId) {
        GLES20.glUseProgram(shader.programId);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Unlike the single-quad draws, this merges every quad in the Vector into one buffer pair
        // and draws them with a single glDrawArrays call.
        setVertices(vertices);
        uploadBuffers();

        int posLoc = GLES20.glGetAttribLocation(shader.programId, "vPosition");
        int texLoc = GLES20.glGetAttribLocation(shader.programId, "vTexCoords");
        GLES20.glEnableVertexAttribArray(posLoc);
        GLES20.glVertexAttribPointer(posLoc, 2, GLES20.GL_FLOAT, false, 8, (FloatBuffer) this.positionBuffer);
        GLES20.glEnableVertexAttribArray(texLoc);
        GLES20.glVertexAttribPointer(texLoc, 2, GLES20.GL_FLOAT, false, 8, (FloatBuffer) this.texCoordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, this.vertexCount);
        GLES20.glDisableVertexAttribArray(posLoc);
        GLES20.glDisableVertexAttribArray(texLoc);
    }

    /**
     * Splits an interleaved vertex array (stride 4) into separate position
     * and texcoord arrays, and sets vertexCount = 6 (2 triangles).
     */
    public void splitVertices(float[] vertices) {
        // Fresh arrays are allocated on each call, so a buffer uploaded earlier keeps its old
        // data. The input must hold at least 24 floats or indexing throws
        // ArrayIndexOutOfBoundsException; any floats past index 23 are ignored.
        Object positionArray = this.positions = new float[12];
        Object texCoordArray = this.texCoords = new float[12];

        // Interleaved: [x0,y0, u0,v0, x1,y1, u1,v1, x2,y2, u2,v2, ...]
        // Triangle 1: vertices 0-2
        ((float[]) positionArray)[0] = vertices[0];
        ((float[]) positionArray)[1] = vertices[1];
        ((float[]) texCoordArray)[0] = vertices[2];
        ((float[]) texCoordArray)[1] = vertices[3];

        ((float[]) positionArray)[2] = vertices[4];
        ((float[]) positionArray)[3] = vertices[5];
        ((float[]) texCoordArray)[2] = vertices[6];
        ((float[]) texCoordArray)[3] = vertices[7];

        ((float[]) positionArray)[4] = vertices[8];
        ((float[]) positionArray)[5] = vertices[9];
        ((float[]) texCoordArray)[4] = vertices[10];
        ((float[]) texCoordArray)[5] = vertices[11];

        // Triangle 2: vertices 3-5
        ((float[]) positionArray)[6] = vertices[12];
        ((float[]) positionArray)[7] = vertices[13];
        ((float[]) texCoordArray)[6] = vertices[14];
        ((float[]) texCoordArray)[7] = vertices[15];

        ((float[]) positionArray)[8] = vertices[16];
        ((float[]) positionArray)[9] = vertices[17];
        ((float[]) texCoordArray)[8] = vertices[18];
        ((float[]) texCoordArray)[9] = vertices[19];

        ((float[]) positionArray)[10] = vertices[20];
        ((float[]) positionArray)[11] = vertices[21];
        ((float[]) texCoordArray)[10] = vertices[22];
        ((float[]) texCoordArray)[11] = vertices[23];

        // Set here rather than by the caller, so a draw after splitVertices always renders exactly
        // one quad.
        this.vertexCount = 6;
    }

    /** Merges a Vector of 6-vertex float arrays into split position/texcoord arrays. */
    public void setVertices(Vector<float[]> vertices) {
        // An empty Vector gives zero-length arrays and vertexCount 0, so the later draw renders
        // nothing.
        int count = vertices.size();
        this.positions = new float[count * 12];
        this.texCoords = new float[count * 12];

        for (int i = 0; i < vertices.size(); i++) {
            float[] vert = vertices.get(i);
            // Each quad fills 12 slots in each array, one x/y or u/v pair for each of its 6
            // vertices; for example, quad i = 2 writes indices 24 to 35.
            int offset = i * 12;
            // Triangle 1: vertices 0-2
            ((float[]) this.positions)[offset]     = vert[0];
            ((float[]) this.positions)[offset + 1] = vert[1];
            ((float[]) this.texCoords)[offset]     = vert[2];
            ((float[]) this.texCoords)[offset + 1] = vert[3];

            ((float[]) this.positions)[offset + 2] = vert[4];
            ((float[]) this.positions)[offset + 3] = vert[5];
            ((float[]) this.texCoords)[offset + 2] = vert[6];
            ((float[]) this.texCoords)[offset + 3] = vert[7];

            ((float[]) this.positions)[offset + 4] = vert[8];
            ((float[]) this.positions)[offset + 5] = vert[9];
            ((float[]) this.texCoords)[offset + 4] = vert[10];
            ((float[]) this.texCoords)[offset + 5] = vert[11];

            // Triangle 2: vertices 3-5
            ((float[]) this.positions)[offset + 6]  = vert[12];
            ((float[]) this.positions)[offset + 7]  = vert[13];
            ((float[]) this.texCoords)[offset + 6]  = vert[14];
            ((float[]) this.texCoords)[offset + 7]  = vert[15];

            ((float[]) this.positions)[offset + 8]  = vert[16];
            ((float[]) this.positions)[offset + 9]  = vert[17];
            ((float[]) this.texCoords)[offset + 8]  = vert[18];
            ((float[]) this.texCoords)[offset + 9]  = vert[19];

            ((float[]) this.positions)[offset + 10] = vert[20];
            ((float[]) this.positions)[offset + 11] = vert[21];
            ((float[]) this.texCoords)[offset + 10] = vert[22];
            ((float[]) this.texCoords)[offset + 11] = vert[23];
        }
        // Six vertices per quad, so 3 quads give 18.
        this.vertexCount = vertices.size() * 6;
    }

    /**
     * Builds a 24-float axis-aligned quad (6 vertices x 4 coords).
     * Layout: [x, y, u, v] x 6 vertices = 24 floats; uvs is [u0, u1, v0, v1].
     * Triangle 1: BL, TL, BR  →  Triangle 2: BR, TL, TR
     */
    public static float[] buildQuad(float cx, float cy, float hw, float hh, float[] uvs) {
        // The uvs order is u0, u1, v0, v1. Bottom corners take v1 and top corners v0, so v0 maps
        // to the top edge.
        float u0 = uvs[0];
        float u1 = uvs[1];
        float v0 = uvs[2];
        float v1 = uvs[3];
        // With cx = 0, cy = 0, hw = 1, hh = 2 the corners are BL (-1, -2), TL (-1, 2), BR (1, -2)
        // and TR (1, 2). BR and TL appear twice because the two triangles share that diagonal.
        return new float[]{
            cx - hw, cy - hh, u0, v1,   // BL
            cx - hw, cy + hh, u0, v0,   // TL
            cx + hw, cy - hh, u1, v1,   // BR
            cx + hw, cy - hh, u1, v1,   // BR (2nd triangle)
            cx - hw, cy + hh, u0, v0,   // TL
            cx + hw, cy + hh, u1, v0    // TR
        };
    }

    /**
     * Writes quad coordinates into an existing 24-float array in-place.
     */
    public static float[] fillQuad(float[] out, float cx, float cy, float hw, float hh) {
        // Only the x and y slots are written; u and v at indices 2, 3, 6, 7 and so on keep
        // whatever the array already held. Indices up to 21 are used, and the same array is
        // returned.
        out[0]  = cx - hw; out[1]  = cy - hh;  // BL
        out[4]  = cx - hw; out[5]  = cy + hh;  // TL
        out[8]  = cx + hw; out[9]  = cy - hh;  // BR
        out[12] = cx + hw; out[13] = cy - hh;  // BR
        out[16] = cx - hw; out[17] = cy + hh;  // TL
        out[20] = cx + hw; out[21] = cy + hh;  // TR
        return out;
    }

    /**
     * Builds a quad (24 floats) rotated about its centre by -angleDeg degrees.
     */
    public static float[] buildRotatedQuad(float cx, float cy, float hw, float hh,
                                            double angleDeg, float[] uvs) {
        // Each corner offset (dx, dy) from the centre is rotated by the standard 2D rotation x' =
        // dx cos t - dy sin t, y' = dx sin t + dy cos t with t = -angleDeg. For angleDeg = 90, cos
        // t is about 0 and sin t = -1, so BL (-hw, -hh) moves to (cx - hh, cy + hw).
        double reversedAngleDeg = -1.0 * angleDeg;
        float u0 = uvs[0];
        float u1 = uvs[1];
        float v0 = uvs[2];
        float v1 = uvs[3];
        // Corner order and UVs match buildQuad, so texture corners follow the geometry through the
        // rotation.
        return new float[]{
            cx + (-hw * (float) Math.cos(Math.toRadians(reversedAngleDeg))
                  - (-hh) * (float) Math.sin(Math.toRadians(reversedAngleDeg))),
            cy + (-hw * (float) Math.sin(Math.toRadians(reversedAngleDeg))
                  + (-hh) * (float) Math.cos(Math.toRadians(reversedAngleDeg))),
            u0, v1,
            cx + (-hw * (float) Math.cos(Math.toRadians(reversedAngleDeg))
                  - hh * (float) Math.sin(Math.toRadians(reversedAngleDeg))),
            cy + (-hw * (float) Math.sin(Math.toRadians(reversedAngleDeg))
                  + hh * (float) Math.cos(Math.toRadians(reversedAngleDeg))),
            u0, v0,
            cx + (hw * (float) Math.cos(Math.toRadians(reversedAngleDeg))
                  - (-hh) * (float) Math.sin(Math.toRadians(reversedAngleDeg))),
            cy + (hw * (float) Math.sin(Math.toRadians(reversedAngleDeg))
                  + (-hh) * (float) Math.cos(Math.toRadians(reversedAngleDeg))),
            u1, v1,
            cx + (hw * (float) Math.cos(Math.toRadians(reversedAngleDeg))
                  - (-hh) * (float) Math.sin(Math.toRadians(reversedAngleDeg))),
            cy + (hw * (float) Math.sin(Math.toRadians(reversedAngleDeg))
                  + (-hh) * (float) Math.cos(Math.toRadians(reversedAngleDeg))),
            u1, v1,
            cx + (-hw * (float) Math.cos(Math.toRadians(reversedAngleDeg))
                  - hh * (float) Math.sin(Math.toRadians(reversedAngleDeg))),
            cy + (-hw * (float) Math.sin(Math.toRadians(reversedAngleDeg))
                  + hh * (float) Math.cos(Math.toRadians(reversedAngleDeg))),
            u0, v0,
            cx + (hw * (float) Math.cos(Math.toRadians(reversedAngleDeg))
                  - hh * (float) Math.sin(Math.toRadians(reversedAngleDeg))),
            cy + (hw * (float) Math.sin(Math.toRadians(reversedAngleDeg))
                  + hh * (float) Math.cos(Math.toRadians(reversedAngleDeg))),
            u1, v0
        };
    }

    /**
     * Builds a quad with a corner at ({@code x}, {@code y}), spanning
     * {@code x .. x + width} and {@code y - height .. y}.
     */
    public static float[] buildAnchoredQuad(float x, float y,
                                             float width, float height, float[] uvs) {
        // Corner (x, y) is the top-left when y grows upward. For x = 10, y = 20, width = 4, height
        // = 3 the quad spans (10, 17) to (14, 20).
        float u0 = uvs[0];
        float u1 = uvs[1];
        float v0 = uvs[2];
        float v1 = uvs[3];
        return new float[]{
            x,         y - height, u0, v1,
            x,         y,          u0, v0,
            x + width, y - height, u1, v1,
            x + width, y - height, u1, v1,
            x,         y,          u0, v0,
            x + width, y,          u1, v0
        };
    }

    /** Uploads position and texcoord arrays to direct NIO FloatBuffers. */
    public void uploadBuffers() {
        // Four bytes per float. A new direct buffer is allocated on every call, sized to the
        // current array, so its capacity follows the number of quads drawn.
        ByteBuffer buf = ByteBuffer.allocateDirect(((float[]) this.positions).length * 4);
        // Native byte order is needed so GL reads the floats as the platform stores them.
        buf.order(ByteOrder.nativeOrder());
        this.positionBuffer = buf.asFloatBuffer();
        ((FloatBuffer) this.positionBuffer).put((float[]) this.positions);
        ((Buffer) (FloatBuffer) this.positionBuffer).position(0);

        ByteBuffer buf2 = ByteBuffer.allocateDirect(((float[]) this.texCoords).length * 4);
        buf2.order(ByteOrder.nativeOrder());
        this.texCoordBuffer = buf2.asFloatBuffer();
        ((FloatBuffer) this.texCoordBuffer).put((float[]) this.texCoords);
        ((Buffer) (FloatBuffer) this.texCoordBuffer).position(0);
    }

    /** Converts a List<Double> to a double[]. */
    public static final double[] toDoubleArray(List<Double> list) {
        int size = list.size();
        double[] result = new double[size];
        for (int i = 0; i < size; i++) {
            // A null list element would throw NullPointerException when unboxed.
            result[i] = list.get(i).doubleValue();
        }
        return result;
    }
}
