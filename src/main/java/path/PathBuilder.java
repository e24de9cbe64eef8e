package path;

import android.graphics.Path;

// Builds a path and remembers the point where it ends.
public class PathBuilder {
    public final Path path = new Path();
    public float endX;
    public float endY;

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
        endX = x;
        endY = y;
    }
}
