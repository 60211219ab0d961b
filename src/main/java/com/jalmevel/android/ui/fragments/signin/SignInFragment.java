/*
 * Runs a multi-step sign-in and sign-up flow that is shown either as an alert dialog or embedded
 * in an activity, where action-bar menu items stand in for the dialog buttons. The Dispatcher,
 * Email, Password and Billing child fragments are swapped into one container. The current step
 * lives in mFlowStep, survives recreation through the saved-state bundle, and is re-derived from
 * whichever child is visible whenever the child back stack changes. Child callbacks turn email
 * confirmation, validation results and password events into engine requests. Their responders move
 * to the UI thread, unwrap the payload with getPayload, and then either advance the step or
 * complete the login. A completed login or account creation is stored in UserPrefs, and a chain of
 * address-book, credit, postbox, order-history and bundle requests runs before the SignInListener
 * is told the flow is done.
 */
package com.jalmevel.android.ui.fragments.signin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.facebook.AppEventsLogger;
import com.facebook.Session;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.jalmevel.android.R;
import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerHelper;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.objecttypes.TNCredits;
import com.jalmevel.android.objecttypes.TNObject;
import com.jalmevel.android.objecttypes.TNSCheckAccountResponse;
import com.jalmevel.android.objecttypes.TNSCheckSocialAccountResponse;
import com.jalmevel.android.objecttypes.TNSCreateSocialAccountResponse;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNSResetPassword;
import com.jalmevel.android.objecttypes.TNSResponse;
import com.jalmevel.android.objecttypes.TNSSignInResponse;
import com.jalmevel.android.objecttypes.TNSSigninSocialAccountResponse;
import com.jalmevel.android.objecttypes.TNSocial;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.ui.GenericTitle;
import com.jalmevel.android.ui.UserPrefs;
import com.jalmevel.android.ui.fragments.ActionBarButton;
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.ui.fragments.addresses.AddressDisplayFragment;
import com.jalmevel.android.ui.fragments.dialogs.EngineDialogFragment;
import com.jalmevel.android.ui.fragments.dialogs.ProgressDialogFragment;
import com.jalmevel.android.ui.fragments.dialogs.SimpleErrorDialogFragment;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.TNLog;

import java.util.Locale;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.app.AlertDialog;
import org.holoeverywhere.app.Dialog;

/**
 * Screen tracking for this flow is done by hand: the analytics helper has "sign_in" pushed in
 * onCreate and popped in onDetach, and names such as "password" or "billing_address" are pushed as
 * the steps advance.
 */
@AnalyticsTrackerInfo(noTracking = true)
public class SignInFragment extends EngineDialogFragment implements DispatcherFragment.DispatcherListener, EmailFragment.SignInEmailListener, PasswordFragment.SignInPasswordListener, BillingFragment.BillingListener, AddressDisplayFragment.AddressDisplayListener {

    /**
     * Host callbacks, resolved in onAttach. onSignInCancelled is reached through onCancel, from
     * the exit menu item or from cancelling the dialog. onSignInDone is reached from
     * finishOnMainThread after the success Toast and after the dialog is dismissed.
     */
    public interface SignInListener {
        void onSignInCancelled();

        void onSignInDone();
    }

    /**
     * Concatenating the Class object uses Class.toString, so each tag is "class " followed by the
     * fully qualified class name and then the suffix. The get*Fragment lookups find the children
     * in the child fragment manager by these tags, and addFragments uses the same tags to decide
     * whether a child already exists.
     */
    public static final String TAG_FRAGMENT_DISPATCHER = (SignInFragment.class) + "TAG_FRAGMENT_DISPATCHER";
    public static final String TAG_FRAGMENT_EMAIL = (SignInFragment.class) + "TAG_FRAGMENT_EMAIL";
    public static final String TAG_FRAGMENT_PASSWORD = (SignInFragment.class) + "TAG_FRAGMENT_PASSWORD";
    public static final String TAG_FRAGMENT_BILLING_INFO = (SignInFragment.class) + "TAG_FRAGMENT_BILLING_INFO";

    /**
     * ARG_SOCIAL_SIGN_IN_REQUIRED is only ever read from the arguments. The other keys are written
     * in onSaveInstanceState and read back in onCreate. On a first start they are absent, so the
     * booleans read false, the Facebook id reads null and the flow step reads 0.
     */
    private static final String ARG_SOCIAL_SIGN_IN_REQUIRED = SignInFragment.class.getSimpleName() + ".SOCIAL_SIGN_IN_REQUIRED";
    private static final String ARG_FACEBOOK_ID = SignInFragment.class.getSimpleName() + ".ARG_FACEBOOK_ID";
    private static final String ARG_FACEBOOK_SIGN_IN = SignInFragment.class.getSimpleName() + ".ARG_FACEBOOK_SIGN_IN";
    private static final String ARG_EXISTING_ACCOUNT = SignInFragment.class.getSimpleName() + ".ARG_EXISTING_ACCOUNT";
    private static final String ARG_SIGN_IN_ENABLED = SignInFragment.class.getSimpleName() + ".ARG_SIGN_IN_ENABLED";
    private static final String ARG_FLOW_STEP = SignInFragment.class.getSimpleName() + ".ARG_FLOW_STEP";
    private static final String ARG_MODE = SignInFragment.class.getSimpleName() + ".ARG_MODE"; // true = signup, false = signin

    private static final String DIALOG_PROGRESS = "com.jalmevel.android.DIALOG_PROGRESS";
    private static final String DIALOG_ERROR = "com.jalmevel.android.DIALOG_ERROR";

    /**
     * Same as newInstance(false), so onResume never starts a Facebook sign-in on its own.
     */
    public static SignInFragment newInstance() {
        return newInstance( false );
    }

    /**
     * When socialSignIn is true, every onResume schedules the email child's Facebook sign-in 100
     * ms later. The arguments bundle set here is what getArgumentsOrThrow returns in onCreate and
     * onResume.
     */
    public static SignInFragment newInstance( boolean socialSignIn ) {
        SignInFragment fragment = new SignInFragment();
        Bundle args = new Bundle();
        args.putBoolean( ARG_SOCIAL_SIGN_IN_REQUIRED, socialSignIn );
        fragment.setArguments( args );
        return fragment;
    }

    /**
     * These values go into mLastRequest so that the retry button on the no-network alert knows
     * which action to repeat. A value of -1 means there is nothing to retry.
     */
    static final int SIGNIN_CHECK_SOCIAL_ACCOUNT_REQUEST = 0;
    static final int SIGNIN_LOGIN_REQUEST = 1;
    static final int SIGNIN_CREATE_ACCOUNT_REQUEST = 2;
    static final int SIGNIN_PASSWORD_RESET_REQUEST = 3;

    /**
     * One value per child fragment. fromInteger and toInteger convert to and from the int kept in
     * the saved-state bundle. fromInteger returns null for any value outside 0 to 3.
     */
    private enum FlowStep {
        Dispatcher,
        Email,
        Password,
        BillingInfo;

        /**
         * Example: a fresh instance has no ARG_FLOW_STEP, so Bundle.getInt returns 0 and this maps
         * it to Dispatcher. The flow therefore starts at the dispatcher child.
         */
        public static FlowStep fromInteger( int value ) {
            switch( value ) {
                case 0:
                    return Dispatcher;
                case 1:
                    return Email;
                case 2:
                    return Password;
                case 3:
                    return BillingInfo;
                default:
                    return null;
            }
        }

