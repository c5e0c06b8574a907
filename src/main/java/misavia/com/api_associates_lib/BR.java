/*
 * Holds the same 38 property ids as the app module's BR, 0 to 37 with matching names, so both
 * modules agree on every id that DataBinderMapperImpl converts. Unlike there, the fields are blank
 * finals assigned in a static initializer. This keeps them out of compile-time constant folding,
 * so other classes read the values at run time instead of copying the literals.
 */
package misavia.com.api_associates_lib;

public class BR {
  /**
   * As a blank final, each field must be assigned exactly once before the static block ends, or
   * compilation fails.
   */
  public static final int _all;

  /**
   * Because these are not constant expressions, they cannot serve as switch case labels, unlike
   * the app module's literal-initialized ids.
   */
  public static final int aadhaar;

  public static final int aadhaarNo;

  public static final int aadhaarPayTransactionPage;

  public static final int amount;

  public static final int autoVerificationDone;

  public static final int bank;

  public static final int bankName;

  public static final int consentShowMoreShowLess;

  public static final int context;

  public static final int currentDevice;

  public static final int currentScannerTypesCode;

  public static final int data;

  public static final int fragment;

  public static final int fromReport;

  public static final int handler;

  public static final int mobileNo;

  public static final int name;

  public static final int otp;

  public static final int preTransactionValidation;

  public static final int reportData;

  public static final int selectedDate;

  public static final int selectedDevice;

  public static final int selectedTransTab;

  public static final int showDevice;

  public static final int successCount;

  public static final int tabCode;

  public static final int tabType;

  public static final int tncAgent;

  public static final int tncCustomer;

  public static final int transactionMode;

  public static final int transparentFullScreenView;

  public static final int twoFactorAuthActiveProviderData;

  public static final int validateRequestData;

  public static final int value;

  public static final int verifyProviderIndex;

  public static final int view;

  public static final int viewModel;

  static {
    // Assignments follow the declaration order, and each id repeats the app module's value; for
    // example, viewModel is 37 in both.
    _all = 0;

    aadhaar = 1;

    aadhaarNo = 2;

    aadhaarPayTransactionPage = 3;

    amount = 4;

    autoVerificationDone = 5;

    bank = 6;

    bankName = 7;

    consentShowMoreShowLess = 8;

    context = 9;

    currentDevice = 10;

    currentScannerTypesCode = 11;

    data = 12;

    fragment = 13;

    fromReport = 14;

    handler = 15;

    mobileNo = 16;

    name = 17;

    otp = 18;

    preTransactionValidation = 19;

    reportData = 20;

    selectedDate = 21;

    selectedDevice = 22;

    selectedTransTab = 23;

    showDevice = 24;

    successCount = 25;

    tabCode = 26;

    tabType = 27;

    tncAgent = 28;

    tncCustomer = 29;

    transactionMode = 30;

    transparentFullScreenView = 31;

    twoFactorAuthActiveProviderData = 32;

    validateRequestData = 33;

    value = 34;

    verifyProviderIndex = 35;

    view = 36;

    viewModel = 37;
  }
}
