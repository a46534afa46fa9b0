/*
 * Custom dislike dialog that the SDK shows for a banner. It flattens the ad's dislike reasons into
 * one list, shows each reason's name in the list view from its own layout, and reports the tapped
 * reason to the FilterWordSelectedListener. AdManager builds one per banner and removes the banner
 * when a reason is chosen.
 */
package app.manage.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import bqb.manage.scq.R;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {
    final DislikeInfo dislikeInfo;
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;
    private FilterWordSelectedListener itemClickListener;

    /**
     * dislikeInfo must not be null because its filter words are read here. AdManager builds the
     * dialog only when that list is non-empty.
     */
    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        this.filterWords = flattenFilterWords(this.dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * Reasons with second-level options are replaced by their leaf options, recursively, e.g. [A,
     * B with options C and D] becomes [A, C, D]. A null list gives an empty list.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> filterWords) {
        List<FilterWord> allFilterWords = new ArrayList<>();
        if (filterWords != null) {
            for (FilterWord filterWord : filterWords) {
                if (filterWord.hasSecondOptions()) {
                    allFilterWords.addAll(flattenFilterWords(filterWord.getOptions()));
                } else {
                    allFilterWords.add(filterWord);
                }
            }
        }
        return allFilterWords;
    }

    public void setItemClickListener(FilterWordSelectedListener listener) {
        this.itemClickListener = listener;
    }

    public void setDismissListener(DismissListener listener) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Must match the list view id looked up in onCreate.
        return new int[]{
                R.id.lv_dislike_custom
        };
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView lv = findViewById(R.id.lv_dislike_custom);
        lv.setAdapter(new FilterWordAdapter());
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses before reporting, so the listener runs after the dialog is gone.
                DislikeDialog.this.dismiss();
                if (DislikeDialog.this.itemClickListener != null) {
                    FilterWord filterWord = null;
                    // Any failure reading or casting the item is swallowed and reported as a null
                    // FilterWord, so listeners must accept null.
                    try {
                        Object item = parent.getAdapter().getItem(position);
                        filterWord = (FilterWord) item;
                    } catch (Throwable e) {

                    }
                    DislikeDialog.this.itemClickListener.onFilterWordSelected(filterWord);
                }
            }
        });
    }

    /**
     * Feeds the flattened reasons to the list. filterWords is always a list built in the
     * constructor, so the null checks never fire.
     */
    class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord) getItem(position);
            // A new centered TextView is built for every row, ignoring convertView, and shows only
            // the reason's name.
            TextView tv = new TextView(DislikeDialog.this.getContext());
            tv.setPadding(40, 40, 40, 40);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tv.setText(filterWord.getName());
            return tv;
        }
    }

    public interface FilterWordSelectedListener {
        void onFilterWordSelected(FilterWord filterWord);
    }

    public interface DismissListener {
    }
}