        /**
         * The switch dereferences step, so step must not be null. The result is always in the
         * range 0 to 3 and round-trips through fromInteger.
         */
        public static int toInteger( FlowStep step ) {
            switch( step ) {
                case Dispatcher:
                    return 0;
                case Email:
                    return 1;
                case Password:
                    return 2;
                case BillingInfo:
                    return 3;
                default:
                    return 0;
            }
        }
    }

    /**
     * The Facebook SDK helper. It is created in onCreate with no status callback, and onCreate,
     * onResume, onPause, onDestroy, onSaveInstanceState and onActivityResult all forward to it so
     * the SDK follows this fragment's lifecycle.
     */
    private UiLifecycleHelper mUiLifecycleHelper;

    /**
     * In embedded mode the top action-bar button runs the same onNextButton as the dialog's
     * positive button. onPrepareOptionsMenu sets, for each step, which menu item the button stands
     * for.
     */
    private final ActionBarButton mActionBarHelper = new ActionBarButton( this ) {
        @Override
        public void onTopActionBarButtonClicked() {
            onNextButton();
        }
    };

    private SignInListener mListener;

    /**
     * mFlowStep decides titles, dialog buttons, menu items and what next and back do. mIsSignUp
     * picks the sign-up or sign-in wording for the email step. mIsExistingAccount comes from the
     * server's account check and picks between signing in and creating an account. mSignInEnabled
     * holds the latest validation result reported by a child. mFacebookId stays empty unless the
     * email step returned a Facebook id.
     */
    private FlowStep mFlowStep;
    private boolean mIsSignUp;
    private boolean mFacebookSignIn;
    private boolean mIsExistingAccount;
    private boolean mSignInEnabled;
    private String mFacebookId = "";
    private int mProfileStamp = -1;

    public void setListener( SignInListener listener ) {
        mListener = listener;
    }

    /**
     * The options menu is turned on here, before it is known how the fragment will be shown.
     * onCreateOptionsMenu turns it off again in dialog mode.
     */
    public SignInFragment() {
        setHasOptionsMenu( true );
        mActionBarHelper.setHasTopButton( true );
    }

