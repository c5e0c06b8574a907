/*
 * Declares the typed handle for the activity_receipt layout, tied to a ReceiptViewModel. It
 * exposes the screen's views as public final fields, including btnRepeatMiniStm, btnRepeatWithdraw
 * and the miniStatementTable TableLayout, plus the protected mViewModel that a concrete subclass
 * writes in setViewModel. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads, which hand
 * R.layout.activity_receipt to ViewDataBinding.
 */
package misavia.com.api_associates_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import misavia.com.api_associates_lib.R;
import misavia.com.api_associates_lib.aeps.ui.service.receipt.ReceiptViewModel;

public abstract class ActivityReceiptBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnComplete2FA;

  @NonNull
  public final TextView btnNewTransaction;

  @NonNull
  public final TextView btnRepeatMiniStm;

  @NonNull
  public final TextView btnRepeatTransaction;

  @NonNull
  public final TextView btnRepeatWithdraw;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LottieAnimationView lvTxnStatus;

  @NonNull
  public final TableLayout miniStatementTable;

  @NonNull
  public final RecyclerView rvBcInfo;

  @NonNull
  public final RecyclerView rvTransInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTxnStatus;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected ReceiptViewModel mViewModel;

  /**
   * Receives the twelve views located in the inflated layout, in the order declared here;
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields the subclass
   * tracks.
   */
  protected ActivityReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnComplete2FA, TextView btnNewTransaction, TextView btnRepeatMiniStm,
      TextView btnRepeatTransaction, TextView btnRepeatWithdraw, ImageView imgBack,
      LottieAnimationView lvTxnStatus, TableLayout miniStatementTable, RecyclerView rvBcInfo,
      RecyclerView rvTransInfo, TextView title, TextView tvTxnStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete2FA = btnComplete2FA;
    this.btnNewTransaction = btnNewTransaction;
    this.btnRepeatMiniStm = btnRepeatMiniStm;
    this.btnRepeatTransaction = btnRepeatTransaction;
    this.btnRepeatWithdraw = btnRepeatWithdraw;
    this.imgBack = imgBack;
    this.lvTxnStatus = lvTxnStatus;
    this.miniStatementTable = miniStatementTable;
    this.rvBcInfo = rvBcInfo;
    this.rvTransInfo = rvTransInfo;
    this.title = title;
    this.tvTxnStatus = tvTxnStatus;
  }

  public abstract void setViewModel(@Nullable ReceiptViewModel viewModel);

  @Nullable
  public ReceiptViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is returned unattached and root only supplies its
    // layout parameters.
    return ViewDataBinding.<ActivityReceiptBinding>inflateInternal(inflater, R.layout.activity_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must place getRoot() into a view hierarchy itself.
    return ViewDataBinding.<ActivityReceiptBinding>inflateInternal(inflater, R.layout.activity_receipt, null, false, component);
  }

  public static ActivityReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast expects that view to come from activity_receipt.
    return (ActivityReceiptBinding)bind(component, view, R.layout.activity_receipt);
  }
}
