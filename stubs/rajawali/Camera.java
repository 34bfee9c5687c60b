// Stand-in for the rajawali 3D library: it keeps the state that the calls set, and draws nothing.
package rajawali;

/** The eye: its position, the point it looks at and its clipping planes. */
public class Camera extends ATransformable3D {

	protected float mNearPlane = 1, mFarPlane = 120;
	protected float mLookAtX, mLookAtY, mLookAtZ;

	public void setNearPlane(float nearPlane) {
		mNearPlane = nearPlane;
	}

	public void setFarPlane(float farPlane) {
		mFarPlane = farPlane;
	}

	public void setLookAt(float x, float y, float z) {
		mLookAtX = x;
		mLookAtY = y;
		mLookAtZ = z;
	}
}