    /**
     * The listener is looked up again on every attach, so any listener passed earlier to
     * setListener is overwritten with whatever BaseFragment.getListener returns.
     */
    @Override
    public void onAttach( Activity activity ) {
        super.onAttach( activity );
        setListener( BaseFragment.getListener( SignInListener.class, this ) );
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // Saved state takes priority over arguments. After recreation, the step and flags come
        // from onSaveInstanceState. On a first creation they come from the arguments, which only
        // carry the social flag, so every other value takes its default.
        Bundle bundle = ( savedInstanceState != null ) ? savedInstanceState : getArgumentsOrThrow();

        FragmentActivity act = getActivity();
        mUiLifecycleHelper = new UiLifecycleHelper( act, null );
        mUiLifecycleHelper.onCreate( savedInstanceState );

        // Popping the child back stack does not touch mFlowStep, so this listener works out the
        // step again from the visible child. It then refreshes the dialog buttons, the title and
        // the menu. The listener also fires for forward commits that add to the back stack.
        getChildFragmentManager().addOnBackStackChangedListener( new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                mFlowStep = getFlowStepFromFragmentState();
                updateDialogButtons( getDialog() );
                setTitle();
                getSupportActivity().supportInvalidateOptionsMenu();
            }
        } );

        // Bundle.getString returns null when the key is missing. It is turned back into "", which
        // matches the field's initial value and is what onSuccessFullLogin stores as the social id
        // for a non-Facebook login.
        mFacebookId = bundle.getString( ARG_FACEBOOK_ID );
        if( mFacebookId == null ) {
            mFacebookId = "";
        }
        mFacebookSignIn = bundle.getBoolean( ARG_FACEBOOK_SIGN_IN );
        mIsExistingAccount = bundle.getBoolean( ARG_EXISTING_ACCOUNT );
        mSignInEnabled = bundle.getBoolean( ARG_SIGN_IN_ENABLED );
        mFlowStep = FlowStep.fromInteger( bundle.getInt( ARG_FLOW_STEP ) );
        mIsSignUp = bundle.getBoolean( ARG_MODE );

        // This push is balanced by the pop of "sign_in" in onDetach.
        AnalyticsTrackerHelper helper = getAnalyticsTrackerHelper();
        if( helper != null ) {
            helper.push( "sign_in", true );
        }
    }

    /**
     * Writes exactly the keys that onCreate reads. mFlowStep is stored as its int form, so a null
     * step at this point would fail in toInteger.
     */
    @Override
    public void onSaveInstanceState( Bundle outState ) {
        super.onSaveInstanceState( outState );

        mUiLifecycleHelper.onSaveInstanceState( outState );

        outState.putString( ARG_FACEBOOK_ID, mFacebookId );
        outState.putBoolean( ARG_FACEBOOK_SIGN_IN, mFacebookSignIn );
        outState.putBoolean( ARG_EXISTING_ACCOUNT, mIsExistingAccount );
        outState.putBoolean( ARG_SIGN_IN_ENABLED, mSignInEnabled );
        outState.putInt( ARG_FLOW_STEP, FlowStep.toInteger( mFlowStep ) );
        outState.putBoolean( ARG_MODE, mIsSignUp );
    }

    /**
     * Both buttons are created with null listeners only so that they exist. Once the dialog is
     * showing, updateDialogButtons gives them View click listeners that run onNextButton and
     * onBackButton, which keeps the dialog open as the steps change.
     */
    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState ) {
        AlertDialog dialog = new AlertDialog.Builder( getActivity() )
                .setNegativeButton( R.string.Generic_Cancel, null )
                .setPositiveButton( R.string.Generic_ConfirmEmail, null )
                .create();
        return dialog;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // Both modes use the same generic layout. Its ScrollView container is where addFragments
        // places each child, and the minimum height comes from the SignIn_MinHeight dimension.
        View view = inflater.inflate( R.layout.fragment_generic, container, false );
        view.setMinimumHeight( getResources().getDimensionPixelSize( R.dimen.SignIn_MinHeight ) );
        return view;
    }

    @Override
    public void onViewCreated( View view ) {
        super.onViewCreated( view );

        // In dialog mode the inflated view becomes the AlertDialog's content. Otherwise the
        // activity's action bar is set up. Either way, the child for the current step is then
        // added.
        if( getShowsDialog() ) {
            ( ( AlertDialog ) getDialog() ).setView( view );
        } else {
            setupActionBar();
        }
        // After recreation the child for the saved step is usually still held by the child
        // fragment manager. In that case addFragments finds it by tag, commits an empty
        // transaction and only refreshes the title.
        addFragments( mFlowStep );
    }

    @Override
    public void onResume() {
        super.onResume();

        // updateDialogButtons does nothing until the dialog is showing, which is why it is called
        // again here once the fragment resumes.
        updateDialogButtons( getDialog() );

        mUiLifecycleHelper.onResume();

        // The Facebook sign-in is posted 100 ms later and looks up the email child only when the
        // runnable runs. If that child is not present by then, the runnable does nothing.
        boolean socialSignIn = getArgumentsOrThrow().getBoolean( ARG_SOCIAL_SIGN_IN_REQUIRED );
        if( socialSignIn ) {
            RunOn.mainThreadDelayed( new Runnable() {
                @Override
                public void run() {
                    EmailFragment emailFragment = getEmailFragment();
                    if( emailFragment != null ) {
                        emailFragment.handleFbSignIn();
                    }
                }
            }, 100L );
        }

        // Any progress dialog still showing from an earlier request is dismissed every time the
        // fragment resumes.
        hideProgressDialog();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Pops the "sign_in" entry pushed in onCreate.
        AnalyticsTrackerHelper helper = getAnalyticsTrackerHelper();
        if( helper != null ) {
            helper.pop( "sign_in" );
            if( helper.isSuspended() ) {
                helper.suspendTracking();
            }
        }
    }

    /**
     * Only used in embedded mode. It sets the generic sign-in title and shows a custom view,
     * title, home and logo in the action bar.
     */
    private void setupActionBar() {
        if( !getShowsDialog() ) {
            @SuppressWarnings( "deprecation" ) ActionBar abar = getSupportActionBar();
            abar.setTitle( R.string.Generic_Signin );
            abar.setDisplayOptions( ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_USE_LOGO );
        }
    }

    /**
     * Children are checked in a fixed order, and the first visible one decides the step. Example:
     * if no child is visible, such as during a transition, the result is Email.
     */
    private FlowStep getFlowStepFromFragmentState() {
        DispatcherFragment dispatcherFragment = getDispatcherFragment();
        EmailFragment emailFragment = getEmailFragment();
        PasswordFragment passwordFragment = getPasswordFragment();
        BillingFragment addressFragment = getAddressFragment();

        return ( dispatcherFragment != null && dispatcherFragment.isVisible() ) ? FlowStep.Dispatcher
                : ( emailFragment != null && emailFragment.isVisible() ) ? FlowStep.Email
                : ( passwordFragment != null && passwordFragment.isVisible() ) ? FlowStep.Password
                : ( addressFragment != null && addressFragment.isVisible() ) ? FlowStep.BillingInfo
                : FlowStep.Email; // default to the email step
    }

    /**
     * Adds only the child for nextStep, and only when no child with that tag exists yet. Otherwise
     * the commit is empty. The dispatcher replaces the container without going onto the back
     * stack, so it is the root. Every later step is added to the back stack, so popping returns to
     * the step before it.
     */
    private void addFragments( FlowStep nextStep ) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        //before transaction completes, find out if we have the fragments
        DispatcherFragment dispatcherFragment = getDispatcherFragment();
        EmailFragment emailFragment = getEmailFragment();
        PasswordFragment passwordFragment = getPasswordFragment();
        BillingFragment addressFragment = getAddressFragment();

        // Clearing these window flags lets input fields inside the child fragments take focus and
        // bring up the soft keyboard inside the dialog window.
        if( getDialog() != null ) {
            getDialog().getWindow().clearFlags( WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM );
        }

        if( nextStep == FlowStep.Dispatcher && dispatcherFragment == null ) {
            dispatcherFragment = DispatcherFragment.newInstance();
            ft.setTransition( FragmentTransaction.TRANSIT_FRAGMENT_FADE );
            ft.replace( R.id.Fragment_Generic_ScrollView_Container, dispatcherFragment, TAG_FRAGMENT_DISPATCHER );
        } else if( nextStep == FlowStep.Email && emailFragment == null ) {
            // EmailFragment receives mIsSignUp, so onSignUp and onSignIn must set the mode before
            // calling this.
            emailFragment = EmailFragment.newInstance( mIsSignUp );
            ft.addToBackStack( null );
            ft.setTransition( FragmentTransaction.TRANSIT_FRAGMENT_FADE );
            ft.replace( R.id.Fragment_Generic_ScrollView_Container, emailFragment, TAG_FRAGMENT_EMAIL );
        } else if( nextStep == FlowStep.Password && passwordFragment == null ) {
            // The password child receives whether the account already exists and the email saved
            // in onEmailConfirmed. Its listener is set directly as well as through any lookup the
            // child does itself.
            passwordFragment = PasswordFragment.newInstance( mIsExistingAccount, UserPrefs.getPrefillEmailAddress() );
            passwordFragment.setListener( this );
            ft.addToBackStack( null );
            ft.setCustomAnimations( R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right );
            ft.replace( R.id.Fragment_Generic_ScrollView_Container, passwordFragment, TAG_FRAGMENT_PASSWORD );
        } else if( nextStep == FlowStep.BillingInfo && addressFragment == null ) {
            // A new contact is used as the billing form's starting data. tryPresetName fills in
            // the name only for account type 2, which handleCheckAccountResponse sets just before
            // it calls this method.
            TNAddressBookContact address = new TNAddressBookContact( true );
            tryPresetName( emailFragment, address );
            addressFragment = BillingFragment.newInstance( address );
            ft.addToBackStack( null );
            ft.setCustomAnimations( R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right );
            ft.replace( R.id.Fragment_Generic_ScrollView_Container, addressFragment, TAG_FRAGMENT_BILLING_INFO );
        }

        // commit only schedules the transaction, so a child added here may not be found by tag
        // straight away. setTitle reads mFlowStep rather than the children, so it still shows the
        // new step's title.
        ft.commit();
        setTitle();
    }

    /**
     * Fills in first and last name from the Facebook Graph user. Account type 2 is the value
     * stored for Facebook logins, and nothing changes if the email child or its Graph user is
     * missing.
     */
    private void tryPresetName( EmailFragment emailFragment, TNAddressBookContact address ) {
        if( UserPrefs.getLoginAccountType() == 2 && emailFragment != null ) {
            GraphUser graphUser = emailFragment.getGraphUser();
            if( graphUser != null ) {
                String firstName = graphUser.getFirstName();
                String lastName = graphUser.getLastName();
                String name = graphUser.getName();

                // When the Graph user has both parts, they are used trimmed. Otherwise the full
                // name is split on single spaces.
                if( !TextUtils.isEmpty( firstName ) && !TextUtils.isEmpty( lastName ) ) {
                    address.setFirstName( firstName.trim() );
                    address.setLastName( lastName.trim() );
                } else {
                    String[] names = name.split( " " );
                    if( names.length == 2 ) { // also first and last, but just for sanity...
                        address.setFirstName( names[ 0 ] );
                        address.setLastName( names[ 1 ] );
                    } else { // unlikely that we'll hit this, but assume last name is last entry
                        // and the rest are structured to the first name
                        StringBuilder sb = new StringBuilder();
                        // Every token except the last is joined into the first name. Example: "A B
                        // C" gives first name "A B" and last name "C". A single token "A" skips
                        // the loop and gives first name "" and last name "A".
                        for( int i = 0; i < names.length - 1; ++i ) {
                            sb.append( names[ i ] ).append( " " );
                        }
                        address.setFirstName( sb.toString().trim() );
                        address.setLastName( names[ names.length - 1 ] );
                    }
                }
            }
        }
    }

    private DispatcherFragment getDispatcherFragment() {
        return ( DispatcherFragment ) getChildFragmentManager().findFragmentByTag( TAG_FRAGMENT_DISPATCHER );
    }

    private EmailFragment getEmailFragment() {
        return ( EmailFragment ) getChildFragmentManager().findFragmentByTag( TAG_FRAGMENT_EMAIL );
    }

    private PasswordFragment getPasswordFragment() {
        return ( PasswordFragment ) getChildFragmentManager().findFragmentByTag( TAG_FRAGMENT_PASSWORD );
    }

    private BillingFragment getAddressFragment() {
        return ( BillingFragment ) getChildFragmentManager().findFragmentByTag( TAG_FRAGMENT_BILLING_INFO );
    }

    /**
     * The title starts as the generic sign-in string, and each step overrides it. For the Password
     * step, mIsExistingAccount picks the returning-user text or the sign-up title.
     */
    @SuppressLint( "DefaultLocale" )
    private void setTitle() {
        String title = getResources().getString( R.string.Generic_Signin );
        switch( mFlowStep ) {
            case Dispatcher:
                title = getResources().getString( R.string.Signin_Dispatcher_Title );
                break;
            case Email:
                title = getResources().getString( ( mIsSignUp ) ? R.string.Signin_Dispatcher_SignUp : R.string.Signin_Dispatcher_SignIn );
                break;
            case Password:
                title = getResources().getString( ( mIsExistingAccount ) ? R.string.Signin_Text_ReturnUser : R.string.Signup_Title );
                break;
            case BillingInfo:
                title = getResources().getString( R.string.Signin_Message_Hello );
                break;
        }

        // In dialog mode the dialog's own title is used and the generic title view is hidden. In
        // embedded mode the title view shows the text upper-cased in the default locale. It is
        // made visible for every step except Email, where its visibility is left unchanged, and
        // the menu is rebuilt.
        if( getShowsDialog() ) {
            if( getDialog() != null ) {
                getDialog().setTitle( title );
            }
            GenericTitle.setTitleShown( getView(), false );
        } else {
            GenericTitle.setTitle( getView(), title.toUpperCase( Locale.getDefault() ) );
            if( mFlowStep != FlowStep.Email ) {
                GenericTitle.setTitleShown( getView(), true );
            }
            getSupportActivity().supportInvalidateOptionsMenu();
        }
    }

    /**
     * Results are passed to the billing child when it exists, and always to the Facebook helper so
     * the SDK can finish a login started from this fragment.
     */
    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );

        if( getAddressFragment() != null ) {
            getAddressFragment().onActivityResult( requestCode, resultCode, data );
        }

        mUiLifecycleHelper.onActivityResult( requestCode, resultCode, data );
    }

    /**
     * Menu items are inflated only in embedded mode. In dialog mode the menu is switched off so
     * the dialog buttons are the only controls.
     */
    @Override
    public void onCreateOptionsMenu( Menu menu, MenuInflater inflater ) {
        super.onCreateOptionsMenu( menu, inflater );

        if( !getShowsDialog() ) {
            inflater.inflate( R.menu.signin_email, menu );
        } else {
            setHasOptionsMenu( false );
        }
    }

    /**
     * Expects the sign-in, next and create items from the signin_email menu. For each step it
     * shows at most one of them and makes that item the top action-bar button. Its enabled state
     * follows mSignInEnabled, so setSignInEnabled invalidating the menu is enough to update it.
     */
    @Override
    public void onPrepareOptionsMenu( Menu menu ) {
        super.onPrepareOptionsMenu( menu );
        MenuItem signInItem = menu.findItem( R.id.menu_signin_go );
        MenuItem nextItem = menu.findItem( R.id.menu_signin_next );
        MenuItem createItem = menu.findItem( R.id.menu_signin_create );

        switch( mFlowStep ) {
            case Dispatcher:
            case Email:
                signInItem.setVisible( false );
                nextItem.setVisible( false );
                createItem.setVisible( false );
                // At the dispatcher and email steps no menu item is the top button, because those
                // children drive the flow through their own callbacks.
                mActionBarHelper.setTopMenuItemId( 0 );
                break;

            case Password:
                if( mIsExistingAccount ) {
                    signInItem.setVisible( true );
                    nextItem.setVisible( false );
                    createItem.setVisible( false );
                    mActionBarHelper.setTopMenuItemId( signInItem.getItemId() );

                    signInItem.setEnabled( mSignInEnabled );
                } else {
                    signInItem.setVisible( false );
                    nextItem.setVisible( true );
                    createItem.setVisible( false );
                    mActionBarHelper.setTopMenuItemId( nextItem.getItemId() );

                    nextItem.setEnabled( mSignInEnabled );
                }
                break;

            case BillingInfo:
                signInItem.setVisible( false );
                nextItem.setVisible( false );
                createItem.setVisible( true );
                mActionBarHelper.setTopMenuItemId( createItem.getItemId() );
                createItem.setEnabled( mSignInEnabled );
                break;
        }

        mActionBarHelper.onPrepareOptionsMenu( getSupportActionBar(), LayoutInflater.from(getLayoutInflater()), menu );
    }

    /**
     * The exit item cancels the whole flow. Any other item goes first to the action-bar helper and
     * then to the base class, and the item counts as unhandled only if both refuse it.
     */
    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        boolean handled = true;

        if( item.getItemId() == R.id.menu_signin_exit ) {
            onCancel();
        } else if( !mActionBarHelper.onOptionsItemSelected( item ) && !super.onOptionsItemSelected( item ) ) {
            handled = false;
        }

        return handled;
    }

    /**
     * At the dispatcher, cancelling the dialog leads to onCancel(DialogInterface) and so to the
     * listener. For later steps the child back stack is popped straight away, and the back stack
     * listener then resets mFlowStep and the controls.
     */
    private void onBackButton() {
        switch( mFlowStep ) {
            case Dispatcher:
                if( getShowsDialog() && getDialog() != null ) {
                    getDialog().cancel();
                }
                break;

            case Email:
            case Password:
            case BillingInfo:
                getChildFragmentManager().popBackStackImmediate();
                break;
        }
    }

    /**
     * The action for the current step. Email asks the email child to confirm its address. Password
     * either signs in an existing account or moves a new account on to billing. BillingInfo
     * creates the account. At the dispatcher nothing happens.
     */
    private void onNextButton() {
        switch( mFlowStep ) {
            case Email:
                EmailFragment emailFragment = getEmailFragment();
                if( emailFragment != null ) {
                    emailFragment.confirmEmail();
                }
                break;

            case Password:
                // At the Password step the password child is expected to exist. The step advances
                // only when its isValid check passes.
                if( getPasswordFragment().isValid() ) {
                    if( mIsExistingAccount ) {
                        doSignIn();
                    } else {
                        // The step is set before updateDialogButtons and addFragments so that both
                        // use BillingInfo for the buttons and the child to add.
                        mFlowStep = FlowStep.BillingInfo;
                        updateDialogButtons( getDialog() );
                        addFragments( mFlowStep );
                    }
                }
                break;

            case BillingInfo:
                doSignUp();
                break;

            default:
        }
    }

    /**
     * Only acts on a showing AlertDialog. At the Password step the positive button starts disabled
     * until a validation callback enables it. At BillingInfo it starts enabled, and the negative
     * button reads Back but still runs onBackButton, as it does at every step.
     */
    private void updateDialogButtons( Dialog dlg ) {
        if( dlg != null && dlg.isShowing() ) {
            AlertDialog dialog = ( AlertDialog ) dlg;
            Button posButton = dialog.getButton( AlertDialog.BUTTON_POSITIVE );
            Button negButton = dialog.getButton( AlertDialog.BUTTON_NEGATIVE );
            switch( mFlowStep ) {
                case Dispatcher:
                    negButton.setText( R.string.Generic_Cancel );
                    posButton.setVisibility( Button.GONE );
                    break;

                case Email:
                    negButton.setText( R.string.Generic_Cancel );
                    posButton.setVisibility( Button.VISIBLE );
                    posButton.setText( R.string.Generic_Next );
                    break;

                case Password:
                    negButton.setText( R.string.Generic_Cancel );
                    posButton.setVisibility( Button.VISIBLE );
                    posButton.setText( ( mIsExistingAccount ) ? R.string.Generic_Signin : R.string.Generic_Next );
                    posButton.setEnabled( false );
                    break;

                case BillingInfo:
                    negButton.setText( R.string.Generic_Back );
                    posButton.setVisibility( Button.VISIBLE );
                    posButton.setText( R.string.Generic_Next );
                    posButton.setEnabled( true );
                    break;
            }

            // These listeners are reinstalled on every call, and they replace the null listeners
            // given to the dialog builder.
            posButton.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    onNextButton();
                }
            } );
            negButton.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    onBackButton();
                }
            } );
        }
    }

    /**
     * Notifies the listener only. Dismissing the fragment is left to the host.
     */
    private void onCancel() {
        if( mListener != null ) {
            mListener.onSignInCancelled();
        }
    }

    /**
     * Called when the dialog is cancelled, including the cancel from onBackButton at the
     * dispatcher step.
     */
    @Override
    public void onCancel( DialogInterface dialog ) {
        onCancel();
    }

    /**
     * Stores the flag so onPrepareOptionsMenu can read it. In dialog mode it enables the positive
     * button directly, but only when the dialog is showing. In embedded mode it rebuilds the menu.
     */
    private void setSignInEnabled( boolean enabled ) {
        mSignInEnabled = enabled;
        if( getShowsDialog() ) {
            if( getDialog() != null && getDialog().isShowing() ) {
                ( ( AlertDialog ) getDialog() ).getButton( AlertDialog.BUTTON_POSITIVE ).setEnabled( mSignInEnabled );
            }
        } else {
            getSupportActivity().supportInvalidateOptionsMenu();
        }
    }

    /**
     * A progress dialog that is already resumed under the same tag is reused and only its message
     * changes, so repeated calls never stack dialogs. show can throw IllegalStateException once
     * the activity has saved its state; that case is logged and no dialog appears.
     */
    private void showProgressDialog( int msgResId ) {
        if( isInvalidFragment() ) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        if( fragmentManager == null || isInvalidFragment() ) {
            TNLog.w( this, "showProgressDialog: Unable to setup card front control fragment" );
        } else {
            ProgressDialogFragment existingFragment = ( ProgressDialogFragment ) fragmentManager.findFragmentByTag( DIALOG_PROGRESS );
            if( existingFragment != null && existingFragment.isResumed() ) {
                if( existingFragment != null ) {
                    existingFragment.updateMessage( getString( msgResId ) );
                }
                return;
            }

            ProgressDialogFragment infoDialog = ProgressDialogFragment.newInstance( getString( msgResId ) );
            try {
                infoDialog.show( getSupportFragmentManager(), DIALOG_PROGRESS );
            } catch( IllegalStateException e ) {
                TNLog.e( this, "showProgressDialog", e );
            }
        }
    }

    /**
     * dismissAllowingStateLoss lets this run even after the activity has saved its state, for
     * example from a response that arrives late.
     */
    private void hideProgressDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if( fragmentManager == null ) {
            TNLog.w( this, "showProgressDialog: Unable to setup card front control fragment" );
        } else {
            ProgressDialogFragment existingFragment = ( ProgressDialogFragment ) fragmentManager.findFragmentByTag( DIALOG_PROGRESS );
            if( existingFragment != null ) {
                existingFragment.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Shows a one-button error dialog with the app name as its title.
     */
    public void showErrorDialog( int msgResId ) {
        SimpleErrorDialogFragment infoDialog = SimpleErrorDialogFragment.newInstance( getString( R.string.Generic_Jalmevel ), getString( msgResId ), getString( R.string.Generic_Ok ) );
        infoDialog.show( getSupportFragmentManager(), DIALOG_ERROR );
    }

    /**
     * Set by each request starter before its network check, so that retryLastRequest can repeat
     * the action. Cancelling the no-network alert and a missing payload both reset it to -1.
     */
    int mLastRequest = -1;

    /**
     * Example: doSignIn while offline sets mLastRequest to 1 and shows the alert. Retry calls
     * doSignIn again, which checks the network once more. The check-account case reruns
     * onNextButton, which works as a retry only while the step is still Email.
     */
    private void retryLastRequest() {
        switch( mLastRequest ) {
            case SIGNIN_CHECK_SOCIAL_ACCOUNT_REQUEST:
                onNextButton();
                break;

            case SIGNIN_LOGIN_REQUEST:
                doSignIn();
                break;

            case SIGNIN_CREATE_ACCOUNT_REQUEST:
                doSignUp();
                break;

            case SIGNIN_PASSWORD_RESET_REQUEST:
                enqueuePasswordResetRequest();
                break;

            default:
                TNLog.e( "Unknown last request: " + mLastRequest );
        }
    }

    /**
     * Returns without a dialog when the fragment is no longer usable. The retry button replays
     * mLastRequest, and the cancel button clears it.
     */
    private void showNoNetworkAlert() {
        if( isInvalidFragment() ) {
            return;
        }

        new AlertDialog.Builder( getActivity() ).setTitle( R.string.Error_NoConnection2 )
                .setMessage( R.string.Signin_Error_NoNetwork )
                .setPositiveButton( getActivity().getString( R.string.Signin_Error_NoNetwork_Button ), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick( DialogInterface dialog, int which ) {
                        retryLastRequest();
                    }
                } ).setNegativeButton( getActivity().getString( R.string.Generic_Cancel ), new DialogInterface.OnClickListener() {
            @Override
            public void onClick( DialogInterface dialog, int which ) {
                mLastRequest = -1;
            }
        } ).show();
    }

    /**
     * A null response or a response with no type is treated as a lost connection: the progress
     * dialog is hidden and the retry alert is shown. A response with no payload shows the
     * server-error dialog instead, with no retry. Both failure cases return null, and callers then
     * simply stop.
     */
    private TNObject getPayload( TNSResponse response ) {
        TNObject objPayload = null;

        if( response == null || response.getType() == null ) {
            hideProgressDialog();
            showNoNetworkAlert();
        } else {
            objPayload = response.getPayload();
            if( objPayload == null ) {
                hideProgressDialog();
                mLastRequest = -1;
                showErrorDialog( R.string.Error_UnableToSigninNoServerResponse );
                objPayload = null;
            }
        }

        return objPayload;
    }

    /**
     * Used for the email check started in onEmailConfirmed. Only the two account-check payload
     * types are passed on, and every other payload is ignored.
     */
    private TNSRequest.ResponseListener mSocialAccountResponder = new TNSRequest.ResponseListener() {
        @Override
        public void onGotResponse( final TNSResponse response ) {
            runOnUiThread( new Runnable() {
                @Override
                public void run() {
                    TNObject objPayload = getPayload( response );
                    if( objPayload != null && ( objPayload instanceof TNSCheckAccountResponse || objPayload instanceof TNSCheckSocialAccountResponse ) ) {
                        handleCheckAccountResponse( objPayload );
                    }
                }
            } );
        }
    };

    /**
     * A response that arrives when the fragment is not resumed is dropped. A failed check only
     * hides the progress dialog. Otherwise three cases follow: a Facebook login, an email account
     * already linked to a social platform id, and a plain email sign-in or sign-up that moves to
     * the password step.
     */
    private void handleCheckAccountResponse( TNObject objPayload ) {
        if( !isResumed() ) {
            return;
        }

        TNSCheckAccountResponse payload = ( TNSCheckAccountResponse ) objPayload;
        if( !payload.isSuccess() ) {
            hideProgressDialog();
        } else {
            mIsExistingAccount = payload.isAccount();
            TNSocial social = payload.getSocial();
            // The Facebook path needs both the Facebook flag from onEmailConfirmed and social data
            // in the response. It relies on the email child still holding the Graph user and on an
            // active Facebook session.
            if( mFacebookSignIn && social != null ) {

                GraphUser user = getEmailFragment().getGraphUser();

                // With a billing address already on the server, the flow skips the password and
                // billing steps. It signs in or creates the social account right away, and both
                // requests reach the login or create responder.
                if( payload.getBillingAddressExists() ) {
                    if( mIsExistingAccount ) {
                        // sign in the user
                        mEngine.enqueueSignInSocialAccountRequest( getView().getContext(),
                                user.getId(),
                                user.getProperty( "email" ).toString(),
                                Session.getActiveSession().getAccessToken(),
                                user.getFirstName() + ( TextUtils.isEmpty( user.getMiddleName() ) ? "" : " " + user.getMiddleName() ),
                                user.getLastName(),
                                getTNBirthdayString( user.getBirthday() ), // expecting YYYYMMDD
                                mLoginResponder
                        );
                    } else {
                        // create the user
                        mEngine.enqueueCreateSocialAccountRequest( getView().getContext(),
                                user.getId(),
                                user.getProperty( "email" ).toString(),
                                Session.getActiveSession().getAccessToken(),
                                user.getFirstName() + ( TextUtils.isEmpty( user.getMiddleName() ) ? "" : " " + user.getMiddleName() ),
                                user.getLastName(),
                                getTNBirthdayString( user.getBirthday() ), // expecting YYYYMMDD
                                mCreateAccountResponder
                        );
                    }
                } else {
                    hideProgressDialog();
                    // Without a billing address, a Facebook user must fill in the billing form.
                    // Account type 2 is stored before addFragments so that tryPresetName can
                    // prefill the name and doSignUp later takes the social branch.
                    getAnalyticsTrackerHelper().push( "billing_address", true );
                    mFlowStep = FlowStep.BillingInfo;
                    updateDialogButtons( getDialog() );
                    UserPrefs.setLoginAccountType( getActivity().getApplicationContext(), 2 );
                    addFragments( mFlowStep );
                }
            } else if( social != null && mIsExistingAccount && social.hasPlatformId() ) {
                hideProgressDialog();
                new AlertDialog.Builder( getActivity() ).setTitle( R.string.Generic_Signin )
                        .setMessage( R.string.Signin_Error_Cannot_SingIn_With_Facebook )
                        .setPositiveButton( R.string.Signin_Instruction_Facebook, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick( DialogInterface dialog, int which ) {
                                EmailFragment emailFragment = getEmailFragment();
                                if( emailFragment != null ) {
                                    emailFragment.createSession();
                                }
                            }
                        } )
                        .setNegativeButton( R.string.Generic_Cancel, null )
                        .show();
            } else {
                // The plain email path pushes an analytics name for an existing or new email, then
                // opens the password step for signing in or for choosing a password.
                hideProgressDialog();
                if( mIsExistingAccount ) {
                    getAnalyticsTrackerHelper().push( "email_existing", true );
                } else {
                    getAnalyticsTrackerHelper().push( "email_new", true );
                }
                getAnalyticsTrackerHelper().push( "password", true );
                mFlowStep = FlowStep.Password;
                updateDialogButtons( getDialog() );
                addFragments( mFlowStep );
            }
        }
    }

    /**
     * Example: "08/29/1990" splits into "08", "29" and "1990", and the parts are rejoined year,
     * month, day as "19900829". An empty input, or one that does not split into exactly three
     * parts such as "1990", returns null.
     */
    public String getTNBirthdayString( String birthday ) {
        // expecting in: "08/29/1990" and thus we want to output: "19900829"
        String birthdayString = null;
        if( !TextUtils.isEmpty( birthday ) ) {
            String[] birthdateParts = birthday.split( "/" );
            if( birthdateParts.length == 3 ) {
                birthdayString = birthdateParts[ 2 ] + birthdateParts[ 0 ] + birthdateParts[ 1 ];
            }
        }

        return birthdayString;
    }

    /**
     * Dispatcher callback. Sign-up mode is set before addFragments because the new email child
     * reads it. The title and buttons are then refreshed for the Email step.
     */
    @Override
    public void onSignUp() {
        TNLog.wtf( "SIGN UP" );
        mFlowStep = FlowStep.Email;
        mIsSignUp = true;
        addFragments( mFlowStep );
        setTitle();
        updateDialogButtons( getDialog() );
    }

    /**
     * The same as onSignUp, but with sign-in mode, so the email child and the title use sign-in
     * wording.
     */
    @Override
    public void onSignIn() {
        TNLog.wtf( "SIGN IN" );
        mFlowStep = FlowStep.Email;
        mIsSignUp = false;
        addFragments( mFlowStep );
        setTitle();
        updateDialogButtons( getDialog() );
    }

    /**
     * Only affects the dialog's positive button. In embedded mode the email step has no menu item
     * to enable.
     */
    @Override
    public void onNextEnabled( boolean enabled ) {
        Dialog dlg = getDialog();
        if( dlg != null && dlg.isShowing() ) {
            AlertDialog dialog = ( AlertDialog ) dlg;
            Button posButton = dialog.getButton( AlertDialog.BUTTON_POSITIVE );
            posButton.setEnabled( enabled );
        }
    }

    /**
     * The progress dialog shown here stays up until a response handler or onResume hides it.
     */
    @Override
    public void onFacebookSessionCreated() {
        showProgressDialog( R.string.Generic_PleaseWait );
    }

    @Override
    public void onFacebookLoginStart() {
        showProgressDialog( R.string.Generic_PleaseWait );
    }

    /**
     * mLastRequest is set before the network check so the alert's retry can repeat the check. An
     * empty facebookId means a plain email login. The email is saved as the prefill address that
     * the password child, the login, the password reset and the stored account email all read
     * later.
     */
    @Override
    public void onEmailConfirmed( boolean isSignUp, String email, String facebookId ) {
        mLastRequest = SIGNIN_CHECK_SOCIAL_ACCOUNT_REQUEST;
        if( !mEngine.isNetworkAvailable() ) {
            showNoNetworkAlert();
        } else {
            mFacebookSignIn = !TextUtils.isEmpty( facebookId );
            mFacebookId = facebookId;
            if( mFacebookSignIn && getActivity() != null ) {
                AppEventsLogger.activateApp( getActivity(), getString( R.string.fb_app_id ) );
            }

            showProgressDialog( R.string.Signin_Message_VerifyingEmail );

            UserPrefs.setPrefillEmailAddress( getActivity(), email );
            mEngine.enqueueCheckSocialAccountRequest( email, mSocialAccountResponder );
        }
    }

    /**
     * Password validity controls the sign-in or next control through setSignInEnabled.
     */
    @Override
    public void onPasswordValidation( boolean isValid ) {
        setSignInEnabled( isValid );
    }

    /**
     * Asks for confirmation first. The reset request is sent only after the user taps the reset
     * button, with a progress dialog shown.
     */
    @Override
    public void onPasswordReset() {
        new AlertDialog.Builder( getActivity() )
                .setTitle( R.string.Signin_ForgottenPassword_Title )
                .setMessage( R.string.Signin_ForgottenPassword_Message )
                .setPositiveButton( R.string.Signin_ResetPassword_Button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick( DialogInterface dialog, int which ) {
                        showProgressDialog( R.string.Signin_Message_ResettingPassword );
                        enqueuePasswordResetRequest();
                    }
                } )
                .setNegativeButton( R.string.Generic_Cancel, null )
                .show();
    }

    @Override
    public void onPasswordNext() {
        onNextButton();
    }

    /**
     * The reset goes to the prefill address from the email step. When a TNSResetPassword payload
     * comes back, the password child shows an email-sent notice.
     */
    private void enqueuePasswordResetRequest() {
        mLastRequest = SIGNIN_PASSWORD_RESET_REQUEST;

        mEngine.enqueueResetPasswordRequest( UserPrefs.getPrefillEmailAddress(), true,
                new TNSRequest.ResponseListener() {
                    @Override
                    public void onGotResponse( final TNSResponse response ) {
                        runOnUiThread( new Runnable() {
                            @Override
                            public void run() {
                                TNObject objPayload = getPayload( response );
                                if( objPayload != null ) {
                                    hideProgressDialog();
                                    if( objPayload instanceof TNSResetPassword ) {
                                        PasswordFragment passwordFragment = getPasswordFragment();
                                        if( passwordFragment != null ) {
                                            passwordFragment.updatePasswordResetContainer( R.drawable.ic_complete, R.string.Signin_ResetPassword_Message_EmailSent );
                                        }
                                    }
                                }
                            }
                        } );
                    }
                } );
    }

    /**
     * Validation results from a child enable or disable the current step's next, sign-in or create
     * control.
     */
    @Override
    public void onValidation( boolean validationPassed ) {
        setSignInEnabled( validationPassed );
    }

    /**
     * Sends the prefill email and the password child's password. The reply reaches
     * mLoginResponder.
     */
    private void doSignIn() {
        mLastRequest = SIGNIN_LOGIN_REQUEST;
        if( !mEngine.isNetworkAvailable() ) {
            showNoNetworkAlert();
        } else {
            showProgressDialog( R.string.Signin_Message_Inprogress );
            mEngine.enqueueLoginRequest( UserPrefs.getPrefillEmailAddress(),
                    getPasswordFragment().getPassword(),
                    mLoginResponder
            );
        }
    }

    /**
     * Handles both the email login reply and the social sign-in reply requested in
     * handleCheckAccountResponse. A failure reveals the invalid-password message in this
     * fragment's view. A success stores the newsletter choice and the profile stamp, then
     * completes the login without resetting the payment token.
     */
    private TNSRequest.ResponseListener mLoginResponder = new TNSRequest.ResponseListener() {
        @Override
        public void onGotResponse( final TNSResponse response ) {
            runOnUiThread( new Runnable() {
                @Override
                public void run() {
                    TNObject objPayload = getPayload( response );
                    if( objPayload != null ) {
                        if( objPayload instanceof TNSSignInResponse ) {
                            TNSSignInResponse payload = ( TNSSignInResponse ) objPayload;

                            if( !payload.isSuccess() ) {
                                hideProgressDialog();
                                if( getView() != null && getView().findViewById( R.id.Form_SignIn_InvalidPasswordMessage ) != null ) {
                                    getView().findViewById( R.id.Form_SignIn_InvalidPasswordMessage ).setVisibility( View.VISIBLE );
                                }
                            } else {
                                UserPrefs.setSubscribeToNewsletter(
                                        getActivity(),
                                        payload.getNewsLetterOptIn() == TNUser.VALUE_NEWSLETTER_OPTIN_TRUE
                                );

                                setProfileStamp( payload.getProfileStamp() );
                                onSuccessFullLogin( false );
                            }
                        } else if( objPayload instanceof TNSSigninSocialAccountResponse ) {
                            TNSSigninSocialAccountResponse payload = ( TNSSigninSocialAccountResponse ) objPayload;

                            if( !payload.isSuccess() ) {
                                hideProgressDialog();
                                View errMsg = getView().findViewById( R.id.Form_SignIn_InvalidPasswordMessage );
                                if( errMsg != null ) {
                                    errMsg.setVisibility( View.VISIBLE );
                                }
                            } else {
                                UserPrefs.setSubscribeToNewsletter(
                                        getActivity(),
                                        payload.getNewsLetterOptIn() == TNUser.VALUE_NEWSLETTER_OPTIN_TRUE
                                );

                                setProfileStamp( payload.getProfileStamp() );
                                onSuccessFullLogin( false );
                            }
                        }
                    }
                }
            } );
        }
    };

    /**
     * The unknown-stamp value is skipped, so any stamp already stored in UserPrefs is kept.
     */
    private void setProfileStamp( int value ) {
        if( value != TNUser.VALUE_PROFILE_STAMP_UNKNOWN ) {
            UserPrefs.setProfileStamp( getActivity(), value );
        }
    }

    /**
     * Both server sync times are cleared before the new login is stored. Account type is 2 for a
     * Facebook login and 1 otherwise, and mFacebookId is "" for the latter. resetToken is true
     * only after a plain email account is created.
     */
    private void onSuccessFullLogin( boolean resetToken ) {
        Context ctx = Jalmevel.getAppContext();

        UserPrefs.setServerOrderHistorySyncTime( ctx, null );
        UserPrefs.setServerAddressBookSyncTime( ctx, null );

        UserPrefs.setIsLoggedIn( ctx, true );
        UserPrefs.setEmailAddress( ctx, UserPrefs.getPrefillEmailAddress() );
        UserPrefs.setLoginAccountType( ctx, ( mFacebookSignIn ) ? 2 : 1 );
        UserPrefs.setUserSocialID( ctx, mFacebookId );

        loadUserDataFromServer( resetToken );
    }

    /**
     * Chains the requests in order: address book, credit check, postbox and order history, an
     * optional payment-token reset, and bundles. Only the bundles reply leads to
     * finishOnMainThread. The application context is captured so the final Toast does not depend
     * on the fragment's activity.
     */
    private void loadUserDataFromServer( final boolean resetToken ) {
        showProgressDialog( R.string.Signin_Message_Signingin );
        final Context ctx = getActivity().getApplicationContext();

        mEngine.enqueueTNAddressBookContactCombines( new TNSRequest.ResponseListener() {
            @Override
            public void onGotResponse( final TNSResponse response ) {
                // A failed response is passed to getPayload on the UI thread, where it shows the
                // retry or error dialog and the chain stops.
                if( response == null || response.getType() == null || response.getPayload() == null ) {
                    runOnUiThread( new Runnable() {
                        @Override
                        public void run() {
                            getPayload( response );
                        }
                    } );
                    return;
                }
                // The check above means getPayload here returns the payload without showing any
                // dialog.
                TNObject objPayload = getPayload( response );
                if( objPayload != null ) {
                    mEngine.enqueueCreditCheck( new TNSRequest.ResponseListener() {
                        @Override
                        public void onGotResponse( TNSResponse response ) {
                            // Cards still waiting in the postbox get a send attempt before the
                            // postbox is cleared.
                            if( mEngine.getNumberOfUnsentCardsInPostbox() > 0 ) {
                                mEngine.enqueuePostcardSendAttempt();
                            }
                            mEngine.enqueueClearPostbox();
                            // Order history is requested only when both the server UUID and the
                            // email address are stored and non-empty.
                            if( UserPrefs.getServerUUID() != null && UserPrefs.getEmailAddress() != null &&
                                    !TextUtils.isEmpty( UserPrefs.getServerUUID() ) &&
                                    !TextUtils.isEmpty( UserPrefs.getEmailAddress() ) ) {
                                mEngine.enqueueOrderHistory();
                            }
                            if( resetToken ) {
                                mEngine.enqueueResetPaymentTokenRequest( TNEngine.getContext(), new TNSRequest.ResponseListener() {
                                    @Override
                                    public void onGotResponse( TNSResponse response ) {
                                        // After the token reset, the static credit info is updated
                                        // from the billing address and the cost per card. The
                                        // stored credits are marked as having no token, no billing
                                        // address and an empty card number, and are persisted
                                        // before the bundles are fetched.
                                        double creditPrice = TNCredits.getCostPerCard();
                                        TNCredits credits = mEngine.getCreditInformation();
                                        TNAddressBookContact address = mEngine.getBillingAddress();
                                        TNCredits.updateCreditsStaticInfo( address, creditPrice );
                                        TNLog.wtf( "SignUp: " + TNCredits.getStaticInfo() );
                                        credits.setTokenExists( false );
                                        credits.setBillingAddressExists( false );
                                        credits.setCardNumber( "" );
                                        mEngine.persistCredit( credits );

                                        mEngine.enqueueGetBundles( new TNSRequest.ResponseListener() {
                                            @Override
                                            public void onGotResponse( TNSResponse response ) {
                                                finishOnMainThread( ctx );
                                            }
                                        } );
                                    }
                                } );
                            } else {
                                mEngine.enqueueGetBundles( new TNSRequest.ResponseListener() {
                                    @Override
                                    public void onGotResponse( TNSResponse response ) {
                                        finishOnMainThread( ctx );
                                    }
                                } );
                            }
                        }
                    } );
                }
            }
        } );
    }

    /**
     * Runs on the main thread because engine replies arrive elsewhere. Any exception from the
     * Toast, the dismiss or the listener is printed. The progress dialog is hidden in every case.
     */
    protected void finishOnMainThread( final Context ctx ) {
        RunOn.mainThread( new Runnable() {
            @SuppressLint( "NewApi" )
            @Override
            public void run() {
                try {
                    Toast.makeText( ctx, R.string.Signin_Message_Success, Toast.LENGTH_LONG ).show();
                    if( getShowsDialog() ) {
                        dismiss();
                    }
                    TNLog.wtf( "SignIn: " + TNCredits.getStaticInfo() );
                    if( mListener != null ) {
                        mListener.onSignInDone();
                    }
                } catch( Exception e ) {
                    e.printStackTrace();
                } finally {
                    hideProgressDialog();
                }
            }
        } );
    }

    /**
     * Names come from the address the billing form saves. For account type 2 the account is
     * created from the Facebook user, and a missing email child, Graph user or email is logged
     * and the progress dialog hidden, so no request is sent.
     */
    private void doSignUp() {
        // mLastRequest is set before the network check so the retry alert can call doSignUp again.
        // If the billing child is gone, a failure Toast is shown instead of sending a request.
        mLastRequest = SIGNIN_CREATE_ACCOUNT_REQUEST;
        if( !mEngine.isNetworkAvailable() ) {
            showNoNetworkAlert();
        } else {
            showProgressDialog( R.string.Signup_Message_InProgress );
            BillingFragment addressFragment = getAddressFragment();
            if( addressFragment == null ) {
                hideProgressDialog();
                Toast.makeText( getActivity().getApplicationContext(), R.string.Signin_Error_SigninFail, Toast.LENGTH_LONG ).show();
            } else {
                // save returns the address from the billing form, and its names are used for both
                // account types.
                TNAddress address = addressFragment.save();
                String firstName = address.getFirstName();
                String lastName = address.getLastName();

                // Any account type other than 2 creates an email account from the email child's
                // address and the password child's password. The email and password children are
                // expected to still exist.
                if( UserPrefs.getLoginAccountType() != 2 ) {
                    mEngine.enqueueCreateAccountRequest( getEmailFragment().getEmail(),
                            getPasswordFragment().getPassword(),
                            firstName,
                            lastName,
                            mCreateAccountResponder
                    );
                } else {
                    EmailFragment emailFragment = getEmailFragment();
                    if( emailFragment == null ) {
                        hideProgressDialog();
                        TNLog.e( "Lost EMAIL fragment!" );
                    } else {
                        GraphUser user = emailFragment.getGraphUser();
                        if( user == null ) {
                            hideProgressDialog();
                            TNLog.e( "Lost FB User object!" );
                        } else {
                            Object email = user.getProperty( "email" );
                            if( email == null ) {
                                hideProgressDialog();
                                TNLog.e( "FB User email is empty!" );
                            } else {
                                mEngine.enqueueCreateSocialAccountRequest( getActivity().getApplicationContext(),
                                        user.getId(),
                                        email.toString(),
                                        Session.getActiveSession().getAccessToken(),
                                        firstName,
                                        lastName,
                                        getTNBirthdayString( user.getBirthday() ), // expecting YYYYMMDD
                                        mCreateAccountResponder
                                );
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives both kinds of account creation. An email account comes back as TNSSignInResponse
     * and completes with a payment-token reset. A social account comes back as
     * TNSCreateSocialAccountResponse and completes without one. A non-empty server errorText,
     * trimmed, replaces the generic failure message, and any other payload type only hides the
     * progress dialog.
     */
    private TNSRequest.ResponseListener mCreateAccountResponder = new TNSRequest.ResponseListener() {
        @Override
        public void onGotResponse( final TNSResponse response ) {
            runOnUiThread( new Runnable() {
                @Override
                public void run() {
                    TNObject objPayload = getPayload( response );
                    if( objPayload != null ) {
                        if( objPayload instanceof TNSSignInResponse ) {
                            TNSSignInResponse payload = ( TNSSignInResponse ) objPayload;

                            if( !payload.isSuccess() ) {
                                hideProgressDialog();
                                String toastMessage = getString( R.string.Signin_Error_SigninFail );
                                if( payload.errorText != null && !TextUtils.isEmpty( payload.errorText ) ) {
                                    toastMessage = payload.errorText.trim();
                                }
                                Toast.makeText( getActivity(), toastMessage, Toast.LENGTH_LONG ).show();
                            } else {
                                setProfileStamp( payload.getProfileStamp() );
                                onSuccessFullLogin( true );
                            }
                        } else if( objPayload instanceof TNSCreateSocialAccountResponse ) {
                            TNSCreateSocialAccountResponse payload = ( TNSCreateSocialAccountResponse ) objPayload;

                            if( !payload.isSuccess() ) {
                                hideProgressDialog();
                                String toastMessage = getString( R.string.Signin_Error_SigninFail );
                                if( payload.errorText != null && !TextUtils.isEmpty( payload.errorText ) ) {
                                    toastMessage = payload.errorText.trim();
                                }
                                Toast.makeText( getActivity(), toastMessage, Toast.LENGTH_LONG ).show();
                            } else {
                                setProfileStamp( payload.getProfileStamp() );
                                onSuccessFullLogin( false );
                            }
                        } else {
                            hideProgressDialog();
                        }
                    }
                }
            } );
        }
    };


    @Override
    public void onBillingAddressSaved() {
    }

    /**
     * Billing form validation controls the create control through setSignInEnabled.
     */
    @Override
    public void onBillingAddressValidation( boolean validationPassed ) {
        setSignInEnabled( validationPassed );
    }

    /**
     * Forwarded so the Facebook helper follows the pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        mUiLifecycleHelper.onPause();
    }

    /**
     * Forwarded so the Facebook helper is released together with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mUiLifecycleHelper.onDestroy();
    }
}
