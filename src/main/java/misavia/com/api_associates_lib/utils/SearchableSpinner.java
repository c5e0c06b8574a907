package misavia.com.api_associates_lib.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A Spinner whose tap opens a searchable list instead of the drop-down: a dialog with the title,
 * a filter field and the adapter's items (their toString()). Typing keeps the items that contain
 * the text (ignoring case); tapping one selects its original position, so the usual
 * OnItemSelectedListener fires. Everything else (adapter, selectedItem, setSelection) is the plain
 * Spinner.
 *
 * Written in Java so that Kotlin callers can use both {@code title = ""} and {@code setTitle("")}.
 */
public class SearchableSpinner extends Spinner {

    private String mTitle = "";
    private AlertDialog mDialog;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title == null ? "" : title;
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        // Nothing to search: behave as a plain Spinner.
        if (adapter == null || adapter.getCount() == 0) {
            return super.performClick();
        }
        showSearchDialog(adapter);
        return true;
    }

    private void showSearchDialog(SpinnerAdapter adapter) {
        final Context context = getContext();
        final List<String> allItems = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            allItems.add(item == null ? "" : item.toString());
        }
        // Maps each shown row to its position in the spinner's adapter.
        final List<Integer> shownPositions = new ArrayList<>();
        final ArrayAdapter<String> listAdapter =
                new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());

        final EditText etSearch = new EditText(context);
        etSearch.setSingleLine(true);
        etSearch.setHint("Search");

        final ListView listView = new ListView(context);
        listView.setAdapter(listAdapter);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(etSearch, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final Runnable applyFilter = new Runnable() {
            @Override
            public void run() {
                String query = etSearch.getText().toString().trim().toLowerCase(Locale.ROOT);
                shownPositions.clear();
                List<String> shown = new ArrayList<>();
                for (int i = 0; i < allItems.size(); i++) {
                    if (query.isEmpty() || allItems.get(i).toLowerCase(Locale.ROOT).contains(query)) {
                        shownPositions.add(i);
                        shown.add(allItems.get(i));
                    }
                }
                listAdapter.clear();
                listAdapter.addAll(shown);
                listAdapter.notifyDataSetChanged();
            }
        };
        applyFilter.run();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                applyFilter.run();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton("Close", null);
        if (!TextUtils.isEmpty(mTitle)) {
            builder.setTitle(mTitle);
        }
        final AlertDialog dialog = builder.create();

        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (position >= 0 && position < shownPositions.size()) {
                setSelection(shownPositions.get(position));
            }
            dialog.dismiss();
        });

        mDialog = dialog;
        dialog.show();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A dialog still open when the spinner leaves the window would leak it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
        super.onDetachedFromWindow();
    }
}
