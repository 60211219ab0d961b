/*
 * Wraps an object's existing render hook so that every callback still reaches it, while adding one
 * depth-pass step. When the owning ShadowHelper is in its depth pass, setCurrentShader derives an
 * alpha-clip uniform from the transparency that updateShadowMap stored in the object's user
 * object.
 */
package com.threed.jpct.util;

import com.threed.jpct.Config;
import com.threed.jpct.GLSLShader;
import com.threed.jpct.IRenderHook;
import com.threed.jpct.Object3D;

/**
 * A render hook that is attached to every object that could possibly cast a
 * shadow.
 * 
 */
public final class CasterRenderHook implements IRenderHook {

	/**
	 * The hook the object had before; removeCaster puts it back on the object.
	 */
	final IRenderHook myHook;

	private final ShadowHelper helper;

	private Object3D obj;

	CasterRenderHook(ShadowHelper helper, IRenderHook other) {
		this.helper = helper;
		myHook = other;
		this.obj = null;
	}

	@Override
	public final void afterRendering(int ticks) {
		if (myHook != null) {
			myHook.afterRendering(ticks);
		}
	}

	@Override
	public final void beforeRendering(int ticks) {
		if (myHook != null) {
			myHook.beforeRendering(ticks);
		}
	}

	@Override
	public final void onDispose() {
		if (myHook != null) {
			myHook.onDispose();
		}
	}

	@Override
	public final boolean repeatRendering() {
		if (myHook != null)
			return myHook.repeatRendering();
		return false;
	}

	/**
	 * Stores the object so that setCurrentShader can read its user object later.
	 */
	@Override
	public final void setCurrentObject3D(Object3D obj) {
		this.obj = obj;
		if (myHook != null)
			myHook.setCurrentObject3D(obj);
	}

	@Override
	public final void setCurrentShader(GLSLShader shader) {
		if (myHook != null)
			myHook.setCurrentShader(shader);
		if (helper.depthPass) {
			// The user object holds the original transparency during the depth pass
			int t = (Integer) obj.getUserObject();
			// Example: an atc of 0.95 is clamped to 0.9, giving alphaClip 0.1; a t of -1 (opaque)
			// gives -1.
			float atc = Config.glTransparencyOffset + t * Config.glTransparencyMul;
			float alphaClip = t != -1 ? 1f - (atc > 0.9f ? 0.9f : atc) : -1f;
			shader.setUniform("shadowAlphaClip", alphaClip);
		}
	}

	@Override
	public final void setTransparency(float transparency) {
		if (myHook != null)
			myHook.setTransparency(transparency);
	}
}
