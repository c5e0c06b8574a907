/*
 * Answers data-binding lookups for the app module: layout ids to binding objects, layout tags to
 * ids, and BR ids to property names; it also lists the mappers of its dependencies. Its layout
 * tables are empty, so both getDataBinder overloads return null and getLayoutId returns 0 for any
 * tag. convertBrIdToString answers from a 38-entry table that mirrors the BR constants. The two
 * static lookup holders are read-only state filled during class initialization.
 */
package com.miteza.agent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The table is empty, and SparseIntArray.get yields 0 for absent keys, so every layoutId maps to
   * 0 here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids require a tagged root view; with 0 the check is skipped and null is
    // returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before views[0] is read, which would throw on a null or empty array.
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
    // The null result is checked before unboxing, which avoids a NullPointerException; for
    // example, any tag yields 0 because the map is empty.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 37; for example, 17 gives "name".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new misavia.com.api_associates_lib.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 38 fits the 38 entries; the nested holder is initialized, and its static block run,
     * on first access to sKeys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(38);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "aadhaar");
      sKeys.put(2, "aadhaarNo");
      sKeys.put(3, "aadhaarPayTransactionPage");
      sKeys.put(4, "amount");
      sKeys.put(5, "autoVerificationDone");
      sKeys.put(6, "bank");
      sKeys.put(7, "bankName");
      sKeys.put(8, "consentShowMoreShowLess");
      sKeys.put(9, "context");
      sKeys.put(10, "currentDevice");
      sKeys.put(11, "currentScannerTypesCode");
      sKeys.put(12, "data");
      sKeys.put(13, "fragment");
      sKeys.put(14, "fromReport");
      sKeys.put(15, "handler");
      sKeys.put(16, "mobileNo");
      sKeys.put(17, "name");
      sKeys.put(18, "otp");
      sKeys.put(19, "preTransactionValidation");
      sKeys.put(20, "reportData");
      sKeys.put(21, "selectedDate");
      sKeys.put(22, "selectedDevice");
      sKeys.put(23, "selectedTransTab");
      sKeys.put(24, "showDevice");
      sKeys.put(25, "successCount");
      sKeys.put(26, "tabCode");
      sKeys.put(27, "tabType");
      sKeys.put(28, "tncAgent");
      sKeys.put(29, "tncCustomer");
      sKeys.put(30, "transactionMode");
      sKeys.put(31, "transparentFullScreenView");
      sKeys.put(32, "twoFactorAuthActiveProviderData");
      sKeys.put(33, "validateRequestData");
      sKeys.put(34, "value");
      sKeys.put(35, "verifyProviderIndex");
      sKeys.put(36, "view");
      sKeys.put(37, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
