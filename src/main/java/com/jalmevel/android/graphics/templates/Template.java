/*
 * Parses an XML template description into text field layouts, image filters, a front overlay path,
 * viewports given as fractions of the image, a thumbnail name, a UUID and a front-empty flag, and
 * then answers queries about them. The package-private constructor stores the TemplateManager and
 * runs initialize, which drives parseXML. parseXML walks the document with a pull parser and hands
 * each block to a sub-parser. Each sub-parser consumes events up to its own block's end tag, so
 * the outer loop resumes just after that block. Rendering and image processing calls pass this
 * template to the manager, while getViewportImage places a source bitmap into the first viewport.
 */
package com.jalmevel.android.graphics.templates;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.util.Xml;

import com.bugsnag.MetaData;
import com.bugsnag.android.Bugsnag;
import com.jalmevel.android.graphics.ImageProcessingService;
import com.jalmevel.android.graphics.PageRenderService;
import com.jalmevel.android.utils.TNLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * State is written only by initialize and its parsers, and by setIndex; the public methods read it
 * or delegate to the manager.
 */
public class Template
{
	private static final String LOGTAG = "Template";

	/**
	 * This is the value given to the uuid attribute if it is not present in the template description.
	 */
	public static final String UUID_UNKNOWN = "<unknown_uuid>";

	/**
	 * The five field slots a template can lay out. getFieldType and getFieldName convert them to
	 * and from lower-case XML names such as front_one, and their declaration order is the key
	 * order of mFieldTypeMap.
	 */
	public static enum FieldType
	{
		FrontOne,
		FrontTwo,
		InsideName,
		InsideGreeting,
		InsideClosing;
	}

	public static class Field
	{
		/**
		 * Set from the field's name attribute by parseField; a parsed field never has a null type,
		 * because a missing or unknown name stops parsing.
		 */
		public FieldType type;
		/**
		 * position_x, position_y and rotation come from the position tag and stay 0 when a field
		 * has none; each must be an integer string, or a NumberFormatException is raised.
		 */
		public int position_x;
		public int position_y;
		public int rotation;
		/**
		 * The four font values are kept as the raw attribute strings, so size and color are not
		 * checked here; each is null when the font tag or that attribute is absent.
		 */
		public String font_name;
		public String font_file;
		public String font_size;
		public String font_color;
		/**
		 * box_width and box_height come from the box tag and are 0 when it is absent.
		 */
		public int box_width;
		public int box_height;
		/**
		 * From the limit tag's value attribute; 0 when there is no limit tag.
		 */
		public int char_limit;
		/**
		 * Filled by transform tags; unknown transform names are skipped, and a repeated name adds
		 * nothing because this is a set.
		 */
		public EnumSet<TextTransform> transforms = EnumSet.noneOf(TextTransform.class);
		public String defaultValue;
	}

	/**
	 * Only Uppercase exists; getTransformType matches its enum name ignoring case, so both
	 * "uppercase" and "UPPERCASE" select it.
	 */
	public static enum TextTransform
	{
		Uppercase;
	}

	/**
	 * Unmodifiable and in document order, replaced whenever a fields block is parsed; it is null
	 * until then, and parseXML throws if it is still null at the end.
	 */
	private List<Field> mFields;

	/**
	 * Null when the description has no filters block.
	 */
	private ImageProcessingService.Filters mFilters;
	private String mName;
	private String mFolder;
	/**
	 * Holds the same fields keyed by type; if a type repeats, the later field replaces the earlier
	 * entry here.
	 */
	private Map<FieldType, Field> mFieldTypeMap = new TreeMap<FieldType, Field>();
	/**
	 * -1 until a position is stored through setIndex.
	 */
	private int mIndex = -1;
	/**
	 * Stays null if no template tag is parsed; a template tag without a uuid attribute gives
	 * UUID_UNKNOWN instead.
	 */
	private String mUUID;
	private boolean mIsFrontEmpty;
	/**
	 * Stays null if an exception ends parseXML before it can add its default.
	 */
	private List<RectF> mViewports;
	private TemplateManager manager;
	/**
	 * File attribute of the front tag inside overlays; when there are several front tags, the last
	 * one wins.
	 */
	private String mFrontOverlayPath;
	private String mThumbnail;

