/*
 * Bundles what FlowWebView.load needs: the template, the orientation, render or view images, and
 * the caption texts. Instances come only from the builder returned by newBuilder. Its setters
 * chain, and build copies each field as it is, keeping the captions list by reference.
 */
package com.jalmevel.android.views.imageManipulation;

import com.jalmevel.android.objecttypes.templates.Template;

import java.util.List;

public class FlowWebViewOptions {
	private Template template;
	private boolean isLandscape;
	/**
	 * FlowWebView reads entries 0 and 1 after the page loads, so the list needs at least two
	 * items.
	 */
	private List<String> captions;
	/**
	 * Chooses the render folder over the view folder for the background and caption image paths.
	 */
	private boolean isRender;

	private FlowWebViewOptions(Builder builder) {
		template = builder.template;
		captions = builder.captions;
		isLandscape = builder.isLandscape;
		isRender = builder.isRender;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public Template getTemplate() {
		return template;
	}

	public boolean isLandscape() {
		return isLandscape;
	}

	public List<String> getCaptions() {
		return captions;
	}

	public boolean isRender() {
		return isRender;
	}

	public static final class Builder {
		private Template template;
		private boolean isLandscape;
		private List<String> captions;
		private boolean isRender;

		private Builder() {
		}

		public Builder template(Template val) {
			template = val;
			return this;
		}

		public Builder captions(List<String> val) {
			captions = val;
			return this;
		}

		public Builder isLandscape(boolean val) {
			isLandscape = val;
			return this;
		}

		public Builder isRender(boolean val) {
			isRender = val;
			return this;
		}

		public FlowWebViewOptions build() {
			return new FlowWebViewOptions(this);
		}
	}
}
