// Stand-in for the rajawali 3D library: it keeps the state that the calls set, and draws nothing.
package rajawali.materials;

/** A lit, shiny material. */
public class PhongMaterial extends DiffuseMaterial {

	protected float mShininess;

	public void setShininess(float shininess) {
		mShininess = shininess;
	}
}