	/**
	 * Inverse of getFieldName, ignoring case; a null name fails inside equalsIgnoreCase with
	 * NullPointerException.
	 */
	private static FieldType getFieldType(String fieldName)
	{
		if (fieldName.equalsIgnoreCase("front_one"))
		{
			return FieldType.FrontOne;
		}
		else if (fieldName.equalsIgnoreCase("front_two"))
		{
			return FieldType.FrontTwo;
		}
		else if (fieldName.equalsIgnoreCase("inside_name"))
		{
			return FieldType.InsideName;
		}
		else if (fieldName.equalsIgnoreCase("inside_greeting"))
		{
			return FieldType.InsideGreeting;
		}
		else if (fieldName.equalsIgnoreCase("inside_closing"))
		{
			return FieldType.InsideClosing;
		}
		else
		{
			throw new IllegalArgumentException("Unknown field type: " + fieldName);
		}
	}

	/**
	 * Returns null instead of throwing, so parseField can skip unsupported transforms; a null name
	 * also gives null, since equalsIgnoreCase(null) is false.
	 */
	private static TextTransform getTransformType(String fieldName)
	{
		if (TextTransform.Uppercase.toString().equalsIgnoreCase(fieldName))
		{
			return TextTransform.Uppercase;
		}
		return null;
	}

	/**
	 * A null argument matches none of the comparisons and ends in the IllegalArgumentException.
	 */
	public static String getFieldName(FieldType fieldType)
	{
		if (fieldType == FieldType.FrontOne)
		{
			return "front_one";
		}
		else if (fieldType == FieldType.FrontTwo)
		{
			return "front_two";
		}
		else if (fieldType == FieldType.InsideName)
		{
			return "inside_name";
		}
		else if (fieldType == FieldType.InsideGreeting)
		{
			return "inside_greeting";
		}
		else if (fieldType == FieldType.InsideClosing)
		{
			return "inside_closing";
		}
		else
		{
			throw new IllegalArgumentException("Unknown field type: " + fieldType);
		}
	}

	/**
	 * The manager is stored before parsing starts; later, the render and process methods call it.
	 */
	Template(String name, String folder, InputStream xmlDescription, TemplateManager manager)
	{
		this.manager = manager;
		initialize(name, folder, xmlDescription);
	}

	/**
	 * Calling this again on an existing object resets the name and folder and parses again. Blocks
	 * missing from the new description keep their values from the earlier parse.
	 */
	void initialize(String name, String folder, InputStream xmlDescription)
	{
		mName = name;
		mFolder = folder;

		// Parse failures are reported and swallowed, so the object keeps whatever was parsed up to
		// that point, unless a number error leaves it without fields. IllegalStateException and
		// IllegalArgumentException from parsing still
		// propagate.
		try
		{
			parseXML(xmlDescription);
		}
		catch (XmlPullParserException e)
		{
			Log.w(LOGTAG, "Could not parse template", e);
			MetaData meta = new MetaData();
			meta.addToTab("Misc", "Template", name + "/" + folder);
			meta.addToTab("Misc", "XmlPullParserException", e.getMessage());
			Bugsnag.notify(e, meta);
		}
		catch (IOException e)
		{
			Log.w(LOGTAG, "Could not parse template", e);
			MetaData meta = new MetaData();
			meta.addToTab("Misc", "Template", name + "/" + folder);
			meta.addToTab("Misc", "IOException", e.getMessage());
			Bugsnag.notify(e, meta);
		}
		catch (NumberFormatException e)
		{
			// Integer.parseInt(null) also lands here, so a missing integer attribute in a field
			// counts as a number error. For example, a position tag without rotate in the first
			// fields block leaves mFields null and turns into an IllegalStateException.
			MetaData meta = new MetaData();
			meta.addToTab("Misc", "Template", name + "/" + folder);
			meta.addToTab("Misc", "NumberFormatException", e.getMessage());
			Bugsnag.notify(e, meta);
			if (mFields == null)
			{
				throw new IllegalStateException(mName + " could not parse its fields", e);
			}
		}
	}

	void parseXML(InputStream xmlDescription) throws XmlPullParserException, IOException
	{
		TNLog.d(LOGTAG, String.format("Parsing xml description for '%s' at '%s'", mName, mFolder));

		XmlPullParser parser = Xml.newPullParser();
		// The stream is decoded as UTF-8, whatever encoding the document declares.
		parser.setInput(xmlDescription, "utf-8");

		// Skips everything before the root element, so the loop below starts on a START_TAG, or on
		// END_DOCUMENT when there is no element.
		int type = 0;
		while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);

