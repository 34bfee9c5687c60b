// Stand-in for the rajawali 3D library: it keeps the state that the calls set, and draws nothing.
package rajawali.primitives;

import rajawali.BaseObject3D;

/** A ball; only its radius is kept. */
public class Sphere extends BaseObject3D {

	protected float mRadius;

	public Sphere(float radius, int segmentsW, int segmentsH) {
		mRadius = radius;
	}
}
