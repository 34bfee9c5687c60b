// Stand-in for the rajawali 3D library: it keeps the state that the calls set, and draws nothing.
package rajawali.parser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import android.content.res.Resources;

import rajawali.BaseObject3D;
import rajawali.materials.TextureManager;

/** Reads the vertices (v) and faces (f) of an OBJ model from a raw resource into a new object. */
public class ObjParser {

	protected final Resources mResources;
	protected final TextureManager mTextureManager;
	protected final int mResourceId;
	protected BaseObject3D mParsedObject;

	public ObjParser(Resources resources, TextureManager textureManager, int resourceId) {
		mResources = resources;
		mTextureManager = textureManager;
		mResourceId = resourceId;
	}

	public void parse() {
		List<Float> vertices = new ArrayList<Float>();
		List<Integer> indices = new ArrayList<Integer>();
		try (BufferedReader reader = new BufferedReader(
				new InputStreamReader(mResources.openRawResource(mResourceId)))) {
			String line;
			while ((line = reader.readLine()) != null) {
				String[] parts = line.trim().split("\\s+");
				if (parts[0].equals("v")) {
					for (int i = 1; i <= 3; i++)
						vertices.add(Float.parseFloat(parts[i]));
				} else if (parts[0].equals("f")) {
					// A face of more than three corners becomes a fan of triangles.
					for (int i = 3; i < parts.length; i++) {
						indices.add(index(parts[1]));
						indices.add(index(parts[i - 1]));
						indices.add(index(parts[i]));
					}
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		float[] v = new float[vertices.size()];
		for (int i = 0; i < v.length; i++)
			v[i] = vertices.get(i);
		int[] f = new int[indices.size()];
		for (int i = 0; i < f.length; i++)
			f[i] = indices.get(i);
		mParsedObject = new BaseObject3D();
		mParsedObject.setData(v, f);
	}

	/** "7", "7/2" and "7/2/5" all name the 7th vertex, counted from 1. */
	private static int index(String corner) {
		return Integer.parseInt(corner.split("/")[0]) - 1;
	}

	public BaseObject3D getParsedObject() {
		return mParsedObject;
	}
}