		// The root template tag is handled like any other block, and next() then descends into its
		// children, so blocks are found after it and inside unknown tags too.
		while (type != XmlPullParser.END_DOCUMENT)
		{
			if (type == XmlPullParser.START_TAG)
			{
				String tagName = parser.getName();
				// Tag names are compared ignoring case, so FIELDS and Fields also match.
				if (tagName.equalsIgnoreCase(TAGS.FIELDS))
				{
					// parseFields returns with the parser on the closing fields tag, so the next()
					// at the end of the loop steps past the whole block.
					mFields = parseFields(parser);
					// Cleared first, so a second fields block replaces the map's entries instead
					// of adding to them.
					mFieldTypeMap.clear();
					if (mFields != null)
					{
						for (Field field : mFields)
						{
							mFieldTypeMap.put(field.type, field);
						}
					}
				}
				else if (tagName.equalsIgnoreCase(TAGS.OVERLAYS))
				{
					parseOverlays(parser);
				}
				else if (tagName.equalsIgnoreCase(TAGS.FILTERS))
				{
					mFilters = parseFilters(parser);
				}
				else if (tagName.equalsIgnoreCase(TAGS.THUMBNAIL)) 
				{
					// nextText needs the tag to hold only text, and it leaves the parser on the
					// thumbnail end tag.
					mThumbnail = parser.nextText();
				}
				else if (tagName.equalsIgnoreCase(TAGS.TEMPLATE))
				{
					 mUUID = parser.getAttributeValue(null, TAGS.ATTR_UUID);
					if (mUUID == null)
					{
						mUUID = UUID_UNKNOWN;
					}
					String emptyAttr = parser.getAttributeValue(null, TAGS.ATTR_EMPTY);
					// Reset before the check, so a missing empty attribute means not empty; only
					// the text true, in any case and after trimming, sets the flag.
					mIsFrontEmpty = false;
					if (emptyAttr != null)
						mIsFrontEmpty = emptyAttr.trim().equalsIgnoreCase("true");
				}
				else if (tagName.equalsIgnoreCase(TAGS.VIEWPORTS))
					mViewports = parseViewports(parser);
				else
				{
					// Unknown tags are only logged, and their children are still visited.
					Log.w(LOGTAG, "Unknown template description tag " + tagName);
				}
			}
			type = parser.next();
		}

