/*
 * Serializable value holder that pairs a numeric id with a piece of text, a typeDef string, a
 * parent id and a character limit. Both field constructors start the parent id at
 * PARENT_ID_GENERIC. The copy constructor and clone build a separate holder with all five fields
 * carried over.
 */
package com.jalmevel.android.objecttypes;

import com.jalmevel.android.utils.SystemUtils;

import java.io.Serializable;

public class TemplateTextHolder implements Serializable {
	private static final long serialVersionUID = 1795672077245952646L;
	
	/**
	 * Default parent id given to each new holder until setParentId replaces it.
	 */
	public static String PARENT_ID_GENERIC = "com.jalmevel.android.PARENT_ID_GENERIC";
	
	private int id;
	private String text;
	private String typeDef;
	private String parentId;
	private int tvCharacterCountLimit;
	
	/**
	 * Leaves the character limit at 0.
	 */
	public TemplateTextHolder(int id, String text, String typeDef) {
		super();
		this.id = id;
		this.text = text;
		this.typeDef = typeDef;
		this.parentId = PARENT_ID_GENERIC;
	}
	
	public TemplateTextHolder(int id, String text, String typeDef, int tvCharacterCount) {
		super();
		this.id = id;
		this.text = text;
		this.typeDef = typeDef;
		this.parentId = PARENT_ID_GENERIC;
		this.tvCharacterCountLimit = tvCharacterCount;
	}
	
	/**
	 * The copy keeps the id, text, typeDef, parentId and character limit.
	 */
	public TemplateTextHolder(TemplateTextHolder originalTextHolder) {
		// The four-argument constructor resets parentId to the generic value, so the original's
		// parent id has to be copied in afterwards.
		this(originalTextHolder.getId(), originalTextHolder.getText(),originalTextHolder.getTypeDef(), originalTextHolder.getTvCharacterLimit());
		this.setParentId(originalTextHolder.getParentId());
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTypeDef(String typeDef) {
		this.typeDef = typeDef;
	}

	public String getTypeDef() {
		return typeDef;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getParentId() {
		return parentId;
	}
	
	public int getTvCharacterLimit() {
		return tvCharacterCountLimit;
	}
	
	public void setTvCharacterCountLimit(int tvCharacterCountLimit) {
		this.tvCharacterCountLimit = tvCharacterCountLimit;
	}
	
	@Override
	public String toString() {
		// The character limit is left out of this text.
		return SystemUtils.getClazz(TemplateTextHolder.this).getSimpleName() + " object with id: " + id + ", typeDef: " + typeDef + ", parentId: " + parentId + ", text: " + text;
	}	

	@Override
	protected Object clone() throws CloneNotSupportedException {

		// Builds the copy through the copy constructor instead of super.clone, so it works without
		// Cloneable and does not throw CloneNotSupportedException.
		return new TemplateTextHolder(this);
	}	
	
	

}
