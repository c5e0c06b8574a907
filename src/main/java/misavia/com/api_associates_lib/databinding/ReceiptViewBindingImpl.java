/*
 * Implements ReceiptViewBinding. The constructor maps three views: the root layout in slot 0 and
 * the two id-tagged text views in slots 1 and 2. setVariable dispatches the name and value ids to
 * their setters, but the setters only store the string: they set no dirty bit and request no
 * rebind. executeBindings writes nothing to the views, so a binding pass amounts to clearing the
 * flags.
 */
package misavia.com.api_associates_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import misavia.com.api_associates_lib.BR;
import misavia.com.api_associates_lib.R;

public class ReceiptViewBindingImpl extends ReceiptViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the view ids to their slots in the mapped array; slot 0 stays the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvValue, 2);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ReceiptViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReceiptViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // llLayout is the root itself (slot 0), and a local field count of 0 means no objects are
        // observed.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.llLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a whole-layout invalidation; the setters never set the value bit
                // 0x1 or the name bit 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than value or name returns false, so the caller can tell that the variable
        // does not belong to this layout.
        if (BR.value == variableId) {
            setValue((java.lang.String) variable);
        }
        else if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(@Nullable java.lang.String Value) {
        // Only stores the string; nothing here pushes it to tvValue.
        this.mValue = Value;
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): value
        flag 1 (0x2L): name
        flag 2 (0x4L): null
    flag mapping end*/
}
