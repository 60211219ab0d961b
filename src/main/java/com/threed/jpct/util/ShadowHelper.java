package com.threed.jpct.util;

import com.threed.jpct.Camera;
import com.threed.jpct.Config;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.GLSLShadowInjector;
import com.threed.jpct.IRenderHook;
import com.threed.jpct.Logger;
import com.threed.jpct.Matrix;
import com.threed.jpct.Object3D;
import com.threed.jpct.PolygonManager;
import com.threed.jpct.Projector;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;

import zendesk.belvedere.MediaSource;

/**
 * This helper class can be used to easily add simple shadow maps to
 * a scene. It requires OpenGL ES 2.0!
 * 
 */

public class ShadowHelper {

	/**
	 * Shared by all helpers. Each helper registers its map as "sh_shadow_map_" plus this value,
	 * then increments it. After a reset, the next name may already be in use.
	 */
	public static int cnt = 0;
		
	public float bias;

	public Projector projector;

	/**
	 * visible, inverted, trans and payLoad are parallel lists. Each holds one entry per world
	 * object, in enumeration order, during updateShadowMap and is emptied at its end.
	 */
	public final ArrayList visible = new ArrayList();
	
	public final ArrayList inverted = new ArrayList();
	
	public final ArrayList trans = new ArrayList();
	
	public final ArrayList payLoad = new ArrayList();
	
	public final HashSet caster = new HashSet();

	public final HashSet receiver = new HashSet();

	public int textureID;

	public Texture shadowTexture;

	public final SimpleVector temp = new SimpleVector();

	public boolean disableLights = true;

	public RGBColor col = new RGBColor(60, 60, 60);

	public boolean invertCulling = true;
	
	public boolean disableAddColor = true;

	public int border = 1;

	public Matrix projectionMatrix;

	public final float[] ambientArray = new float[4];

	/**
	 * True only while updateShadowMap renders. CasterRenderHook reads it to decide whether to set
	 * shadowAlphaClip.
	 */
	public boolean depthPass = false;

	public boolean autoAdjustFov = false;

	public final Matrix tmpMat = new Matrix();
	
	public float edgeSize = 0.1f;
	
	public int filterSize = 1;

	/**
	 * Creates a new ShadowHelper with default bias of 0.008.
	 * 
	 * @param buffer
	 *            the framebuffer that will used for the rendering
	 * @param projector
	 *            the projector representing the light source
	 * @param size
	 *            the requested size of the shadow map
	 */
	public ShadowHelper(FrameBuffer buffer, Projector projector, int size) {
		this(buffer, projector, size, 0.008f);
	}

	/**
	 * Creates a new ShadowHelper.
	 * 
	 * @param buffer
	 *            the framebuffer that will used for the rendering
	 * @param projector
	 *            the projector representing the light source
	 * @param size
	 *            the requested size of the shadow map
	 * @param bias
	 *            a bias value to move the shadow in front of the receivers
	 */
	public ShadowHelper(FrameBuffer buffer, Projector projector, int size,
			float bias) {
		
		TextureManager tm = TextureManager.getInstance();
		
		// On an older context the constructor returns here. shadowTexture and projector stay null,
		// textureID stays 0 and bias stays 0. updateShadowMap then does nothing, and removeCaster
		// returns at once.
		if (buffer.getOpenGLMajorVersion() < 2) {
			Logger.log("You have to enable OpenGL ES 2.0 to use the ShadowHelper!", 0);
			return;
		}
		
		int max = buffer.getMaxTextureSize();
		Logger.log("This device supports up to " + max + "*" + max + " textures!");
		
		// Clamped to the device limit. For example, a request for 2048 with a maximum of 1024
		// gives a 1024*1024 map.
		int actualSize = Math.min(size, max);
		
		shadowTexture = new Texture(actualSize, actualSize, null);
		String name = "sh_shadow_map_" + cnt++;
		tm.addTexture(name, shadowTexture);
		textureID = tm.getTextureID(name);
		shadowTexture.setMipmap(false);
		shadowTexture.setAsShadowMap(true);
		shadowTexture.enable4bpp(Config.shadowMap4bpp);
		this.projector = projector;
		this.bias = bias;
	}
	
	/**
	 * Returns the current shadow mode.
	 */
	public static int getShadowMode() {
		return GLSLShadowInjector.getShadowMode();
	}

