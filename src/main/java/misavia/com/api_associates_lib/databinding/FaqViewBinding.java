package misavia.com.api_associates_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import misavia.com.api_associates_lib.R;

/**
 * Binding for faq_view, one title-and-link row of the FAQ list. It has no variables; the row adapter
 * sets both texts and the click.
 */
public abstract class FaqViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTitle;

  protected FaqViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLink, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLink = tvLink;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FaqViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaqViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the RecyclerView adds the row.
    return ViewDataBinding.<FaqViewBinding>inflateInternal(inflater, R.layout.faq_view, root, attachToRoot, component);
  }

  @NonNull
  public static FaqViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaqViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FaqViewBinding>inflateInternal(inflater, R.layout.faq_view, null, false, component);
  }

  public static FaqViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaqViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from faq_view.
    return (FaqViewBinding)bind(component, view, R.layout.faq_view);
  }
}
