/*
 * Maps this library's data-binding layouts to binding classes, so that a layout resource id and a
 * root view can be turned into the matching ViewDataBinding instance. Lookup runs in two steps:
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a small local number, and a switch on that
 * number checks the view's tag and constructs the binding. InnerLayoutIdLookup gives the reverse
 * path, from a "layout/<name>_0" tag string back to an R.layout id, and InnerBrLookup turns
 * numeric binding-variable ids into their names. All tables are static and filled once, in static
 * initializers, when each class is first loaded, and they are only read afterwards.
 * collectDependencies hands back the base-adapters mapper so that layouts this mapper does not
 * know can be handled elsewhere.
 */
package misavia.com.api_associates_lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import misavia.com.api_associates_lib.databinding.ActivityAadhaarPayMainBindingImpl;
import misavia.com.api_associates_lib.databinding.ActivityAepsHomeBindingImpl;
import misavia.com.api_associates_lib.databinding.ActivityEkycvalidationBindingImpl;
import misavia.com.api_associates_lib.databinding.ActivityReceipt2BindingImpl;
import misavia.com.api_associates_lib.databinding.ActivityReceiptBindingImpl;
import misavia.com.api_associates_lib.databinding.ActivityScannedBarcodeBindingImpl;
import misavia.com.api_associates_lib.databinding.AmountViewBindingImpl;
import misavia.com.api_associates_lib.databinding.BankViewBindingImpl;
import misavia.com.api_associates_lib.databinding.DeviceViewBindingImpl;
import misavia.com.api_associates_lib.databinding.FaqViewBindingImpl;
import misavia.com.api_associates_lib.databinding.FragmentAadhaarPayComplaintBindingImpl;
import misavia.com.api_associates_lib.databinding.FragmentAadhaarPayReortBindingImpl;
import misavia.com.api_associates_lib.databinding.FragmentAadhaarPayTransactBindingImpl;
import misavia.com.api_associates_lib.databinding.FragmentAadhaarPayUiBindingImpl;
import misavia.com.api_associates_lib.databinding.FragmentAepsTransactBindingImpl;
import misavia.com.api_associates_lib.databinding.FragmentAepsUiBindingImpl;
import misavia.com.api_associates_lib.databinding.FragmentComplaintBankBindingImpl;
import misavia.com.api_associates_lib.databinding.FragmentEKYCBindingImpl;
import misavia.com.api_associates_lib.databinding.FragmentFaqBindingImpl;
import misavia.com.api_associates_lib.databinding.FragmentReportBindingImpl;
import misavia.com.api_associates_lib.databinding.FragmentTwoFABindingImpl;
import misavia.com.api_associates_lib.databinding.ProviderViewBindingImpl;
import misavia.com.api_associates_lib.databinding.ReceiptViewBindingImpl;
import misavia.com.api_associates_lib.databinding.ReportFilterViewBindingImpl;
import misavia.com.api_associates_lib.databinding.ReportViewBindingImpl;

