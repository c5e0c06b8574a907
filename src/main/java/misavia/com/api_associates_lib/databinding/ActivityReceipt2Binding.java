/*
 * Declares the typed handle for the activity_receipt2 layout: public final fields for three
 * TextView buttons, the back ImageView, a LottieAnimationView, two RecyclerViews and two more
 * TextViews, plus the bindable AadhaarPayReceiptViewModel. Instances come from the static inflate
 * and bind methods. The overloads without a component pass DataBindingUtil's default component on
 * to the deprecated overloads, which hand R.layout.activity_receipt2 to ViewDataBinding. Writing
 * values into the views is left to the concrete subclass through setViewModel.
 */
package misavia.com.api_associates_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import misavia.com.api_associates_lib.R;
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.receipt.AadhaarPayReceiptViewModel;

public abstract class ActivityReceipt2Binding extends ViewDataBinding {
  @NonNull
  public final TextView btnComplete2FA;

  @NonNull
  public final TextView btnNewTransaction;

  @NonNull
  public final TextView btnRepeatTransaction;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LottieAnimationView lvTxnStatus;

  @NonNull
  public final RecyclerView rvBcInfo;

  @NonNull
  public final RecyclerView rvTransInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTxnStatus;

  /**
   * Holds the last model given to the concrete setViewModel; getViewModel returns it unchanged, so
   * it reads null until one is set.
   */
  @Bindable
  protected AadhaarPayReceiptViewModel mViewModel;

  /**
   * Stores views already located in the inflated layout. _localFieldCount tells ViewDataBinding
   * how many observable fields the subclass tracks, and ActivityReceipt2BindingImpl passes 1, for
   * the view model.
   */
  protected ActivityReceipt2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnComplete2FA, TextView btnNewTransaction, TextView btnRepeatTransaction,
      ImageView imgBack, LottieAnimationView lvTxnStatus, RecyclerView rvBcInfo,
      RecyclerView rvTransInfo, TextView title, TextView tvTxnStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete2FA = btnComplete2FA;
    this.btnNewTransaction = btnNewTransaction;
    this.btnRepeatTransaction = btnRepeatTransaction;
    this.imgBack = imgBack;
    this.lvTxnStatus = lvTxnStatus;
    this.rvBcInfo = rvBcInfo;
    this.rvTransInfo = rvTransInfo;
    this.title = title;
    this.tvTxnStatus = tvTxnStatus;
  }

  public abstract void setViewModel(@Nullable AadhaarPayReceiptViewModel viewModel);

  @Nullable
  public AadhaarPayReceiptViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReceipt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceipt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is returned unattached and root only supplies its
    // layout parameters.
    return ViewDataBinding.<ActivityReceipt2Binding>inflateInternal(inflater, R.layout.activity_receipt2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceipt2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceipt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<ActivityReceipt2Binding>inflateInternal(inflater, R.layout.activity_receipt2, null, false, component);
  }

  public static ActivityReceipt2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceipt2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast expects that view to come from
    // activity_receipt2.
    return (ActivityReceipt2Binding)bind(component, view, R.layout.activity_receipt2);
  }
}
