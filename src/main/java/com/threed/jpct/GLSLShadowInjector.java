package com.threed.jpct;

import java.util.HashMap;
import java.util.Map;

/**
 * Rewrites a shader's vertex and fragment source to add shadow-map code, and caches the result per
 * shadow mode and per original shader id.
 */
public class GLSLShadowInjector {

	public static int shadowMode;

	public final static int NORMAL_SHADOWS = 0;
	public final static int NORMAL_SHADOWS_WITH_EDGE_SMOOTHING = 1;
	public final static int PCF_FILTERED_SHADOWS = 2;
	public final static int PCF_FILTERED_SHADOWS_WITH_EDGE_SMOOTHING = 3;
	
	/**
	 * One id-to-shader map per shadow mode, indexed by shadowMode and created on first use. A mode
	 * outside 0..3 throws ArrayIndexOutOfBoundsException in getModifiedShader.
	 */
	public final static Map[] id2ModifiedShader = new HashMap[4];

	/**
	 * Single-entry cache checked before the maps. -999 makes the first lookup miss. It is keyed on
	 * the original id only, not on the shadow mode.
	 */
	public static int lastId = -999;

	public static GLSLShader lastShader;

	/**
	 * Vertex shader code that will be inserted right before the original
	 * main() of the vertex shader.
	 */
	public final static String vsPre = GLSLShader.getShaderLocator().getShaderFragment(
			"/shadowVertexPre.src");

	/**
	 * Vertex shader code that will be inserted right after the opening bracket
	 * of the original main() of the vertex shader.
	 */
	public final static String vsPost = GLSLShader.getShaderLocator().getShaderFragment(
			"/shadowVertexPost.src");

	/**
	 * Fragment shader code that will be inserted right before the original
	 * main() of the fragment shader.
	 */
	public final static String fsPre = GLSLShader.getShaderLocator().getShaderFragment(
			"/shadowFragmentPre.src");

	/**
	 * Fragment shader code that will be inserted right after the opening bracket
	 * of the original main() of the fragment shader.
	 */
	public final static String fsPost = GLSLShader.getShaderLocator().getShaderFragment(
			"/shadowFragmentPost.src");

	/**
	 * Like fsPost, but used when the fragment shader doesn't use textureCount.
	 */
	public final static String fsPostSimple = GLSLShader.getShaderLocator().getShaderFragment(
			"/shadowFragmentPostTex0.src");
	
	/**
	 * Fragment shader pre-code for shadows with edge smoothing.
	 */
	public final static String fsPreEdge = GLSLShader.getShaderLocator().getShaderFragment(
			"/shadowFragmentPreEF.src");
	
	public final static String fsPostEdge = GLSLShader.getShaderLocator().getShaderFragment(
			"/shadowFragmentPostEF.src");
	
	public final static String fsPostSimpleEdge = GLSLShader.getShaderLocator().getShaderFragment(
			"/shadowFragmentPostTex0EF.src");
	
	/**
	 * Fragment shader pre-code for PCF filtered shadows.
	 */
	public final static String fsPrePcf = GLSLShader.getShaderLocator().getShaderFragment(
			"/shadowFragmentPrePCF.src");
	
	public final static String fsPostPcf = GLSLShader.getShaderLocator().getShaderFragment(
			"/shadowFragmentPostPCF.src");
	
	public final static String fsPostSimplePcf = GLSLShader.getShaderLocator().getShaderFragment(
			"/shadowFragmentPostTex0PCF.src");
	
	public final static String fsPrePcfEf = GLSLShader.getShaderLocator().getShaderFragment(
			"/shadowFragmentPrePCFEF.src");
	
	public final static String fsPostPcfEf = GLSLShader.getShaderLocator().getShaderFragment(
			"/shadowFragmentPostPCFEF.src");
	
	public final static String fsPostSimplePcfEf = GLSLShader.getShaderLocator().getShaderFragment(
			"/shadowFragmentPostTex0PCFEF.src");
	
