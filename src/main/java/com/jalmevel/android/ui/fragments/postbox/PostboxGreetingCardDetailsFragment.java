/*
 * Shows a greeting card's details inside a folding layout, with the front image on the top panel
 * and the inner texts laid out as read-only fields on the inner panel. onCreateView must assign
 * mFoldingView before setupFoldingLayout. That method calls updateView, which refreshes the texts
 * through updateCardTexts and setupAllTextEntries. Tapping a panel, or choosing the open or close
 * menu item, toggles the fold and flips mFoldingButtonIsOpenCard, then invalidates the menu so
 * setupFlipOptions swaps the two items. The address item shows a popup for the address at
 * mLoadedAddressesIdx. The same index also picks whose per-recipient text overrides are shown.
 */
package com.jalmevel.android.ui.fragments.postbox;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.graphics.templates.Template;
import com.jalmevel.android.graphics.templates.TemplateManager;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNPostboxListEntry;
import com.jalmevel.android.objecttypes.TemplateTextHolder;
import com.jalmevel.android.ui.AutoResizeNoScaleTextWatcher;
import com.jalmevel.android.ui.TypefaceCache;
import com.jalmevel.android.ui.popups.TextPopup;
import com.jalmevel.android.ui.views.CropImageView;
import com.jalmevel.android.ui.views.FoldingLayout;
import com.jalmevel.android.ui.views.InnerCardView;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.widget.EditText;

@AnalyticsTrackerInfo(noTracking = true)
public class PostboxGreetingCardDetailsFragment extends PostboxCardDetailsBaseFragment {
	// boolean for folding button for whether open or close
	private boolean mFoldingButtonIsOpenCard = false;
	// folding animation view
	private FoldingLayout mFoldingView;

	// greeting card inner texts
	public static final int GC_INNER_FIELDS_COUNT = 3;

	/**
	 * mFoldingButtonIsOpenCard starts false, and onCreateView unfolds the card. So the card starts
	 * open, and the menu offers close rather than open.
	 */
	public PostboxGreetingCardDetailsFragment() {
		setHasOptionsMenu( true );
		// we have a top payment button
		this.setHasTopButton( true );
		this.setTopMenuItemId( R.id.menu_completepayment );
	}

	/**
	 * Stores the list position and entry under string keys in the arguments Bundle, for the base
	 * class to read.
	 */
	public static PostboxGreetingCardDetailsFragment newInstance( int position, TNPostboxListEntry listEntry ) {
		PostboxGreetingCardDetailsFragment frag = new PostboxGreetingCardDetailsFragment();

		Bundle args = new Bundle();
		args.putInt("ARG_POSTBOX_LIST_POSITION", position);
		args.putSerializable("ARG_POSTBOX_LIST_ENTRY", listEntry);
		frag.setArguments(args);
		frag.setRetainInstance(false);

		return frag;
	}