	/**
	 * Resets the texture counter. Only necessary in very special use cases.
	 * 
	 */
	public static void resetTextureCounter() {
		cnt = 0;
	}
	
	/**
	 * Sets the shadow mode, one of:
	 * <p>
	 * NORMAL_SHADOWS<br>
	 * NORMAL_SHADOWS_WITH_EDGE_SMOOTHING<br>
	 * PCF_FILTERED_SHADOWS<br>
	 * PCF_FILTERED_SHADOWS_WITH_EDGE_SMOOTHING<br>
	 * </p>
	 * @param mode the shadow mode to set
	 */
	public static void setShadowMode(int mode) {
		GLSLShadowInjector.setShadowMode(mode);
	}

	/**
	 * Adds an object that can cast a shadow.
	 */
	public void addCaster(Object3D o) {
		caster.add(o);
		IRenderHook t = o.getRenderHook();
		// The new hook wraps the previous one. There is no duplicate check, so adding the same
		// caster twice wraps it twice, and removeCaster unwraps only one layer.
		o.setRenderHook(new CasterRenderHook(this, t));		
	}

	/**
	 * Adds an object receiving shadows.
	 * 
	 * @param o
	 *            the object
	 */
	public void addReceiver(Object3D o) {
		// Each receiver is registered once, so its polygons get the shadow texture only once.
		if (!receiver.contains(o)) {
			receiver.add(o);
			PolygonManager pm = o.getPolygonManager();
			int max = pm.getMaxPolygonID();
			for (int p = 0; p < max; p++) {
				pm.addTexture(p, textureID, 1);
			}
			IRenderHook old = o.getRenderHook();
			o.setRenderHook(new MediaSource(this, old));
		}
	}

	/**
	 * Blits the shadow map into the upper left corner of the render target. This
	 * can be used for debugging.
	 * 
	 * @param buffer
	 *            the framebuffer to use for debugging
	 */
	public void blit(FrameBuffer buffer) {
		buffer.blit(shadowTexture, 0, 0, 0, 0, shadowTexture.getWidth(), shadowTexture.getHeight(), 256, 256, -1, false);
	}

	/**
	 * Returns the number of casters handled by this helper.
	 */
	public int getCasterCount() {
		return caster.size();
	}

	/**
	 * Returns the current edge smoothing range.
	 */
	public float getEdgeSize() {
		return edgeSize;
	}

	/**
	 * Returns the PCF filter size.
	 */
	public int getFilterSize() {
		return filterSize;
	}
	
	/**
	 * Returns the lightsource into which the scene is rendered for the depth
	 * pass.
	 * 
	 * @return the projector representing the light source
	 */
	public Projector getLightSource() {
		return projector;
	}

	/**
	 * Returns the number of receivers handled by this helper.
	 */
	public int getReceiverCount() {
		return receiver.size();
	}

	/**
	 * Returns the shadow map texture created for this light source.
	 * 
	 * @return the texture
	 */
	public Texture getShadowMap() {
		return shadowTexture;
	}

	/**
	 * Returns whether Projector.adjustFovToNearPlane() is called before
	 * calculating a shadow pass for this projector.
	 */
	public boolean isAutoAdjustFov() {
		return autoAdjustFov;
	}

	/**
	 * Removes an object that was casting a shadow before and restores its
	 * previous render hook.
	 */
	public void removeCaster(Object3D o) {
				
		if (shadowTexture == null) return;

		boolean removed = caster.remove(o);
		
		if (removed) {
			// Make sure to remove the hook only
			// if it is a caster hook!
			IRenderHook hook = o.getRenderHook();
			// The hook is restored only if the outermost hook is a CasterRenderHook. If another
			// hook was set on top, the object keeps that one. instanceof is also false for null.
			if (hook != null && hook instanceof CasterRenderHook) {
				o.setRenderHook(((CasterRenderHook) hook).myHook);
			}
		}
	}

	/**
	 * Enables of disables the 'additional color' mode.
	 * 
	 * @param use
	 *            boolean
	 */
	public void setAdditionalColorMode(boolean use) {
		this.disableAddColor = use;
	}

	/**
	 * Sets the ambient light color.
	 */
	public void setAmbientLight(RGBColor col) {
		this.col = col;
	}