	public static GLSLShader getModifiedShader(GLSLShader orig) {
		
		Map id2shader = id2ModifiedShader[shadowMode];
		if (id2shader == null) {
			id2shader = new HashMap();
			id2ModifiedShader[shadowMode] = id2shader;
		}
		
		// Depth shaders are flagged and returned as they are. They never enter either cache.
		if (orig.isDepthShader()) {
			orig.modified = true;
			return orig;
		}

		if (orig.id == GLSLShadowInjector.lastId && GLSLShadowInjector.lastShader != null) {
			if (Logger.isDebugEnabled()) {
				Logger.log("Modified shader already created, returning cached instance!");
			}
			return GLSLShadowInjector.lastShader;
		}

		Integer id = IntegerC.valueOf(orig.id);
		GLSLShader mod = (GLSLShader) id2shader.get(id);
		if (mod == null) {
			Logger.log("No modified shader found, trying to create one...");
			mod = GLSLShadowInjector.injectShadowCode(orig);
			// injectShadowCode returns the same instance when it can't or mustn't modify it.
			// preInit is then skipped, but that instance is still cached, so injection isn't tried
			// again for this id and mode.
			if (mod != orig) {
				mod.preInit();
				Logger.log("Modified shader created for mode " + shadowMode
						+ ", id is: " + mod.id + "/" + orig.id);
			}
			id2shader.put(id, mod);
		} else {
			if (Logger.isDebugEnabled()) {
				Logger.log("Modified shader already created, returning cached instance!");
			}
		}
		
		GLSLShadowInjector.lastId = orig.id;
		GLSLShadowInjector.lastShader = mod;
		
		return mod;
	}

	/**
	 * Returns the currently active shadow mode.
	 */
	public static int getShadowMode() {
		return GLSLShadowInjector.shadowMode;
	}

