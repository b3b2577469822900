/*
 * Maps layout resources to generated binding classes for the data-binding runtime. A resource id
 * is first turned by INTERNAL_LAYOUT_ID_LOOKUP into a small local index from 1 to 11.
 * getDataBinder switches on that index, checks the root view's tag against the one string expected
 * for that layout, and builds the matching binding. getLayoutId works the other way, from a tag
 * string to a resource id through InnerLayoutIdLookup, while convertBrIdToString resolves variable
 * ids through InnerBrLookup. The static tables are filled when their classes load and are only
 * read afterwards, and collectDependencies returns two further mappers for the runtime to consult.
 */
package com.evlalio.selectcar;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.evlalio.selectcar.databinding.ActivityCarInfoDetailBindingImpl;
import com.evlalio.selectcar.databinding.ActivityCarInfoListBindingImpl;
import com.evlalio.selectcar.databinding.ActivityLoginBindingImpl;
import com.evlalio.selectcar.databinding.ActivityMainBindingImpl;
import com.evlalio.selectcar.databinding.DialogLoadingBindingImpl;
import com.evlalio.selectcar.databinding.FragmentCarTypeBindingImpl;
import com.evlalio.selectcar.databinding.FragmentCarTypeItemBindingImpl;
import com.evlalio.selectcar.databinding.FragmentFindBindingImpl;
import com.evlalio.selectcar.databinding.FragmentMineBindingImpl;
import com.evlalio.selectcar.databinding.HeadViewFindBindingImpl;
import com.evlalio.selectcar.databinding.HeadViewWebviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not handled here; each index must match exactly one case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYCARINFODETAIL = 1;

  private static final int LAYOUT_ACTIVITYCARINFOLIST = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_DIALOGLOADING = 5;

  private static final int LAYOUT_FRAGMENTCARTYPE = 6;

  private static final int LAYOUT_FRAGMENTCARTYPEITEM = 7;

  private static final int LAYOUT_FRAGMENTFIND = 8;

  private static final int LAYOUT_FRAGMENTMINE = 9;

  private static final int LAYOUT_HEADVIEWFIND = 10;

  private static final int LAYOUT_HEADVIEWWEBVIEW = 11;

  /**
   * Keys are R.layout resource ids and values are the local indices above; the size hint of 11
   * equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each pair must stay in step with a switch case in getDataBinder and a tag key in
    // InnerLayoutIdLookup; a layout left out here makes getDataBinder return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_info_detail, LAYOUT_ACTIVITYCARINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_info_list, LAYOUT_ACTIVITYCARINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_type, LAYOUT_FRAGMENTCARTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_type_item, LAYOUT_FRAGMENTCARTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_view_find, LAYOUT_HEADVIEWFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_view_webview, LAYOUT_HEADVIEWWEBVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login gives 3, which selects the LAYOUT_ACTIVITYLOGIN case, while
    // an id not in the table gives 0 and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag is what identifies the layout; a view without one cannot be matched, so this
      // throws a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCARINFODETAIL: {
          // The tag has to equal this exact string; any other value, such as the tag of a
          // different layout, throws IllegalArgumentException carrying the tag received.
          if("layout/activity_car_info_detail_0".equals(tag)) {
            return new ActivityCarInfoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_info_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARINFOLIST: {
          if("layout/activity_car_info_list_0".equals(tag)) {
            return new ActivityCarInfoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_info_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARTYPE: {
          if("layout/fragment_car_type_0".equals(tag)) {
            return new FragmentCarTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARTYPEITEM: {
          if("layout/fragment_car_type_item_0".equals(tag)) {
            return new FragmentCarTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_type_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIND: {
          if("layout/fragment_find_0".equals(tag)) {
            return new FragmentFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADVIEWFIND: {
          if("layout/head_view_find_0".equals(tag)) {
            return new HeadViewFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_view_find is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADVIEWWEBVIEW: {
          if("layout/head_view_webview_0".equals(tag)) {
            return new HeadViewWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_view_webview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids with no local index; null reports that this mapper has no binding for
    // that layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: a null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only to reject a missing tag; a known layout with
    // a tag still falls through to null because this method has no cases.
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
    // A null tag maps to 0, the same value that an unknown tag yields.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_find_0" returns R.layout.fragment_find, while a tag not in the map
    // gives null and so returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id returns null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Both dependency mappers are created fresh on each call, always in this fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evlalio.baselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in nested classes so that, under Java class-loading rules, each table is built only when
   * getLayoutId or convertBrIdToString first uses it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, and each value is a
     * resource id that INTERNAL_LAYOUT_ID_LOOKUP turns back into a local index.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_car_info_detail_0", R.layout.activity_car_info_detail);
      sKeys.put("layout/activity_car_info_list_0", R.layout.activity_car_info_list);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/fragment_car_type_0", R.layout.fragment_car_type);
      sKeys.put("layout/fragment_car_type_item_0", R.layout.fragment_car_type_item);
      sKeys.put("layout/fragment_find_0", R.layout.fragment_find);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/head_view_find_0", R.layout.head_view_find);
      sKeys.put("layout/head_view_webview_0", R.layout.head_view_webview);
    }
  }
}
