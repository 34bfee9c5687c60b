// Stand-in for the rajawali 3D library: it keeps the state that the calls set, and draws nothing.
package rajawali;

import java.util.ArrayList;
import java.util.List;

import rajawali.lights.ALight;
import rajawali.materials.AMaterial;
import rajawali.materials.TextureInfo;

/** A node of the scene graph: geometry, material, textures, lights, children and drawing flags. */
public class BaseObject3D extends ATransformable3D implements Cloneable {

	protected float[] mVertices = new float[0];
	protected int[] mIndices = new int[0];
	protected AMaterial mMaterial;
	protected List<TextureInfo> mTextures = new ArrayList<TextureInfo>();
	protected List<ALight> mLights = new ArrayList<ALight>();
	protected List<BaseObject3D> mChildren = new ArrayList<BaseObject3D>();
	protected boolean mVisible = true;
	protected boolean mDoubleSided, mTransparent, mBlendingEnabled;
	protected boolean mDepthMaskEnabled = true, mDepthTestEnabled = true;
	protected int mBlendSrc, mBlendDst;
	protected float[] mConstantBlend = { 1, 1, 1, 1 };

	public void setData(float[] vertices, int[] indices) {
		mVertices = vertices;
		mIndices = indices;
	}

	public void setMaterial(AMaterial material) {
		mMaterial = material;
	}

	public void addTexture(TextureInfo texture) {
		mTextures.add(texture);
	}

	public void removeTexture(TextureInfo texture) {
		mTextures.remove(texture);
	}

	public List<TextureInfo> getTextures() {
		return mTextures;
	}

	public void addLight(ALight light) {
		mLights.add(light);
	}

	public void addChild(BaseObject3D child) {
		mChildren.add(child);
	}

	public List<BaseObject3D> getChildren() {
		return mChildren;
	}

	public void setVisible(boolean visible) {
		mVisible = visible;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setDoubleSided(boolean doubleSided) {
		mDoubleSided = doubleSided;
	}

	public void setTransparent(boolean transparent) {
		mTransparent = transparent;
	}

	public void setBlendingEnabled(boolean enabled) {
		mBlendingEnabled = enabled;
	}

	public void setDepthMaskEnabled(boolean enabled) {
		mDepthMaskEnabled = enabled;
	}

	public void setDepthTestEnabled(boolean enabled) {
		mDepthTestEnabled = enabled;
	}

	public void setBlendFunc(int source, int destination) {
		mBlendSrc = source;
		mBlendDst = destination;
	}

	public void setConstantBlend(float r, float g, float b, float a) {
		mConstantBlend = new float[] { r, g, b, a };
	}

	/** A copy that shares geometry, material, textures and lights, without the children. */
	@Override
	public BaseObject3D clone() {
		try {
			BaseObject3D copy = (BaseObject3D) super.clone();
			copy.mTextures = new ArrayList<TextureInfo>(mTextures);
			copy.mLights = new ArrayList<ALight>(mLights);
			copy.mChildren = new ArrayList<BaseObject3D>();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
