/*
 * Resolves binding classes for four layouts in both directions. getDataBinder turns a layout
 * resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, confirms the root view's
 * tag is the expected string of the form "layout/name_0" and constructs the matching binding.
 * getLayoutId maps such a tag string back to the resource id. convertBrIdToString turns the
 * property ids declared in BR into names, and collectDependencies returns the library's
 * base-adapters mapper as the one dependency.
 */
package com.jalmevel.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalmevel.android.databinding.FragmentUserProfileBindingImpl;
import com.jalmevel.android.databinding.ItemEventRemindersBindingImpl;
import com.jalmevel.android.databinding.ItemUserProfileEventRemindersBindingImpl;
import com.jalmevel.android.databinding.ViewPaywallv3ScrollablePanelItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTUSERPROFILE = 1;

  private static final int LAYOUT_ITEMEVENTREMINDERS = 2;

  private static final int LAYOUT_ITEMUSERPROFILEEVENTREMINDERS = 3;

  private static final int LAYOUT_VIEWPAYWALLV3SCROLLABLEPANELITEM = 4;

  /**
   * Maps R.layout ids to the local constants 1 to 4. SparseIntArray.get returns 0 for an unknown
   * id, so the constants start at 1 to keep 0 meaning "not handled".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalmevel.android.R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalmevel.android.R.layout.item_event_reminders, LAYOUT_ITEMEVENTREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalmevel.android.R.layout.item_user_profile_event_reminders, LAYOUT_ITEMUSERPROFILEEVENTREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalmevel.android.R.layout.view_paywallv3_scrollable_panel_item, LAYOUT_VIEWPAYWALLV3SCROLLABLEPANELITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id outside the four known layouts gives 0 here, skips the tag checks and ends in the null
    // return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only known ids reach the tag check, so an untagged view for an unknown layout still
      // returns null rather than throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          // equals is called on the literal, so a tag that is not that exact String, even an
          // object of another type, fails the match and reaches the throw, whose message includes
          // the tag's toString.
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new FragmentUserProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENTREMINDERS: {
          if ("layout/item_event_reminders_0".equals(tag)) {
            return new ItemEventRemindersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_event_reminders is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERPROFILEEVENTREMINDERS: {
          if ("layout/item_user_profile_event_reminders_0".equals(tag)) {
            return new ItemUserProfileEventRemindersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_user_profile_event_reminders is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAYWALLV3SCROLLABLEPANELITEM: {
          if ("layout/view_paywallv3_scrollable_panel_item_0".equals(tag)) {
            return new ViewPaywallv3ScrollablePanelItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_paywallv3_scrollable_panel_item is invalid. Received: " + tag);
        }
      }
    }
    // Every value the lookup can return has a case that returns or throws, so only unknown ids get
    // here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // None of the four layouts has multiple roots, so this overload never returns a binding. It
    // returns null for a tagged first view and throws for an untagged one.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_event_reminders_0" returns R.layout.item_event_reminders, while
    // "layout/item_event_reminders_1" is absent and, like a null tag, returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for a missing key, so any id outside 0 to 2 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Holds the same three ids as BR; a property id added to BR without an entry here makes
     * convertBrIdToString return null for it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "relationship");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the tag strings getDataBinder compares against, and values are the layout ids
     * INTERNAL_LAYOUT_ID_LOOKUP maps from, so all three places must change together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_user_profile_0", com.jalmevel.android.R.layout.fragment_user_profile);
      sKeys.put("layout/item_event_reminders_0", com.jalmevel.android.R.layout.item_event_reminders);
      sKeys.put("layout/item_user_profile_event_reminders_0", com.jalmevel.android.R.layout.item_user_profile_event_reminders);
      sKeys.put("layout/view_paywallv3_scrollable_panel_item_0", com.jalmevel.android.R.layout.view_paywallv3_scrollable_panel_item);
    }

    private InnerLayoutIdLookup() {}
  }
}