		// An empty fields block still passes this check, because parseFields returns an empty list
		// rather than null.
		if (mFields == null)
		{
			throw new IllegalStateException(mName + " parsed but no fields tag was found!");
		}
		// The default is a single viewport covering the whole image, from (0,0) to (1,1).
		if (mViewports == null) 
		{
			mViewports = new ArrayList<RectF>();
			mViewports.add(new RectF(0, 0, 1, 1));
		}
	}

	/**
	 * Collects one rectangle per viewport tag, from the opening viewports tag to its closing tag.
	 * For x=0.1, y=0.2, width=0.5 and height=0.5, the rectangle has left 0.1, top 0.2, right 0.6
	 * and bottom 0.7.
	 */
	private List<RectF> parseViewports(XmlPullParser parser)  throws XmlPullParserException, IOException
	{
		String name = parser.getName();
		int type = XmlPullParser.START_TAG;

		List<RectF> viewports = new ArrayList<RectF>();

		// name is null on text events, but the type test comes first, so name is read only on
		// start and end tags.
		while(!(type == XmlPullParser.END_TAG && name.equalsIgnoreCase(TAGS.VIEWPORTS)))
		{
			if (type == XmlPullParser.START_TAG)
			{
				if (name.equalsIgnoreCase(TAGS.VIEWPORT))
				{
					// A missing attribute makes Float.parseFloat throw NullPointerException, which
					// initialize does not catch; text that is not a number gives
					// NumberFormatException.
					float x = Float.parseFloat(parser.getAttributeValue(null, TAGS.ATTR_X));
					float y = Float.parseFloat(parser.getAttributeValue(null, TAGS.ATTR_Y));
					float width = Float.parseFloat(parser.getAttributeValue(null, TAGS.ATTR_WIDTH));
					float height = Float.parseFloat(parser.getAttributeValue(null, TAGS.ATTR_HEIGHT));

					viewports.add(new RectF(x, y, x+width, y+height));
				}
				else if (name.equalsIgnoreCase(TAGS.VIEWPORTS))
				{
					// Opening tag of the block itself
				}
				else
				{
					Log.w(LOGTAG, "Unknown overlay tag " + name);
				}
			}
			type = parser.next();
			name = parser.getName();
		}

		// Empty when the block holds no viewport tags; parseXML keeps this empty list and does not
		// replace it with the default.
		return viewports;
	}

	/**
	 * Uses the same loop shape as parseViewports, but reads only front tags.
	 */
	private void parseOverlays(XmlPullParser parser)  throws XmlPullParserException, IOException
	{

		String name = parser.getName();
		int type = XmlPullParser.START_TAG;

		while(!(type == XmlPullParser.END_TAG && name.equalsIgnoreCase(TAGS.OVERLAYS)))
		{
			if (type == XmlPullParser.START_TAG)
			{
				if (name.equalsIgnoreCase(TAGS.FRONT))
				{
					mFrontOverlayPath = parser.getAttributeValue(null, TAGS.ATTR_FILE);
				}
				else if (name.equalsIgnoreCase(TAGS.OVERLAYS))
				{
					// Opening tag of the block itself
				}
				else
				{
					Log.w(LOGTAG, "Unknown overlay tag " + name);
				}
			}
			type = parser.next();
			name = parser.getName();
		}
	}

	/**
	 * Collects each field through parseField until the closing fields tag; the list is wrapped as
	 * unmodifiable, so callers of getField(int) cannot change the layout list.
	 */
	private List<Field> parseFields(XmlPullParser parser) throws XmlPullParserException, IOException
	{

		String name = parser.getName();
		int type = XmlPullParser.START_TAG;

		List<Field> fields = new ArrayList<Template.Field>();

		while(!(type == XmlPullParser.END_TAG && name.equalsIgnoreCase(TAGS.FIELDS)))
		{
			if (type == XmlPullParser.START_TAG)
			{
				if (name.equalsIgnoreCase(TAGS.FIELD))
				{
					// parseField returns on the field's own end tag, so this loop continues after
					// that field.
					fields.add(parseField(parser));
				}
				else if (name.equalsIgnoreCase(TAGS.FIELDS))
				{
					// Opening tag of the block itself
				}
				else
				{
					Log.w(LOGTAG, "Unable to parse <fields> child " + name);
				}
			}
			type = parser.next();
			name = parser.getName();
		}

		return Collections.unmodifiableList(fields);
	}

	/**
	 * Entered on a field start tag and returns on its end tag. nextTag skips whitespace but throws
	 * XmlPullParserException on any other text, so a field may contain only child elements.
	 */
	private Field parseField(XmlPullParser parser) throws XmlPullParserException, IOException
	{
		String name = parser.getName();

		Field field = new Field();
		String fieldName = parser.getAttributeValue(null, TAGS.ATTR_NAME);
		// Resolved before any child is read, so a bad name stops parsing at once.
		field.type = getFieldType(fieldName);

		int type = parser.nextTag();
		name = parser.getName();

		while(!(type == XmlPullParser.END_TAG && name.equalsIgnoreCase(TAGS.FIELD)))
		{
			if (type == XmlPullParser.START_TAG)
			{
				if (name.equalsIgnoreCase(TAGS.POSITION))
				{
					// Integer.parseInt rejects decimals such as 10.5 with a NumberFormatException.
					field.position_x = Integer.parseInt(parser.getAttributeValue(null, TAGS.ATTR_X));
					field.position_y = Integer.parseInt(parser.getAttributeValue(null, TAGS.ATTR_Y));
					field.rotation = Integer.parseInt(parser.getAttributeValue(null, TAGS.ATTR_ROTATE));
				}
				else if (name.equalsIgnoreCase(TAGS.FONT))
				{
					field.font_name = parser.getAttributeValue(null, TAGS.ATTR_NAME);
					field.font_file = parser.getAttributeValue(null, TAGS.ATTR_FILE);
					field.font_size = parser.getAttributeValue(null, TAGS.ATTR_SIZE);
					field.font_color = parser.getAttributeValue(null, TAGS.ATTR_COLOR);
				}
				else if (name.equalsIgnoreCase(TAGS.LIMIT))
				{
					field.char_limit = Integer.parseInt(parser.getAttributeValue(null, TAGS.ATTR_VALUE));
				}
				else if (name.equalsIgnoreCase(TAGS.BOX))
				{
					field.box_width = Integer.parseInt(parser.getAttributeValue(null, TAGS.ATTR_WIDTH));
					field.box_height = Integer.parseInt(parser.getAttributeValue(null, TAGS.ATTR_HEIGHT));
				}
				else if (name.equalsIgnoreCase(TAGS.DEFAULT))
				{
					field.defaultValue = parser.getAttributeValue(null, TAGS.ATTR_VALUE);
				}
				else if (name.equalsIgnoreCase(TAGS.TRANSFORM))
				{
					String transformName = parser.getAttributeValue(null, TAGS.ATTR_TYPE);
					TextTransform transformType = getTransformType(transformName);
					if (transformType != null)
					{
						field.transforms.add(transformType);
					}
				}
				else if (name.equalsIgnoreCase(TAGS.FIELD))
				{
					// Nested field tag, nothing to read
				}
				else
				{
					Log.w(LOGTAG, "Unknown <field> description tag " + name);
				}
			}
			// For a child like <position .../>, nextTag gives its start tag, then its end tag,
			// which the loop passes over, and then the next child.
			type = parser.nextTag();
			name = parser.getName();
		}

		return field;
	}

	/**
	 * Builds a Filters object and adds one filter per recognised child, in document order; the
	 * percentage values from the XML are scaled to fractions first.
	 */
	private ImageProcessingService.Filters parseFilters(XmlPullParser parser) throws XmlPullParserException, IOException
	{
		String name = parser.getName();
		int type = XmlPullParser.START_TAG;
		ImageProcessingService.Filters filters = new ImageProcessingService.Filters();

		while(!(type == XmlPullParser.END_TAG && name.equalsIgnoreCase(TAGS.FILTERS)))
		{
			if (type == XmlPullParser.START_TAG)
			{
				if (name.equalsIgnoreCase(TAGS.GRAYSCALE))
				{
					filters.addFilterBlackAndWhite();
				}
				else if (name.equalsIgnoreCase(TAGS.CONTRAST))
				{
					float e = Float.parseFloat(parser.getAttributeValue(null, TAGS.ATTR_VALUE));
					// Turns a percentage change into a factor: 0 gives 1.0, 50 gives 1.5 and -100
					// gives 0.
					e = (e + 100) / 100;
					filters.addFilterContrast(e);
				}
				else if (name.equalsIgnoreCase(TAGS.HSL))
				{
					// Each value is divided by 100, so 25 becomes 0.25.
					float e = Float.parseFloat(parser.getAttributeValue(null, TAGS.ATTR_HUE)) / 100;
					float s = Float.parseFloat(parser.getAttributeValue(null, TAGS.ATTR_SATURATION)) / 100;
					float l = Float.parseFloat(parser.getAttributeValue(null, TAGS.ATTR_LIGHTNESS)) / 100;

					filters.addFilterAdjustHSL(e, s, l);
				}
				else if (name.equalsIgnoreCase(TAGS.RGB))
				{
					float e = Float.parseFloat(parser.getAttributeValue(null, TAGS.ATTR_RED)) / 100;
					float s = Float.parseFloat(parser.getAttributeValue(null, TAGS.ATTR_GREEN)) / 100;
					float l = Float.parseFloat(parser.getAttributeValue(null, TAGS.ATTR_BLUE)) / 100;

					filters.addFilterAdjustRGB(e, s, l);
				}
				else if (name.equalsIgnoreCase(TAGS.OVERLAY))
				{
					// Opacity is a percentage here too, so 40 becomes 0.4.
					float e = Float.parseFloat(parser.getAttributeValue(null, TAGS.ATTR_OPACITY)) / 100;
					String sColor = parser.getAttributeValue(null, TAGS.ATTR_COLOR);
					// Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a colour name
					// and throws IllegalArgumentException for anything else; initialize does not
					// catch it.
					int color = Color.parseColor(sColor);
					filters.addFilterColorFillOverlay(color, e);
				}
				else if (name.equalsIgnoreCase(TAGS.MULTIPLY))
				{
					float e = Float.parseFloat(parser.getAttributeValue(null, TAGS.ATTR_OPACITY)) / 100;
					String sColor = parser.getAttributeValue(null, TAGS.ATTR_COLOR);
					int color = Color.parseColor(sColor);
					filters.addFilterColorFillMultiply(color, e);
				}
				else if (name.equalsIgnoreCase(TAGS.MIDTONES))
				{
					float e = Float.parseFloat(parser.getAttributeValue(null, TAGS.ATTR_CYAN_RED)) / 100;
					float s = Float.parseFloat(parser.getAttributeValue(null, TAGS.ATTR_MAGENTA_GREEN)) / 100;
					float l = Float.parseFloat(parser.getAttributeValue(null, TAGS.ATTR_YELLOW_BLUE)) / 100;

					filters.addFilterColorBalanceMidtones(e, s, l);
				}
				else if (name.equalsIgnoreCase(TAGS.FILTERS))
				{
					// Opening tag of the block itself
				}
				else
				{
					Log.w(LOGTAG, "Unable to parse <fields> child " + name);
				}
			}
			type = parser.next();
			name = parser.getName();
		}

		return filters;
	}

	public String getFolder()
	{
		return mFolder;
	}

	public String getName()
	{
		return mName;
	}

	/**
	 * Depends on mFields having been set, which a parse that reached its end ensures.
	 */
	public int getFieldCount()
	{
		return mFields.size();
	}

	/**
	 * Accepts 0 to getFieldCount() - 1; any other index throws IllegalArgumentException instead of
	 * the list's own exception.
	 */
	public Field getField(int fieldIndex)
	{
		if (fieldIndex >= mFields.size() || fieldIndex < 0)
			throw new IllegalArgumentException("No field with index " + fieldIndex);
		return mFields.get(fieldIndex);
	}

	/**
	 * Scans in document order and returns the first field of that type; returns null when nothing
	 * matches, no fields were parsed, or the type is null.
	 */
	public Field getField(FieldType fieldType)
	{
		if (mFields == null || fieldType == null)
			return null;

		for (Field field : mFields)
		{
			if (field.type == fieldType)
			{
				return field;
			}
		}

		return null;
	}

	public ImageProcessingService.Filters getFilters()
	{
		return mFilters;
	}

	public String getUUID()
	{
		return mUUID;
	}

	public int getIndex()
	{
		return mIndex;
	}

	void setIndex(int mIndex)
	{
		this.mIndex = mIndex;
	}

	/**
	 * False unless the template tag's empty attribute was true.
	 */
	public boolean isFrontEmpty()
	{
		return mIsFrontEmpty;
	}

	/**
	 * Names of the XML tags and attributes; every comparison against them ignores case. ATTR_NAME
	 * is read for both the field name and the font name, and ATTR_VALUE is read by the limit,
	 * default and contrast tags.
	 */
	private static class TAGS
	{
		// Root tag
		static final String TEMPLATE = "template";

		// Block tags and their children
		static final String FIELDS = "fields";
		static final String FIELD = "field";

		static final String OVERLAYS = "overlays";
		static final String FRONT = "front";

		static final String FILTERS = "filters";
		static final String GRAYSCALE = "grayscale";
		static final String CONTRAST = "contrast";
		static final String HSL = "hsl";
		static final String RGB = "rgb";
		static final String OVERLAY = "overlay";
		static final String MULTIPLY = "multiply";
		static final String MIDTONES = "midtones";

		static final String VIEWPORTS = "viewports";
		static final String VIEWPORT = "viewport";
		
		static final String THUMBNAIL = "thumbnail";

		// Field child tags and attributes
		static final String POSITION = "position";
		static final String FONT = "font";
		static final String LIMIT = "limit";
		static final String BOX = "box";
		static final String TRANSFORM = "transform";
		static final String DEFAULT = "default";
		static final String ATTR_NAME = "name";
		static final String ATTR_X = "x";
		static final String ATTR_Y = "y";
		static final String ATTR_ROTATE = "rotate";
		static final String ATTR_FILE = "file";
		static final String ATTR_SIZE = "size";
		static final String ATTR_COLOR = "color";
		static final String ATTR_WIDTH = "width";
		static final String ATTR_HEIGHT = "height";
		static final String ATTR_VALUE = "value";
		static final String ATTR_TYPE = "type";
		static final String ATTR_UUID = "uuid";
		static final String ATTR_EMPTY = "empty";

		// Filter attributes
		static final String ATTR_HUE = "hue";
		static final String ATTR_SATURATION = "saturation";
		static final String ATTR_LIGHTNESS = "lightness";
		static final String ATTR_RED = "red";
		static final String ATTR_GREEN = "green";
		static final String ATTR_BLUE = "blue";
		static final String ATTR_OPACITY = "opacity";
		static final String ATTR_CYAN_RED = "cyan_red";
		static final String ATTR_MAGENTA_GREEN = "magenta_green";
		static final String ATTR_YELLOW_BLUE = "yellow_blue";

	}

	/**
	 * Same as the full overload, with no overlay bitmap.
	 */
	public void renderFrontPage(TemplateManager.Size imageSize, ArrayList<String> fieldValues, boolean captionVisible, PageRenderService.RenderListener callback) 
	{
		renderFrontPage(imageSize, fieldValues, captionVisible, null, callback);
	}

	public void renderFrontPage(TemplateManager.Size imageSize, ArrayList<String> fieldValues, boolean captionVisible, Bitmap overlayBitmap, PageRenderService.RenderListener callback) 
	{
		// Passes this template and all the arguments to the manager; the rendering and the
		// callback are handled there.
		manager.renderFrontPage(this, imageSize, fieldValues, captionVisible, overlayBitmap, callback);
	}

	public void renderFrontPageOnTheSameThread(TemplateManager.Size imageSize, ArrayList<String> fieldValues, boolean captionVisible, Bitmap overlayBitmap, PageRenderService.RenderListener callback)
	{
		// Passes the same arguments to the manager's same-thread variant.
		manager.renderFrontPageOnTheSameThread(this, imageSize, fieldValues, captionVisible, overlayBitmap, callback);
	}

	public void processImage(Bitmap bitmap, ImageProcessingService.Callback callback)
	{
		// Same as the overload below, with no overlay bitmap.
		processImage(bitmap, null, callback);
	}

	public void processImage(Bitmap bitmap, Bitmap overlayBitmap, ImageProcessingService.Callback callback)
	{
		manager.processImage(this, bitmap, overlayBitmap, callback);
	}

	/**
	 * Scales the whole source into the first viewport on a new ARGB_8888 bitmap the size of the
	 * source; any other viewports are ignored. Fractions are rounded half up with floor(v + 0.5):
	 * for a 1000x800 source and a viewport with left 0.1, top 0.2, width 0.5 and height 0.5, the
	 * target is at x 100, y 160 and is 500 by 400.
	 */
	public Bitmap getViewportImage(Bitmap srcBitmap)
	{
		
		Bitmap outBitmap = null;
		// The other branch is taken when viewports are null after a failed parse, or empty after a
		// viewports block with no viewport tags; the source then goes to Bitmap.createBitmap as it
		// is.
		if (mViewports != null && mViewports.size() > 0)
		{
			RectF renderBox = mViewports.get(0);
			int x = (int)Math.floor(renderBox.left * srcBitmap.getWidth() + 0.5);
			int y = (int)Math.floor(renderBox.top * srcBitmap.getHeight() + 0.5);
			int width = (int)Math.floor(renderBox.width() * srcBitmap.getWidth() + 0.5);
			int height = (int)Math.floor(renderBox.height() * srcBitmap.getHeight() + 0.5);
	
			// Pixels outside the target rectangle keep the new bitmap's initial contents.
			outBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(outBitmap);
			// The full source rectangle is mapped onto the target, so the image is scaled, not
			// cropped; with the default viewport (0,0,1,1), the target is the whole bitmap.
			canvas.drawBitmap(srcBitmap, new Rect(0,0, srcBitmap.getWidth(), srcBitmap.getHeight()), new Rect(x, y, x + width, y + height), new Paint());
		}
		else
			outBitmap = Bitmap.createBitmap(srcBitmap);
		return outBitmap;		
	}
	
	/**
	 * The thumbnail text as written in the description, or null when there is no thumbnail tag.
	 */
	public String getThumbnail() {
		return mThumbnail;
	}

}