	/** {@inheritDoc} */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.postbox_card_preview_gc, container, false);

		// call from parent fragment to setup title and bottom heading rectangle
		super.initialiseCommonViews( view );

		mFoldingView = (FoldingLayout) view.findViewById( R.id.Fragment_PostboxDetails_CardContainer );
		// Needs mFoldingView to be set on the line above, because setupFoldingLayout and
		// updateView dereference it.
		setupFoldingLayout( view );

		// always open card after creating card
		mFoldingView.setFolded(false);

		return view;
	}

	@Override
	public void onCreateOptionsMenu( Menu menu, MenuInflater inflater ) {
		inflater.inflate( R.menu.postbox_card_details_gc, menu );

		super.onCreateOptionsMenu( menu, inflater );
	}

	@Override
	public void assignMenuVisibility( Menu menu ) {
		super.assignMenuVisibility( menu );

		// Runs after the base visibility rules, so the open and close items end up as set here.
		setupFlipOptions( menu );
	}

	/** {@inheritDoc}
	 * @param menu */
	@Override
	protected void setupFlipOptions( final Menu menu ) {
		final MenuItem openCard = menu.findItem( R.id.menu_open_card );
		final MenuItem closeCard = menu.findItem( R.id.menu_close_card );

		// Exactly one of open or close is visible. With the flag false (card open), only close
		// shows.
		if (openCard != null && closeCard != null) {
			openCard.setVisible(mFoldingButtonIsOpenCard);
			closeCard.setVisible(! mFoldingButtonIsOpenCard);
		}

		// the address option is always shown
		final MenuItem address = menu.findItem( R.id.menu_address );
		if ( null != address ) {
			address.setVisible( true );
		}
	}


	/** {@inheritDoc} */
	@Override
	public void onPrepareOptionsMenu( Menu menu ) {
		super.onPrepareOptionsMenu( menu );

		this.assignMenuVisibility( menu );
	}


	/** {@inheritDoc} */
	@Override
	public boolean onOptionsItemSelected( MenuItem item ) {
		// The superclass gets the first chance. Items are handled here only when it returns false.
		boolean res = super.onOptionsItemSelected( item );

		if( !res ) {
			switch( item.getItemId() ) {
			case R.id.menu_open_card:
			case R.id.menu_close_card: {
				if( null != mFoldingView ) {
					mFoldingView.toggle();
				}
				// switch open or close card
				mFoldingButtonIsOpenCard = !mFoldingButtonIsOpenCard;
				// invalidate menu for open or close item
				invalidateOptionsMenu();

				// Returns at once, without consulting the superclass a second time.
				return true;
			}
			case R.id.menu_address: {
				// do show address
				showAddressPopup();
				break;
			}
			default:
				break;
			}

			// Reached for the address item and for unknown items. Its result becomes the return
			// value.
			res = super.onOptionsItemSelected( item );
		}

		return res;
	}


	// show a popup with the selected address
	private void showAddressPopup() {
		if ( null != mCard ) {
			final ArrayList<TNAddress> addresses = mCard.getAddresses();
			// Shows nothing if the card has no addresses or the loaded index is past the end, so a
			// stale index cannot throw.
			if ( null != addresses &&
					addresses.size() > 0 &&
					mLoadedAddressesIdx < addresses.size() ) {
				final TNAddress address = addresses.get(mLoadedAddressesIdx);
				// address string for pop up
				final String title = address.getName();
				final String message = address.toCommaDelimitedStringOmittingBlanksAndPostCode();
				// do show popup
				final TextPopup addressPopup = new TextPopup( getActivity(), title, message );
				addressPopup.setAutoHide( true );
				addressPopup.setSingleLine( true );
				// The popup anchors to the address item's view in the activity. It appears above
				// it when the resource says the split action bar is narrow, and below it
				// otherwise.
				final View v = getActivity().findViewById(R.id.menu_address);
				if( null != v ) {
					if( this.getResources().getBoolean(R.bool.abs__split_action_bar_is_narrow)) {
						addressPopup.showAbove( v );
					} else {
						addressPopup.showBelow( v );
					}
				}
			}
		}
	}


	//show cardFront Bitmap
	@Override
	protected void updateView( final Bitmap image ) {
		// mFoldingView must already be set. The front bitmap is stretched with FIT_XY, and the
		// view's template cropping is turned off.
		final CropImageView top = (CropImageView) mFoldingView.findViewById( R.id.Fragment_GreetingCard_Preview_Top );

		top.setApplyTemplateCrop( false );
		top.setImageBitmap( image );
		top.setScaleType( ImageView.ScaleType.FIT_XY );

		// update card inner texts
		if ( null != mCard) {
			// The texts are rebuilt each time the image is set, so a new image also refreshes the
			// inner fields.
			updateCardTexts( mCard, mLoadedAddressesIdx );
		}
	}


	/** Set up the folding layout's click handlers and show the card front. */
	protected void setupFoldingLayout( final View view ) {
		// All three panels share one listener, so a tap anywhere on the card toggles the fold.
		mFoldingView.detectViewsFromChildren();

		final View top = view.findViewById( R.id.Fragment_GreetingCard_Preview_Top_Container );
		final View top_inner = view.findViewById( R.id.Fragment_GreetingCard_Preview_TopInner );
		final View bottom = view.findViewById( R.id.Fragment_GreetingCard_Preview_Bottom_Container );

		if ( null != top ) {
			top.setOnClickListener( mOnClickListener );
		}

		if ( null != top_inner ) {
			top_inner.setOnClickListener( mOnClickListener );
		}

		if ( null != bottom ) {
			bottom.setOnClickListener( mOnClickListener );
		}

		// update current bitmap
		updateView( getCardFront() );
	}


	/**
	 * Shared click listener that toggles the card fold.
	 */
	View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick( final View v ) {

			if( null != mFoldingView ) {
				mFoldingView.toggle();
			}

			// switch open or close card
			mFoldingButtonIsOpenCard = !mFoldingButtonIsOpenCard;

			// invalidate menu for open or close item
			invalidateOptionsMenu();
		}
	};


	/**
	 * Picks the recipient address whose overrides apply, copies each inner text, and swaps in
	 * override values where they exist. An index past the end falls back to 0. Unless the card's
	 * status equals the constant checked below, address 0 is used regardless. Example: with three
	 * addresses and idx 5, addressIdx becomes 0. With idx 2 and the matching status, it stays 2.
	 */
	private void updateCardTexts(final TNCard card, final int idx) {
		String clientId = null;

		int addressIdx;
		TNAddress address=null;

		// get addresses from current card object
		final ArrayList<TNAddress> addresses = card.getAddresses();
		if (null == addresses || addresses.size() <= 0) {
			clientId = null;
		} else {
			// if loadaddress index beyond address count
			// address index set zero origin
			final int totalAddressesCnt = addresses.size();
			if( totalAddressesCnt > idx ) {
				addressIdx = idx;
			} else {
				addressIdx = 0;
			}
			// from this new address index
			if( addressIdx < addresses.size() ) {
				// the loaded index is only used for cards with this status,
				// otherwise the first address is used
				if( card.getStatus() != 14600959 ) {
					addressIdx = 0;
				}

				address = addresses.get( addressIdx );
			} else {
				// set zero orign address
				address = addresses.get( 0 );
			}

			clientId = address.getClientId();
		}

		final List<TemplateTextHolder> cardTexts = card.getCardInnerTexts();
		// Each holder is copied before it is changed, so the card's own inner-text list is left as
		// it was.
		final ArrayList<TemplateTextHolder> templateTextList = new ArrayList<TemplateTextHolder>( cardTexts .size()  );

		for (final TemplateTextHolder cardText : cardTexts ) {
			// deep copy for current card inner texts
			TemplateTextHolder templateText = new TemplateTextHolder( cardText );

			// Without a client id (the card has no addresses), the texts are used as they are and
			// get no parent id.
			if ( !TextUtils.isEmpty(clientId)) {
				// look up the per-recipient override
				final TemplateTextHolder fontLimit = card.getCardInnerTextOverride(clientId, templateText.getTypeDef());

				// An override replaces the text, id and type definition. The parent id is set to
				// the client id either way.
				if ( null != fontLimit ) {
					// use the override values
					templateText.setText(fontLimit.getText());
					templateText.setId(fontLimit.getId());
					templateText.setTypeDef(fontLimit.getTypeDef());
				}

				templateText.setParentId( clientId );
			}

			templateTextList.add( templateText );
		}

		setupAllTextEntries( templateTextList );
	}


	/**
	 * Create EditText's on the card view over the drawn frame(s)
	 * Method also adds the text watcher to charecter edit texts
	 * @param templateTexts
	 */
	public void setupAllTextEntries(final ArrayList<TemplateTextHolder> templateTexts) {
		// An empty list only raises a toast. The method carries on and lays out no fields.
		if (null == templateTexts || templateTexts.size() == 0) {
			TNLog.toast(getSupportActivity().getApplicationContext(), "NO TEXTS");
		}

		final Template template = SystemUtils.getTemplateByUUID(getActivity(), mCard.getTemplateUUID() );

		final InnerCardView innerCardView = (InnerCardView) mFoldingView.findViewById(R.id.Fragment_GreetingCard_Preview_Bottom);

		// The view ids given to the name, greeting and closing edit texts. The branches below tell
		// the fields apart by these ids.
		final int[] to_frame_stub_ids = { 3210, 2200, 1161 };

		// Text i is drawn with the template's fields in a fixed order: name, greeting, closing.
		// Texts after the third are skipped. Without a template every field is null, so nothing is
		// added.
		final Template.Field[] fields = new Template.Field[GC_INNER_FIELDS_COUNT];
		if(null!=template){
			fields[0] = template.getField(Template.FieldType.InsideName);
			fields[1] = template.getField(Template.FieldType.InsideGreeting);
			fields[2] = template.getField(Template.FieldType.InsideClosing);
		}

		int pos = 0;
		for ( int i= pos; i < templateTexts.size(); i++) {

			final TemplateTextHolder templateTextHolder = templateTexts.get(i);
			if (i < GC_INNER_FIELDS_COUNT) {
				final Template.Field field = (fields == null) ? null : fields[i];
				if( null != field ) {
					final EnumSet<Template.TextTransform> transforms = field.transforms;


					final View container = getLayoutInflater().inflate(R.layout.fragment_card_inner_edittext,
							innerCardView, false);

					// The line limit depends only on the field index. A limit of 1 gives a single
					// line with ellipsis and a Next action on the keyboard. Any other limit adds
					// the multi-line flag.
					int lineLimit = TemplateManager.getCardInnerFieldLineLimit(i);

					final EditText et = (EditText) container.findViewById(R.id.GreetingCards_Inside_Field_EditText);

					if ( i < GC_INNER_FIELDS_COUNT ) {
						et.setId( to_frame_stub_ids[i] );

						// set custom font for all 3 frames
						setTypefaceToEditText(et, field);
						if ( !TextUtils.isEmpty( field.font_color )) {
							et.setTextColor(Color.parseColor(field.font_color));
						}
					}

					// if it is To frane
					if( et.getId() == to_frame_stub_ids[0] ) {
						et.setText( templateTextHolder.getText() );
					} else if ( et.getId() == to_frame_stub_ids[1] ) {
						//check for "Vibes" in the name of font_file to see if font is Vibes
						float scalingFactor = (float)0.75;
						// The match is on the exact substring "vibes". A match raises the resize
						// factor from 0.75 to 0.95.
						if (field.font_file.contains("vibes") ){
							scalingFactor = (float)0.95;
						}
                        		    	// The watcher is attached before setText, so the initial
                        		    	// greeting already passes through the auto-resize with
                        		    	// char_limit.
                        		    	et.addTextChangedListener(new AutoResizeNoScaleTextWatcher(et, field.char_limit,scalingFactor));
						et.setText( templateTextHolder.getText() );
					}
					// if it is message frane
					else if( et.getId() == to_frame_stub_ids[2] ) {
						et.setText( templateTextHolder.getText() );

					}

					int inputType = InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
					if (lineLimit == 1) {
						et.setSingleLine(true);
						et.setEllipsize(TextUtils.TruncateAt.END);
						et.setImeOptions(EditorInfo.IME_ACTION_NEXT);

					} else
						inputType = inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;

					et.setInputType(inputType);

					et.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
					// The tag holds a separate copy of the holder, tying the view to its text and
					// ids.
					et.setTag(new TemplateTextHolder(templateTextHolder));
					container.setBackgroundResource(0);
					// Disabled, so the inner texts are for viewing only here.
					et.setEnabled(false);
					// The field's box size, position and font size from the template decide where
					// and how large each container is drawn on the inner panel.
					innerCardView.addContentView(container, field.box_width, field.box_height,
							field.position_x, field.position_y, Integer.valueOf(field.font_size), false);
				}
			}

		}

		// Forces a redraw after all containers are added.
		innerCardView.invalidate();//redraw;
	}


	private void setTypefaceToEditText(TextView textView, Template.Field field){
		Typeface nameFont;
		// Removes every "../" from the template's font path before looking it up as an asset font.
		// If no typeface is found, the view keeps its current one.
		String nameFontPath = field.font_file.replace("../", "");
		nameFont = TypefaceCache.getInstance(getActivity()).getAssetFont(nameFontPath);
		if (nameFont != null)
			textView.setTypeface(nameFont);
	}

	@Override
	protected ImageView getImageView() {
		// The front image is taken to be the first child of the folding layout's top view.
		return (ImageView) ((ViewGroup) mFoldingView.getTopView()).getChildAt( 0 );
	}

}
