/*
 * Builds a developer dialog with five actions: jumping to any activity declared in the app's
 * package, flipping the orientation lock, FragmentManager logging and ViewServer flags, and
 * previewing a template in WebViewActivity. showDebugMenu reads each flag when it opens, so a
 * label says "Disable" while that feature is on. Its click listener maps list positions 0 to 4 to
 * the private helpers. The options-menu hooks add no item and handle no selection. Failures while
 * listing activities or templates are dropped, and then no dialog appears.
 */
package com.jalmevel.android.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.debug.ViewServer;
import com.jalmevel.android.graphics.templates.Template;
import com.jalmevel.android.graphics.templates.TemplateManager;

import java.util.ArrayList;

public class DebugMenuHelper {
	private static final int ID_DEBUG_MENU = 0xDEADBEEF;

	public static void onCreateOptionsMenu(Context ctx, Menu menu, MenuInflater inflater) {
	}

	private static void showDebugMenu(final Context ctx) {
		String orientationLockString;
		if (TNActivity.isOrientationLocked()) {
			orientationLockString = "Disable orientation lock";
		} else {
			orientationLockString = "Enable orientation lock";
		}

		String fmLoggingString;
		if (Jalmevel.getFragmentManagerLogging()) {
			fmLoggingString = "Disable FragmentManager logging";
		} else {
			fmLoggingString = "Enable FragmentManager logging";
		}

		String viewServerString = TNActivity.getUseViewServer() ? "Disable ViewServer" : "Enable ViewServer";

		// The order of these add calls defines the positions the switch in onClick dispatches on,
		// so inserting an item means renumbering the cases after it.
		ArrayList<String> menuItems = new ArrayList<String>();
		menuItems.add("Jump to activity");
		menuItems.add(orientationLockString);
		menuItems.add(fmLoggingString);
		menuItems.add(viewServerString);
        menuItems.add("Show templates");
		String[] itemArray = new String[menuItems.size()];
		String[] choices = menuItems.toArray(itemArray); 

		new AlertDialog.Builder(ctx)
				.setTitle("Jalmevel Debug")
				.setSingleChoiceItems(choices, -1, 
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Dismissing before dispatch closes this list first, so the
								// activity or template dialog a helper opens is shown alone.
								dialog.dismiss();
								switch (which) {
								case 0:
									showActivityJump(ctx);
									break;
								case 1:
									toggleOrientationLock();
									break;
								case 2:
									toggleFragmentManagerLogging();
									break;
								case 3:
									toggleViewServer(ctx);
									break;
                                case 4:
                                    showTemplates(ctx);
                                    break;
								}
							}
						}
						).show();
	}

	private static void toggleFragmentManagerLogging() {
		Jalmevel.setFragmentManagerLogging(!Jalmevel.getFragmentManagerLogging());
	}

	private static void toggleOrientationLock() {
		TNActivity.setOrientationLock(!TNActivity.isOrientationLocked());
	}

	private static void toggleViewServer(Context ctx) {
		boolean useViewServer = TNActivity.getUseViewServer();

		// Windows are removed from the ViewServer only when going from enabled to disabled;
		// enabling only flips the flag.
		if (useViewServer) {
			ViewServer.get(ctx).removeAllWindows();
		}

		TNActivity.setUseViewServer(!useViewServer);
	}

	private static void showActivityJump(final Context ctx) {
        try {
            // GET_ACTIVITIES makes the package manager fill info.activities, which the dialog and
            // the click listener both read.
            final PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            String[] activityNames = new String[info.activities.length];
            int activityIdx = 0;
            for (ActivityInfo activity : info.activities) {
                // Keeps only the simple class name after the last dot, e.g.
                // "com.jalmevel.android.ui.Intro" becomes "Intro".
                String[] nameParts = activity.name.split("\\.");
                final String name = nameParts[nameParts.length-1];
                activityNames[activityIdx++] = name;
            }
            new AlertDialog.Builder(ctx)
                    .setTitle("Jump to activity")
                    .setSingleChoiceItems(activityNames, -1,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The names array was built in the same order as
                                    // info.activities, so the clicked position indexes straight
                                    // into it.
                                    ActivityInfo activity = info.activities[which];
                                    Intent intent = new Intent();
                                    intent.setPackage(activity.packageName);
                                    // The full class name is used here, not the shortened label
                                    // shown in the list.
                                    intent.setClassName(ctx, activity.name);
                                    ctx.startActivity(intent);
                                }
                            }
                    ).show();
        }catch (PackageManager.NameNotFoundException nnfe) {
        //This is debug menu
        }
	}

	public static boolean onOptionsItemSelected(Context ctx, MenuItem item) {
		return false;
	}
    /**
     * Lists template names in the manager's index order. Picking one loads its full-size HTML and
     * opens WebViewActivity with that HTML and a base URL for the template's asset folder. The
     * catch covers only work done before the dialog shows; an exception thrown later in onClick is
     * not caught here.
     */
    private static void showTemplates(final Context ctx){
        try {
            final TemplateManager templateManager = TemplateManager.getInstance(ctx.getApplicationContext());
            String[] templateNames = new String[templateManager.getTemplateCount()];
            int templateIdx = 0;
            for (int i = 0; i < templateManager.getTemplateCount(); i++) {
                Template template = templateManager.getTemplate(i);
                final String name = template.getName();
                templateNames[templateIdx++] = name;
            }
            new AlertDialog.Builder(ctx)
                    .setTitle("Show Templates")
                    .setSingleChoiceItems(templateNames, -1,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Template template = templateManager.getTemplate(which);

                                    String templateUrl = "file:///android_asset/" + template.getFolder() + "/";
                                    String html = templateManager.getTemplateHtmlData(template, TemplateManager.Size.Full);
                                    Intent intent = new Intent(ctx, WebViewActivity.class);
                                    intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, "TEST");
                                    // The cast selects the putExtra(String, CharSequence) overload
                                    // rather than the String one.
                                    intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, (CharSequence) html);
                                    intent.putExtra(WebViewActivity.INTENT_KEY_BASE_URL, templateUrl);

                                    ctx.startActivity(intent);
                                }
                            }
                    ).show();
        }catch (Exception nnfe) {
            //This is debug menu
        }
    }
}