	/**
	 * If set to true, Projector.adjustFovToNearPlane() will be called on the
	 * light source before every shadow pass.
	 */
	public void setAutoAdjustFov(boolean autoFov) {
		this.autoAdjustFov = autoFov;
	}

	/**
	 * Sets the border size for the shadow map texture.
	 * @param border the size in texels
	 */
	public void setBorder(int border) {
		this.border = border;
	}

	/**
	 * Sets whether to invert culling of the objects while rendering the depth
	 * map.
	 * 
	 * @param invert
	 *            true for inverting culling
	 */
	public void setCullingMode(boolean invert) {
		invertCulling = invert;
	}

	/**
	 * Sets the edge smoothing range.
	 * @param edgeSize the range
	 */
	public void setEdgeSize(float edgeSize) {
		this.edgeSize = edgeSize;
	}

	/**
	 * Sets the PCF filter size.
	 * @param filterSize the filter size
	 */
	public void setFilterSize(int filterSize) {
		this.filterSize = filterSize;
	}

	/**
	 * Sets whether to disable light sources.
	 * 
	 * @param disableLights
	 *            boolean
	 */
	public void setLightMode(boolean disableLights) {
		this.disableLights = disableLights;
	}

	/**
	 * Sets the light source to use for defining the depth map.
	 * 
	 * @param source
	 *            the projector to use for the depth pass
	 */
	public void setLightSource(Projector source) {
		projector = source;
	}

	/**
	 * Updates the shadow map. This will render the scene into a texture from
	 * the position and the direction of the light source set for this
	 * ShadowHelper.
	 * 
	 * @param buffer
	 *            the framebuffer to which the rendering will be performed
	 * @param world
	 *            the world to render into the texture
	 */
	public void updateShadowMap(FrameBuffer buffer, World world) {

		if (projector == null)
			return;

		depthPass = true;

		// Forced off for the depth pass and restored at the end.
		boolean oldVal = Config.glIgnoreNearPlane;
		Config.glIgnoreNearPlane = false;

		buffer.setDepthMapParameters(projector.getNearClippingPlane(), projector
				.getFarClippingPlane(), bias);

		if (autoAdjustFov)
			projector.adjustFovToNearPlane();
		// Taken after the optional FOV adjustment, so it matches the rendered map.
		projectionMatrix = projector.getProjectionMatrix(buffer);

		Camera tmp = world.getCamera();
		// The scene is rendered from the light source. The camera is restored afterwards.
		world.setCameraTo(projector);

		buffer.setRenderTarget(shadowTexture, border, border, border, border, true);

		buffer.clear(RGBColor.WHITE);

		// Store the object states and hide everything that isn't a caster
		Enumeration en = world.getObjects();
		while (en.hasMoreElements()) {
			Object3D o = (Object3D) en.nextElement();
			Integer t = o.getTransparency();
			visible.add(Boolean.valueOf(o.getVisibility()));
			inverted.add(Boolean.valueOf(o.cullingIsInverted()));
			trans.add(t);
			payLoad.add(o.getUserObject());
			// Only non-casters are hidden. An invisible caster stays invisible.
			if (!caster.contains(o)) {
				o.setVisibility(false);
			}
			if (invertCulling) {
				o.invertCulling(true);
			}
			// The original transparency is parked in the user object, where CasterRenderHook reads
			// it, because the object's own transparency is -1 during the pass.
			o.setUserObject(t);
			o.setTransparency(-1); 
		}

		world.renderScene(buffer);
		world.draw(buffer);

		// Restore the object states
		int i = 0;
		en = world.getObjects();
		while (en.hasMoreElements()) {
			Object3D o = (Object3D) en.nextElement();
			o.invertCulling(((Boolean) inverted.get(i)).booleanValue());
			o.setTransparency((Integer) trans.get(i));
			o.setUserObject(payLoad.get(i));
			o.setVisibility(((Boolean) visible.get(i)).booleanValue());
			i++;
		}

		visible.clear();
		inverted.clear();
		payLoad.clear();
		trans.clear();

		// display() runs while the shadow texture is still the render target.
		buffer.display();
		buffer.removeRenderTarget();

		world.setCameraTo(tmp);

		Config.glIgnoreNearPlane = oldVal;

		depthPass = false;
	}
}
