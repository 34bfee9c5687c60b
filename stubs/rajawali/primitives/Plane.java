// Stand-in for the rajawali 3D library: it keeps the state that the calls set, and draws nothing.
package rajawali.primitives;

import rajawali.BaseObject3D;

/** A flat rectangle; only its size is kept. */
public class Plane extends BaseObject3D {

	protected float mWidth, mHeight;

	public Plane(float width, float height, int segmentsW, int segmentsH, int numTextureTiles) {
		mWidth = width;
		mHeight = height;
	}
}