	/**
	 * Tries to inject some custom code to enable shadows.
	 */
	public static GLSLShader injectShadowCode(GLSLShader shader) {
		if (shader.modified) {
			Logger.log(
					"This shader has already been modified by the GLSLShadowInjector!",
					2);
			return shader;
		}

		if (shader.isDepthShader()) {
			// Depth pass will never get modified...
			shader.modified = true;
			Logger.log("This shader is marked as a depth shader. It won't be modified!",
					2);
			return shader;
		}

		String v1 = shader.vtxSource;
		String p1 = shader.frgSource;

		// Switch to highp precision unless the shader checks for GL_FRAGMENT_PRECISION_HIGH itself
		if (p1.indexOf("GL_FRAGMENT_PRECISION_HIGH") == -1) {
			p1 = p1.replace("precision mediump", "precision highp");
		}
		if (v1.indexOf("GL_FRAGMENT_PRECISION_HIGH") == -1) {
			v1 = v1.replace("precision mediump", "precision highp");
		}

		// Check, if the shader doesn't want us to mess with it.
		if (v1.startsWith("//hint:ignore") || v1.startsWith("//hint: ignore")
				|| v1.contains("shadowModelViewMatrix")) {
			Logger.log("Shader is flagged as not to modify, returning unmodifed instance!",
					2);
			return shader;
		}

		// OK, let's start. First inject the vertex pre-code...
		int p = v1.indexOf("void main");
		if (p == -1) {
			Logger.log(
					"Unable to inject shadow code into vertex shader, 'void main' not found!",
					1);
			return shader;
		} else {
			v1 = v1.substring(0, p) + GLSLShadowInjector.vsPre + v1.substring(p);
		}

		// Then inject the vertex post-code right after the opening bracket of
		// 'void main'
		p = v1.indexOf('{', v1.indexOf("void main"));
		if (p == -1) {
			Logger.log(
					"Unable to inject shadow code into vertex shader, start of main body not found!",
					1);
			return shader;
		} else {
			v1 = v1.substring(0, p + 1) + GLSLShadowInjector.vsPost
					+ v1.substring(p + 1);
		}

		v1 = snip(v1);

		if (Logger.isDebugEnabled()) {
			Logger.log("Modified vertex shader source: " + v1, 3);
		}
		

		// OK, now try the same with the fragment shader
		p = p1.indexOf("void main");
		if (p == -1) {
			Logger.log(
					"Unable to inject shadow code into fragment shader, 'void main' not found!",
					1);
			return shader;
		}
		else {
			// Rename "textureCount" and "vertexColor" in the original shader and inject the
			// variables we need
			String s = p1.substring(p);
			s = s.replace("textureCount", "_textureCountShadow");
			s = s.replace("vertexColor", "_vertexColorShadow");
			p1 = p1.substring(0, p) + s;
		}
		
		// NORMAL_SHADOWS and any unlisted mode keep fsPre.
		String shadePre = fsPre;
		switch (shadowMode) {
			case NORMAL_SHADOWS_WITH_EDGE_SMOOTHING:
				shadePre = fsPreEdge;
				break;		
			case PCF_FILTERED_SHADOWS:
				shadePre = fsPrePcf;
				break;	
			case PCF_FILTERED_SHADOWS_WITH_EDGE_SMOOTHING:
				shadePre = fsPrePcfEf;
				break;	
		}

		// p still points at "void main", because only text after p was changed.
		p1 = p1.substring(0, p) + shadePre + p1.substring(p);

		// Then inject the fragment post-code right after the opening bracket of
		// 'void main'
		p = p1.indexOf('{', p1.indexOf("void main"));
		if (p == -1) {
			Logger.log(
					"Unable to inject shadow code into fragment shader, start of main body not found!",
					1);
			return shader;
		} else {
			// True when "_textureCountShadow" occurs nowhere in the source. That selects the Tex0
			// ("Simple") variant of the post-code.
			boolean texture = p1.indexOf("_textureCountShadow") == -1;
			String shadePost = fsPost;
			switch (shadowMode) {
				case NORMAL_SHADOWS_WITH_EDGE_SMOOTHING:
					shadePost = texture ? fsPostSimpleEdge : fsPostEdge;
					break;	
				case PCF_FILTERED_SHADOWS:
					shadePost = texture ? fsPostSimplePcf : fsPostPcf;
					break;	
				case PCF_FILTERED_SHADOWS_WITH_EDGE_SMOOTHING:
					shadePost = texture ? fsPostSimplePcfEf : fsPostPcfEf;
					break;	
				default:
					shadePost = texture ? fsPostSimple : fsPost;
					break;
			}
			p1 = p1.substring(0, p + 1) + shadePost + p1.substring(p + 1);
		}

		p1 = snip(p1);

		if (Logger.isDebugEnabled()) {
			Logger.log("Modified fragment shader source: " + p1, 3);
		}
		
		// The hint prefix keeps this result from ever being injected a second time.
		GLSLShader spc = new GLSLShader("//hint:ignore\n" + v1, p1);

		// Default values for the shadow uniforms
		spc.setUniform("shadowNearPlane", 0f);
		spc.setUniform("shadowFarPlane", 0f);	
		spc.setUniform("shadowModelViewMatrix", new Matrix());
		spc.setUniform("shadowProjectionMatrix", new Matrix());
		spc.setUniform("shadowAmbientColor", new float[4]);
		spc.setUniform("shadowDisableLights", 1);
		
		// The edge range is set only in the two edge-smoothing modes. 0.1 matches ShadowHelper's
		// default edgeSize.
		if(shadowMode == NORMAL_SHADOWS_WITH_EDGE_SMOOTHING || shadowMode == PCF_FILTERED_SHADOWS_WITH_EDGE_SMOOTHING) {
			spc.setUniform("shadowEgdeRange", 0.1f);
		}
		
		if(shadowMode == PCF_FILTERED_SHADOWS || shadowMode == PCF_FILTERED_SHADOWS_WITH_EDGE_SMOOTHING) {
			// Set only in the two PCF modes. 1 matches ShadowHelper's default filterSize.
			spc.setUniform("shadowFilterSize", 1f);
			spc.setUniform("shadowMapSize", 512f);
		}

		spc.modified = true;

		return spc;
	}

	/**
	 * Removes the part between "//hint:remove-start" and "//hint:remove-end".
	 */
	public static String snip(String shader) {
		// Only the first start marker and first end marker are used, and the end marker stays in
		// the result. For example, "A//hint:remove-startB//hint:remove-endC" becomes
		// "A//hint:remove-endC". If either marker is missing, or the end comes first, the source
		// is returned unchanged.
		int a = shader.indexOf("//hint:remove-start");
		int b = shader.indexOf("//hint:remove-end");

		if (a != -1 && b != -1 && a < b) {
			return shader.substring(0, a) + shader.substring(b);
		} else {
			return shader;
		}
	}

	/**
	 * Sets the current shadow mode.
	 * 
	 * @param mode
	 *            the new shadow mode
	 */
	public static void setShadowMode(int mode) {
		GLSLShadowInjector.shadowMode = mode;
		GLSLShadowInjector.lastId = -999;
		GLSLShadowInjector.lastShader = null;
	}

}