/**
 * Serves the 25 layouts listed below; any other layout id yields null from both getDataBinder
 * overloads and 0 from getLayoutId, which leaves that layout to the other mappers in the chain.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 25 with no gaps; 0 is never used, because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of this
   * library's layouts". A new layout needs a new unused positive number, an entry in
   * INTERNAL_LAYOUT_ID_LOOKUP, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYAADHAARPAYMAIN = 1;

  private static final int LAYOUT_ACTIVITYAEPSHOME = 2;

  private static final int LAYOUT_ACTIVITYEKYCVALIDATION = 3;

  private static final int LAYOUT_ACTIVITYRECEIPT = 4;

  private static final int LAYOUT_ACTIVITYRECEIPT2 = 5;

  private static final int LAYOUT_ACTIVITYSCANNEDBARCODE = 6;

  private static final int LAYOUT_AMOUNTVIEW = 7;

  private static final int LAYOUT_BANKVIEW = 8;

  private static final int LAYOUT_DEVICEVIEW = 9;

  private static final int LAYOUT_FAQVIEW = 10;

  private static final int LAYOUT_FRAGMENTAADHAARPAYCOMPLAINT = 11;

  private static final int LAYOUT_FRAGMENTAADHAARPAYREORT = 12;

  private static final int LAYOUT_FRAGMENTAADHAARPAYTRANSACT = 13;

  private static final int LAYOUT_FRAGMENTAADHAARPAYUI = 14;

  private static final int LAYOUT_FRAGMENTAEPSTRANSACT = 15;

  private static final int LAYOUT_FRAGMENTAEPSUI = 16;

  private static final int LAYOUT_FRAGMENTCOMPLAINTBANK = 17;

  private static final int LAYOUT_FRAGMENTEKYC = 18;

  private static final int LAYOUT_FRAGMENTFAQ = 19;

  private static final int LAYOUT_FRAGMENTREPORT = 20;

  private static final int LAYOUT_FRAGMENTTWOFA = 21;

  private static final int LAYOUT_PROVIDERVIEW = 22;

  private static final int LAYOUT_RECEIPTVIEW = 23;

  private static final int LAYOUT_REPORTFILTERVIEW = 24;

  private static final int LAYOUT_REPORTVIEW = 25;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; the initial capacity of
   * 25 matches the entry count, so the 25 puts below need no regrowth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Fills the forward table once when the class loads; both getDataBinder overloads depend on
    // every layout being present here, since a missing entry makes its switch case unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aadhaar_pay_main, LAYOUT_ACTIVITYAADHAARPAYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aeps_home, LAYOUT_ACTIVITYAEPSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ekycvalidation, LAYOUT_ACTIVITYEKYCVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt, LAYOUT_ACTIVITYRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt2, LAYOUT_ACTIVITYRECEIPT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanned_barcode, LAYOUT_ACTIVITYSCANNEDBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amount_view, LAYOUT_AMOUNTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bank_view, LAYOUT_BANKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_view, LAYOUT_DEVICEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faq_view, LAYOUT_FAQVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aadhaar_pay_complaint, LAYOUT_FRAGMENTAADHAARPAYCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aadhaar_pay_reort, LAYOUT_FRAGMENTAADHAARPAYREORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aadhaar_pay_transact, LAYOUT_FRAGMENTAADHAARPAYTRANSACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aadhaar_pay_ui, LAYOUT_FRAGMENTAADHAARPAYUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aeps_transact, LAYOUT_FRAGMENTAEPSTRANSACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aeps_ui, LAYOUT_FRAGMENTAEPSUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complaint_bank, LAYOUT_FRAGMENTCOMPLAINTBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_k_y_c, LAYOUT_FRAGMENTEKYC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_two_f_a, LAYOUT_FRAGMENTTWOFA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_view, LAYOUT_PROVIDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_view, LAYOUT_RECEIPTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_filter_view, LAYOUT_REPORTFILTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_view, LAYOUT_REPORTVIEW);
  }

  /**
   * Builds the binding for a single root view: the layout id picks the case, the view tag must
   * match that layout's expected string, and any other layout id returns null rather than
   * throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not put in the table this yields 0, which skips the tag check and the switch
    // and goes straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so an untagged view of some
      // other library's layout reaches the null return instead of this exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string of the form "layout/<layout name>_0" and throws
      // IllegalArgumentException for any other tag, so a view inflated from a different layout is
      // never bound with the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAADHAARPAYMAIN: {
          // For example, a call with R.layout.activity_aadhaar_pay_main finds local number 1,
          // lands here, and succeeds only if the view's tag equals
          // "layout/activity_aadhaar_pay_main_0"; equals is called on the literal, so any tag
          // object is compared without a cast.
          if ("layout/activity_aadhaar_pay_main_0".equals(tag)) {
            return new ActivityAadhaarPayMainBindingImpl(component, view);
          }
          // The message names the layout and includes the tag actually received, which shows which
          // layout the view really came from.
          throw new IllegalArgumentException("The tag for activity_aadhaar_pay_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAEPSHOME: {
          if ("layout/activity_aeps_home_0".equals(tag)) {
            return new ActivityAepsHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_aeps_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEKYCVALIDATION: {
          if ("layout/activity_ekycvalidation_0".equals(tag)) {
            return new ActivityEkycvalidationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ekycvalidation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIPT: {
          if ("layout/activity_receipt_0".equals(tag)) {
            return new ActivityReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIPT2: {
          if ("layout/activity_receipt2_0".equals(tag)) {
            return new ActivityReceipt2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receipt2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANNEDBARCODE: {
          if ("layout/activity_scanned_barcode_0".equals(tag)) {
            return new ActivityScannedBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scanned_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_AMOUNTVIEW: {
          if ("layout/amount_view_0".equals(tag)) {
            return new AmountViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amount_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BANKVIEW: {
          if ("layout/bank_view_0".equals(tag)) {
            return new BankViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bank_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEVIEW: {
          if ("layout/device_view_0".equals(tag)) {
            return new DeviceViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FAQVIEW: {
          if ("layout/faq_view_0".equals(tag)) {
            return new FaqViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for faq_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAADHAARPAYCOMPLAINT: {
          if ("layout/fragment_aadhaar_pay_complaint_0".equals(tag)) {
            return new FragmentAadhaarPayComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aadhaar_pay_complaint is invalid. Received: " + tag);
        }
        // The layout name is spelled "reort" in the resource, the tag string and the binding class
        // alike, and all four places must keep the same spelling for the lookup to succeed.
        case  LAYOUT_FRAGMENTAADHAARPAYREORT: {
          if ("layout/fragment_aadhaar_pay_reort_0".equals(tag)) {
            return new FragmentAadhaarPayReortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aadhaar_pay_reort is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAADHAARPAYTRANSACT: {
          if ("layout/fragment_aadhaar_pay_transact_0".equals(tag)) {
            return new FragmentAadhaarPayTransactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aadhaar_pay_transact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAADHAARPAYUI: {
          if ("layout/fragment_aadhaar_pay_ui_0".equals(tag)) {
            return new FragmentAadhaarPayUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aadhaar_pay_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAEPSTRANSACT: {
          if ("layout/fragment_aeps_transact_0".equals(tag)) {
            return new FragmentAepsTransactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aeps_transact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAEPSUI: {
          if ("layout/fragment_aeps_ui_0".equals(tag)) {
            return new FragmentAepsUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aeps_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLAINTBANK: {
          if ("layout/fragment_complaint_bank_0".equals(tag)) {
            return new FragmentComplaintBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complaint_bank is invalid. Received: " + tag);
        }
        // The tag spells the layout name with underscores between letters, "fragment_e_k_y_c",
        // matching R.layout.fragment_e_k_y_c rather than the class name FragmentEKYCBindingImpl.
        case  LAYOUT_FRAGMENTEKYC: {
          if ("layout/fragment_e_k_y_c_0".equals(tag)) {
            return new FragmentEKYCBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_k_y_c is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQ: {
          if ("layout/fragment_faq_0".equals(tag)) {
            return new FragmentFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORT: {
          if ("layout/fragment_report_0".equals(tag)) {
            return new FragmentReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
        }
        // As with the eKYC layout, the tag and resource name are "fragment_two_f_a", while the
        // constructed class is FragmentTwoFABindingImpl.
        case  LAYOUT_FRAGMENTTWOFA: {
          if ("layout/fragment_two_f_a_0".equals(tag)) {
            return new FragmentTwoFABindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_two_f_a is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVIDERVIEW: {
          if ("layout/provider_view_0".equals(tag)) {
            return new ProviderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for provider_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTVIEW: {
          if ("layout/receipt_view_0".equals(tag)) {
            return new ReceiptViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_view is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTFILTERVIEW: {
          if ("layout/report_filter_view_0".equals(tag)) {
            return new ReportFilterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_filter_view is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTVIEW: {
          if ("layout/report_view_0".equals(tag)) {
            return new ReportViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // above either returns a binding or throws.
    return null;
  }

  /**
   * Array overload for layouts whose binding spans several root views; a null or empty array
   * returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case labels are listed, so for any of the 25 known layouts this overload throws if the
      // first view has no tag and otherwise falls through to return null; for unknown layouts it
      // returns null without reading a tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id, used by callers that have an inflated view
   * but not the layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two cases
    // apart.
    if (tag == null) {
      return 0;
    }
    // Only exact strings from InnerLayoutIdLookup match; for example "layout/bank_view_0" returns
    // R.layout.bank_view, while "layout/bank_view_1" or "bank_view" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, since unboxing a missing map value would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name; ids outside 0 to 37, such as 38 or -1, return null
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list with exactly one mapper, the base-adapters one from the androidx data
   * binding library, which handles the shared binding-variable ids and layouts this mapper does
   * not cover.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below; a new list is built on every call, so
    // callers may modify it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in a nested class so that it is filled only when
   * convertBrIdToString first runs, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 38 matches the entries put below, ids 0 through 37 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(38);

    static {
      // Id 0 maps to "_all", a name distinct from every variable name in this table; names follow
      // in alphabetical order from id 1, so adding a variable in the middle of the order would
      // shift every later id.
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

  /**
   * Inverse of the tag checks in getDataBinder: each key here is the exact tag string a switch
   * case compares against, and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps
   * to that case, so a change to one tag must be made in both places.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 25 matches the entry count; lookups go by String equality, so the tag case and the
     * "_0" suffix must match exactly.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Resource ids are written with the fully qualified R class, and each refers to the same
      // layout id used in the forward table, so getLayoutId followed by getDataBinder with the
      // same tagged view resolves to the same binding class.
      sKeys.put("layout/activity_aadhaar_pay_main_0", misavia.com.api_associates_lib.R.layout.activity_aadhaar_pay_main);
      sKeys.put("layout/activity_aeps_home_0", misavia.com.api_associates_lib.R.layout.activity_aeps_home);
      sKeys.put("layout/activity_ekycvalidation_0", misavia.com.api_associates_lib.R.layout.activity_ekycvalidation);
      sKeys.put("layout/activity_receipt_0", misavia.com.api_associates_lib.R.layout.activity_receipt);
      sKeys.put("layout/activity_receipt2_0", misavia.com.api_associates_lib.R.layout.activity_receipt2);
      sKeys.put("layout/activity_scanned_barcode_0", misavia.com.api_associates_lib.R.layout.activity_scanned_barcode);
      sKeys.put("layout/amount_view_0", misavia.com.api_associates_lib.R.layout.amount_view);
      sKeys.put("layout/bank_view_0", misavia.com.api_associates_lib.R.layout.bank_view);
      sKeys.put("layout/device_view_0", misavia.com.api_associates_lib.R.layout.device_view);
      sKeys.put("layout/faq_view_0", misavia.com.api_associates_lib.R.layout.faq_view);
      sKeys.put("layout/fragment_aadhaar_pay_complaint_0", misavia.com.api_associates_lib.R.layout.fragment_aadhaar_pay_complaint);
      sKeys.put("layout/fragment_aadhaar_pay_reort_0", misavia.com.api_associates_lib.R.layout.fragment_aadhaar_pay_reort);
      sKeys.put("layout/fragment_aadhaar_pay_transact_0", misavia.com.api_associates_lib.R.layout.fragment_aadhaar_pay_transact);
      sKeys.put("layout/fragment_aadhaar_pay_ui_0", misavia.com.api_associates_lib.R.layout.fragment_aadhaar_pay_ui);
      sKeys.put("layout/fragment_aeps_transact_0", misavia.com.api_associates_lib.R.layout.fragment_aeps_transact);
      sKeys.put("layout/fragment_aeps_ui_0", misavia.com.api_associates_lib.R.layout.fragment_aeps_ui);
      sKeys.put("layout/fragment_complaint_bank_0", misavia.com.api_associates_lib.R.layout.fragment_complaint_bank);
      sKeys.put("layout/fragment_e_k_y_c_0", misavia.com.api_associates_lib.R.layout.fragment_e_k_y_c);
      sKeys.put("layout/fragment_faq_0", misavia.com.api_associates_lib.R.layout.fragment_faq);
      sKeys.put("layout/fragment_report_0", misavia.com.api_associates_lib.R.layout.fragment_report);
      sKeys.put("layout/fragment_two_f_a_0", misavia.com.api_associates_lib.R.layout.fragment_two_f_a);
      sKeys.put("layout/provider_view_0", misavia.com.api_associates_lib.R.layout.provider_view);
      sKeys.put("layout/receipt_view_0", misavia.com.api_associates_lib.R.layout.receipt_view);
      sKeys.put("layout/report_filter_view_0", misavia.com.api_associates_lib.R.layout.report_filter_view);
      sKeys.put("layout/report_view_0", misavia.com.api_associates_lib.R.layout.report_view);
    }
  }
}
