/*
 * Holds three float components fixed at construction (zeros for the no-argument constructor), with
 * a per-axis absolute difference and value-based equality and hashing.
 */
package app.geometry;

public class FloatVector3 {
    private float x;
    private float y;
    private float z;

    public FloatVector3() {
    }

    /**
     * Per-axis absolute difference, not a distance: (1,5,2) against (4,1,2) gives (3,4,0).
     */
    public FloatVector3 diff(FloatVector3 floatVector3) {
        return new FloatVector3(Math.abs(x - floatVector3.x), Math.abs(y - floatVector3.y), Math.abs(z - floatVector3.z));
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FloatVector3 that = (FloatVector3) o;

        if (Float.compare(that.x, x) != 0) return false;
        if (Float.compare(that.y, y) != 0) return false;
        return Float.compare(that.z, z) == 0;

    }

    @Override
    public int hashCode() {
        // Both +0.0f and -0.0f hash to 0 here, while Float.compare in equals still tells them
        // apart.
        int result = (x != +0.0f ? Float.floatToIntBits(x) : 0);
        result = 31 * result + (y != +0.0f ? Float.floatToIntBits(y) : 0);
        result = 31 * result + (z != +0.0f ? Float.floatToIntBits(z) : 0);
        return result;
    }

    public FloatVector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
